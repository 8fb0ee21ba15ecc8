/*
 * Builds an extended floating action button with a scanner icon and a fixed label, passing clicks
 * to the onScannerButton callback. The label and the icon live in separate composables, and a test
 * tag read from string resources lets UI tests find the button.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.tormetra.safebagscanner.R

@Composable
fun FloatingScanButton(onScannerButton: () -> Unit) {
    // corner radius given in pixels
    val shape = RoundedCornerShape(100f)
    val modifier = Modifier.testTag(stringResource(R.string.scanButtonTestTag))
    ExtendedFloatingActionButton(
        text = { FloatingScanButtonText() },
        icon = { FloatingScanButtonIcon() },
        onClick = onScannerButton,
        modifier = modifier,
        shape = shape
    )
}

@Composable
fun FloatingScanButtonText() {
    Text(text = "Scannen")
}

@Composable
fun FloatingScanButtonIcon() {
    // With a null content description the icon counts as decorative, and the text label next to it
    // describes the button.
    Icon(imageVector = Icons.Rounded.QrCodeScanner, contentDescription = null)
}
