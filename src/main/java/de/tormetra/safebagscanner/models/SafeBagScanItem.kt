/*
 * Single scan entry: the timestamp string is required, while the bag number and location may be
 * null.
 */
package de.tormetra.safebagscanner.models

data class SafeBagScanItem(
    val bagNumber: String?,
    val timestamp: String,
    val location: Long?
)
