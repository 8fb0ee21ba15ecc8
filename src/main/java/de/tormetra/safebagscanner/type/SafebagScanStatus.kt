/*
 * Lists the safebag scan statuses with their raw GraphQL strings and an UNKNOWN__ fallback.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.EnumType

enum class SafebagScanStatus(val rawValue: String)
{
    ARRIVED("ARRIVED"),
    COUNTED("COUNTED"),
    CREATED("CREATED"),
    IN_CLARIFICATION("IN_CLARIFICATION"),
    LOST("LOST"),
    TRAVELLING("TRAVELLING"),

     /**
      * Auto generated constant for unknown enum values
      */
    UNKNOWN__("UNKNOWN__");

    companion object
{
        // Names only the six schema values and leaves out UNKNOWN__.
        val type: EnumType = EnumType(
            name = "SafebagScanStatus",
            values = listOf("ARRIVED", "COUNTED", "CREATED", "IN_CLARIFICATION", "LOST", "TRAVELLING")
        )

         // Matches by rawValue, so "LOST" gives LOST and any unlisted string gives UNKNOWN__
         // instead of throwing.
         fun safeValueOf(rawValue: String): SafebagScanStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

         // Returns a new array of the six schema statuses, without UNKNOWN__.
         fun knownValues(): Array<SafebagScanStatus> = arrayOf(
             ARRIVED,
             COUNTED,
             CREATED,
             IN_CLARIFICATION,
             LOST,
             TRAVELLING
         )
    }
}
