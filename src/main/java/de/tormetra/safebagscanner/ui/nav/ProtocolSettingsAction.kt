package de.tormetra.safebagscanner.ui.nav

import androidx.navigation.NavHostController

/**
 * The settings icon of the basic protocol opens the settings.
 */
internal class ProtocolSettingsAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The route string must match the one the settings destination is registered under.
        navController.navigate("settings")
    }
}
