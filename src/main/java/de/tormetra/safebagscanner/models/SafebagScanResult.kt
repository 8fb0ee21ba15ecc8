/*
 * Immutable scan-result record whose fourteen properties are all nullable and default to null.
 */
package de.tormetra.safebagscanner.models

/**
 * Callers can pass any subset by name, so SafebagScanResult(bagId = "A1") leaves the other
 * thirteen null.
 */
data class SafebagScanResult (
    val bagId: String? = null,
    val create: String? = null,
    val personId: Long? = null,
    val creatorName: String? = null,
    val locationId: Long? = null,
    val locationName: String? = null,
    val note: String? = null,
    val id: Long? = null,
    val totalSum: Float? = null,
    val subset: Boolean? = null,
    val status: String? = null,
    val tourId: Int? = null,
    val germanDate: String? = null,
    val time: String? = null
)
