/*
 * Draws a toggle button for a filter flag held in a caller-owned MutableState, so the caller and
 * this button share one value.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun FilterIcon(isFilterOn: MutableState<Boolean>) {
    // Flipping the shared state recomposes every reader of it, including this button.
    IconButton(onClick = { isFilterOn.value = !isFilterOn.value }) {
        // While the flag is true the crossed-out filter-off icon is shown, otherwise the plain
        // filter icon.
        if(isFilterOn.value) Icon(
            imageVector = Icons.Filled.FilterAltOff,
            contentDescription = "filter",
            tint = MaterialTheme.colorScheme.onPrimary
        ) else Icon(
            imageVector = Icons.Filled.FilterAlt,
            contentDescription = "filter",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
