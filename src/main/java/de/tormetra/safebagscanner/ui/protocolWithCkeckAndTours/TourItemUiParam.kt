/*
 * Holds one tour row's prelabelled display texts plus its status and numeric id.
 */
package de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours

data class TourItemUiParam(
    val number: String,
    val name: String,
    val stops: String,
    val expectedBags: String,
    val arrivedBags: String,
    val status: TourStatus,
    val id: Int
)
