/*
 * Forwards each SortingSetting passed to this callback to SettingsViewModel.updateSortingSetting,
 * so a view model update can be passed around as a plain function.
 */
package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.ui.settings.SettingsViewModel
import de.tormetra.safebagscanner.ui.settings.SortingSetting

internal class SettingsSortingAction(
    private val settingsViewModel: SettingsViewModel,
) : (SortingSetting) -> Unit {

    override fun invoke(sortingSetting: SortingSetting) {
        settingsViewModel.updateSortingSetting(sortingSetting)
    }
}
