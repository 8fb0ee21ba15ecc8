/*
 * Keeps the shared AppState flow up to date for the scan screen. Each new bag code is added with a
 * timestamp and the current location's id, and matching protocol entries are given the status to
 * send. Other calls reset the scan list, or grow and reset the list of scanned bag ids. Every
 * change goes through update on the one MutableStateFlow passed in, so anything else holding that
 * flow sees each new state.
 */
package de.tormetra.safebagscanner.ui.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.models.SafeBagScanItem
import de.tormetra.safebagscanner.ui.AppState
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScanViewModel(
    val uiState: MutableStateFlow<AppState>,
): ViewModel() {

    //region Scan list
    fun addScanToList(code: String) {
        //prüfe ob der scan schon vorhanden ist
        uiState.value.listofSafeBagsItems.forEach {
            // Codes are compared as whole strings, and a code already in the list leaves the state
            // unchanged.
            if(it.bagNumber == code) {
                return //wenn vorhanden verlassen
            }
        }
        // The append runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch {
            uiState.update { current ->
                val scanTime = LocalDateTime.now()
                    .format(Constants.timestampFormatter)

                //neuen Scan an die Liste anhängen
                val currentLocation = current.currentLocation
                val newListItem = current.listofSafeBagsItems + SafeBagScanItem(
                    bagNumber = code,
                    timestamp = scanTime,
                    location = currentLocation?.id
                )

                // Every protocol entry whose bagId equals the code (zero, one or more) takes the
                // name of the status to send, and the other entries stay as they are.
                val newProtokollList = current.protokoll.map {
                    if (it.bagId == code) {
                        it.copy(status = uiState.value.statusToSend.name)
                    } else it
                }
                current.copy(
                    protokoll = newProtokollList,
                    listofSafeBagsItems = newListItem.toMutableList()
                )
            }
        }
    }

    /**
     * Null codes are skipped, and each other code goes through the same duplicate check as a
     * single scan.
     */
    fun addScansToList(codes: List<String?>, onComplete: () -> Unit) {
        codes.forEach {
            if (it != null) {
                addScanToList(it)
            }
        }
        onComplete()
    }

    fun clearList() {
        uiState.update { current ->
            current.copy(
                listofSafeBagsItems = mutableListOf()
            )
        }
    }
    //endregion

    //region Ids
    fun addIdsToList(ids: List<String>) {
        // Appends to the id list, so every scanned bag is kept until the list is saved or cleared.
        uiState.update { current ->
            current.copy(idsOfScannedBags = current.idsOfScannedBags + ids)
        }
    }

    /**
     * Only the id list is reset here, while the scan list is reset separately by clearList.
     */
    fun clearIds() {
        uiState.update { current ->
            current.copy(idsOfScannedBags = emptyList())
        }
    }
    //endregion
}
