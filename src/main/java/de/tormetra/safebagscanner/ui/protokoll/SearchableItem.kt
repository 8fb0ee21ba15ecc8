/*
 * Declares the two nullable fields that the search handler matches text against.
 */
package de.tormetra.safebagscanner.ui.protokoll

interface SearchableItem {
    val searchBagId: String?
    val searchLocation: String?

}
