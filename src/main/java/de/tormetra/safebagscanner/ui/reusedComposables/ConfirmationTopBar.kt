package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Top bar for confirmation screens; the close action only calls onClose, so dismissing the screen
 * is up to the caller.
 */
@Composable
fun ConfirmationTopBar (onClose: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { confirmationTopBarTitle() },
        actions = { IconButton(onClick = onClose) { confirmationTopBarCloseIcon() } },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
    )
}
