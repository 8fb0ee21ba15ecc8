/*
 * Provides a settings button that shows the Material settings icon and runs the caller's onClick
 * lambda when tapped.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.tormetra.safebagscanner.R

@Composable
fun SettingsIcon(onClick: () -> Unit) {
    // The test tag comes from a string resource, so UI tests can find this button by reading the
    // same resource.
    IconButton(onClick = onClick, modifier = Modifier.testTag(stringResource(R.string.settingsButtonTestTag))) {
        Icon(Icons.Default.Settings, contentDescription = "settings")
    }
}
