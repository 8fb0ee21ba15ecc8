/*
 * Immutable location record with a required id and name, plus a nullable location type id.
 */
package de.tormetra.safebagscanner.models

data class Location(
    val id: Long,
    val name: String,
    val locationTypeId: Long?
)
