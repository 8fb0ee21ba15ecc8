/*
 * Pairs the selectable variants, all entries by default, with the current variant held as a
 * string.
 */
package de.tormetra.safebagscanner.ui.settings

data class ScreenVariantUiParam(
    val variants: List<ScreenVariant> = ScreenVariant.entries,
    val currentVariant: String
)
