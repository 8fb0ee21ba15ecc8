/*
 * Holds the input fields for one safebag scan, where locationId defaults to Optional.Absent rather
 * than an explicit null.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.Optional

data class SafebagScanInput(
    val bagnumber: String,
    val locationId: Optional<String?> = Optional.Absent,
    val personId: String,
    val scantime: String,
    val statusId: SafebagScanStatus
)
