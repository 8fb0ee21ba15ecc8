/*
 * Holds one row of the protocol check list. It exposes the row's location and bag id through the
 * SearchableItem properties, so a search matches on those two fields only.
 */
package de.tormetra.safebagscanner.ui.protocolWithCheck

import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.protokoll.SearchableItem

data class ProtocolCheckListUiParam(
    val location: String,
    val bagId: String,
    val status: SafebagScanStatus,
    val person: String,
    val fullTimeString: String?,
    val lastLocation: String,
    val date: String?,
    val time: String?
) : SearchableItem {
    override val searchLocation: String get() {
        return location
    }

    override val searchBagId: String get() {
        return bagId
    }
}
