/*
 * Holds one tour's bag counts and status; only arrivedBags and status can change.
 */
package de.tormetra.safebagscanner.models

data class Tour(
    val id: Int,
    val name: String,
    val stops: Int,
    val expectedBags: Int,
    var arrivedBags: Int,
    var status: String,
    val date: String
)
