/*
 * Lists the screen variants, each with the German title shown for it.
 */
package de.tormetra.safebagscanner.ui.settings

enum class ScreenVariant(val title: String) {
    BASIC_PROTOCOL("Einfaches Protokoll"),
    PROTOCOL_WITH_WICASH("Wicash-Abgleich"),
    TOURS("Tourenplanung")
}
