/*
 * Singleton callback that does nothing; the protocol screen uses it to swallow back presses.
 */
package de.tormetra.safebagscanner.ui.nav

internal object SettingsNoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally does nothing
    }

}
