/*
 * Two sort orders, each carrying the label shown for it.
 */
package de.tormetra.safebagscanner.ui.settings

enum class SortingSetting(val title: String) {
    ALPHABETICAL("Alphabetisch"),
    LATEST("Neueste")
}
