/*
 * Provides a reusable search button that shows the Material search icon and runs the caller's
 * onClick lambda when tapped.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun SearchIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Default.Search, contentDescription = "search")
    }
}
