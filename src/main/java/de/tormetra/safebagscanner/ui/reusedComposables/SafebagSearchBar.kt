/*
 * Shows a full-width, single-line outlined search field that expands into view or shrinks away
 * according to the handler's visibility flag. The field is controlled: it displays only the
 * searchText passed in, while edits and the clear button are forwarded to the handler. The caller
 * must therefore pass the updated text back in for typing to appear.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.safebagscanner.ui.protokoll.SearchHandler
import de.tormetra.safebagscanner.ui.protokoll.SearchableItem

@Composable
fun SafebagSearchBar(searchHandler: SearchHandler<out SearchableItem>, searchText: String) {
    // The value of isVisible() is read on each composition. When it is false, the field shrinks
    // out and leaves the layout.
    AnimatedVisibility(
        visible = searchHandler.isVisible().value,
        enter = expandIn(),
        exit = shrinkOut()
    ) {
        // Each keystroke hands the whole new string to onSearchTextChange; nothing is trimmed or
        // filtered here.
        OutlinedTextField(
            value = searchText,
            onValueChange = { newText ->
                searchHandler.onSearchTextChange(newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            placeholder = { Text(text = "search") },
            leadingIcon = {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            },
            trailingIcon = {
                IconButton(onClick = { searchHandler.clearText() }) {
                    // Clearing goes through clearText on the handler, so the shown text empties
                    // only once the caller passes the cleared value back.
                    Icon(imageVector = Icons.Default.Clear, contentDescription = "delete search")
                }
            },
            singleLine = true
        )
    }
}
