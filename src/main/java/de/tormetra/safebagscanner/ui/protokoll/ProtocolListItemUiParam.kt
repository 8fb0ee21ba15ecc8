/*
 * Display data for one scanned bag; its SearchableItem search keys are simply the bag id and
 * location name.
 */
package de.tormetra.safebagscanner.ui.protokoll

/**
 * UiParameter für ein ProtocolListItem und ProtocolItem
 */
data class ProtocolListItemUiParam(val bagId: String, val date: String, val locationName: String): SearchableItem {
    override val searchBagId: String get() {
        return bagId
    }

    override val searchLocation: String get() {
        return locationName
    }
}
