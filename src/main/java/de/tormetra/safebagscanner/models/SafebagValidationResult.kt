/*
 * Validation outcome whose isScanned flag and tourNumber are required, while the bag number and
 * location name may be null.
 */
package de.tormetra.safebagscanner.models

data class SafebagValidationResult(
    val bagNumber: String?,
    val isScanned: Boolean,
    val tourNumber: String,
    val locationName: String?
)
