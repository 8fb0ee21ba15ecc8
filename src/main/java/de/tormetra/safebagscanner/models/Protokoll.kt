package de.tormetra.safebagscanner.models

/**
 * Immutable record whose four fields, including the timestamp held as a string, may all be null.
 */
data class Protokoll(
    val id: Long?,
    val user_id: Long?,
    val timeStamp: String?,
    val location_id: Long?
)
