/*
 * Forwards each SafebagScanStatus passed to this callback to SettingsViewModel.updateStatus, with
 * no filtering or conversion.
 */
package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.settings.SettingsViewModel

internal class SettingsStatusAction(
    private val settingsViewModel: SettingsViewModel,
) : (SafebagScanStatus) -> Unit {

    override fun invoke(scanStatus: SafebagScanStatus) {
        settingsViewModel.updateStatus(scanStatus)
    }
}
