/*
 * Holds the current status label and the labels that can be chosen. By default these are German
 * names built from the SafebagScanStatus entries.
 */
package de.tormetra.safebagscanner.ui.settings

import de.tormetra.safebagscanner.type.SafebagScanStatus

data class StatusSettingUiParam(
    val currentStatus: String = "Fehler",
    val allStatuses: List<String> = getStringListOfAllEntries()
)

/**
 * Labels are added in entries order, and only statuses matched below contribute one. The result of
 * map is discarded, and the filled list is returned.
 */
fun getStringListOfAllEntries() = mutableListOf<String>().let {
    SafebagScanStatus.entries.map { safebagScanStatus ->
        when(safebagScanStatus) {
            SafebagScanStatus.CREATED -> it.add("Erzeugt")
            SafebagScanStatus.TRAVELLING -> it.add("Unterwegs")
            SafebagScanStatus.ARRIVED -> it.add("Angekommen")
            SafebagScanStatus.COUNTED -> it.add("Gezählt")
            SafebagScanStatus.IN_CLARIFICATION -> it.add("In Kl\u00e4rung")
            else -> {}
        }
    }
    it
}
