/*
 * Filters a fixed list of searchable items by the current search text. Both the text and the
 * filtered result are exposed as state flows, along with a visibility flag for the search field.
 * Each text change recomputes the filter through combine.
 */
package de.tormetra.safebagscanner.ui.protokoll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SearchHandler<T : SearchableItem>(itemsList: List<T>) {
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _items = MutableStateFlow(itemsList)

    /**
     * A blank text returns every item. The flow starts with the unfiltered list and keeps its
     * upstream running for 5000 ms after the last collector leaves.
     */
    val items: StateFlow<List<T>> = searchText
        .combine(_items) { text, items ->
            if(text.isBlank()) {
                items
            } else {
                items.filter {
                    it.doesMatchSearchQuery(text)
                }
            }
        }
        .stateIn(
            CoroutineScope(Dispatchers.IO),
            SharingStarted.WhileSubscribed(5000),
            _items.value
        )

    private val isVisible = mutableStateOf(false)

    fun isVisible(): MutableState<Boolean> {
        return isVisible
    }

    // Bag id is matched case-sensitively, location case-insensitively
    private fun T.doesMatchSearchQuery(query: String): Boolean {
        val matchingCombinations = listOf(
            this.searchBagId?.contains(query),
            this.searchLocation?.contains(query, ignoreCase = true),

            )
        // An item matches when either field contains the query; a null field counts as no match.
        return matchingCombinations.any { it == true }

    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }
    fun clearText(){
        _searchText.value = ""
    }


    fun toggleVisibility() {
        isVisible.value = !isVisible.value
    }

}
