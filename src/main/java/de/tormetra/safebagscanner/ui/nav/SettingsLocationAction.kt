/*
 * Adapts SettingsViewModel.updateLocation to a (Location) -> Unit callback, forwarding each chosen
 * location unchanged.
 */
package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.ui.settings.SettingsViewModel

internal class SettingsLocationAction(
    private val settingsViewModel: SettingsViewModel,
) : (Location) -> Unit {

    override fun invoke(location: Location) {
        settingsViewModel.updateLocation(location)
    }
}
