/*
 * Forwards the chosen ScreenVariant to SettingsViewModel.updateVariant. It only stores the variant
 * and does not navigate, unlike SettingsScreenVariantAction.
 */
package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.ui.settings.ScreenVariant
import de.tormetra.safebagscanner.ui.settings.SettingsViewModel

internal class SettingsVariantAction(
    private val settingsViewModel: SettingsViewModel,
) : (ScreenVariant) -> Unit {

    override fun invoke(screenVariant: ScreenVariant) {
        settingsViewModel.updateVariant(screenVariant)
    }
}
