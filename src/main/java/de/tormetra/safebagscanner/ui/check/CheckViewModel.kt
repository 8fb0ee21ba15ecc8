/*
 * Groups server validation results by tour number into the shared AppState and then empties the
 * scanned safebag list. The uiState flow is passed in rather than created here, so whoever
 * supplies it sees both updates.
 */
package de.tormetra.safebagscanner.ui.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.tormetra.safebagscanner.models.SafebagValidationResult
import de.tormetra.safebagscanner.ui.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckViewModel(
    val uiState: MutableStateFlow<AppState>,

    ) : ViewModel() {

    fun getPruefenListItemUi(serverResult: List<SafebagValidationResult>) {

        viewModelScope.launch {

            // Group the validation results by their tour number
            val resultMap: MutableMap<String, MutableList<SafebagValidationResult>> = mutableMapOf()

            for (it in serverResult) {

                // getOrPut creates a tour's list on its first occurrence, and results keep input
                // order within each tour. For example, tours A, B, A give A to [first, third] and
                // B to [second]. An empty input gives an empty map.
                resultMap.getOrPut(it.tourNumber) { mutableListOf() }.add(it)

            }

            uiState.update { currentState ->

                currentState.copy(

                    checkMap = resultMap

                )


            }

            // This runs in the same coroutine, only after checkMap has been written.
            removeScanList()


        }

    }

    fun removeScanList() {

        // If the list is already empty, no copy is made.
        if (!uiState.value.listofSafeBagsItems.isEmpty()) {

            uiState.update { currentState ->

                currentState.copy(

                    listofSafeBagsItems = mutableListOf()

                )

            }

        }

    }

}
