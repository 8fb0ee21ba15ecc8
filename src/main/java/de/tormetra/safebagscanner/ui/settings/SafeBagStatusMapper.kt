/*
 * Translates scan statuses to German display names and back, using the same five names in both
 * directions.
 */
package de.tormetra.safebagscanner.ui.settings

import de.tormetra.safebagscanner.type.SafebagScanStatus

object SafeBagStatusMapper {

    /**
     * UNKNOWN__ and the else branch both give Unbekannt, so any status outside the five named ones
     * prints as unknown.
     */
    fun mapToStatusPrintName(status: SafebagScanStatus): String {
        when (status) {
            SafebagScanStatus.CREATED -> return "Erzeugt"
            SafebagScanStatus.TRAVELLING -> return "Unterwegs"
            SafebagScanStatus.ARRIVED -> return "Angekommen"
            SafebagScanStatus.COUNTED -> return "Gezählt"
            SafebagScanStatus.IN_CLARIFICATION-> return "In Klärung"
            SafebagScanStatus.UNKNOWN__ -> return "Unbekannt"
            else -> return "Unbekannt"
        }
    }

    /**
     * Matching is exact and case-sensitive, so any other text, including Unbekannt or "unterwegs"
     * in lower case, gives UNKNOWN__.
     */
    fun mapToStatusEnumName(status: String): SafebagScanStatus {
        when (status) {
            "Unterwegs" -> return SafebagScanStatus.TRAVELLING
            "In Klärung"-> return SafebagScanStatus.IN_CLARIFICATION
            "Erzeugt" -> return SafebagScanStatus.CREATED
            "Angekommen" -> return SafebagScanStatus.ARRIVED
            "Gezählt" -> return SafebagScanStatus.COUNTED
            else -> {return SafebagScanStatus.UNKNOWN__
            }
        }
    }
}
