/*
 * Shows the user's first and last name, joined by a space, inside a 50 dp circular text button on
 * the theme's primary-container color.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.safebagscanner.ui.protokoll.ProfileIconUserInfoUiParam

@Composable
fun ProfileIcon(userInfo: ProfileIconUserInfoUiParam) {
    TextButton(
        onClick = { },
        modifier = Modifier.size(50.dp),
        shape = CircleShape,
        colors = ButtonDefaults.textButtonColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        // Both parts of the name are printed in full with no shortening, so long names have to
        // wrap inside the fixed 50 dp size.
        Text(userInfo.firstName + " " + userInfo.lastname)
    }
}
