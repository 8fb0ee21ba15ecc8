/*
 * Pairs a section name with its check-list rows and draws such a name as a full-width section
 * header.
 */
package de.tormetra.safebagscanner.ui.protocolWithCheck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

data class StickyHeaderCategory(
    val name: String,
    val items: List<ProtocolCheckListUiParam>
)

@Composable
fun StickyHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    /**
     * Background is applied before padding, so the primaryContainer colour also fills the 16 dp
     * around the text.
     */
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(16.dp),
        style = MaterialTheme.typography.titleMedium
    )
}
