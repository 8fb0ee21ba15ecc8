/*
 * Builds a centered top app bar with a fixed title and a close icon button that passes its click
 * straight to the caller's onClose callback. The title and the icon sit in their own composables
 * so each can be reused or tested alone.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.tormetra.safebagscanner.R

@Composable
fun ConfirmationTopBar (onClose: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { ConfirmationTopBarTitle() },
        actions = { IconButton(onClick = onClose) { ConfirmationTopBarCloseIcon() } },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
    )
}

@Composable
fun ConfirmationTopBarTitle() {
    Text(text = "Geldsäcke auswählen")
}

@Composable
fun ConfirmationTopBarCloseIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "close",
        modifier = Modifier.testTag(stringResource(R.string.closeButtonTestTag))
    )
}
