/*
 * Builds the settings destination of the navigation graph as a composable function object. Each
 * call blocks the system back gesture and renders SettingsScreen. The screen's callbacks go to
 * action objects that hold the protocol view model, the navigation controller or the settings view
 * model. Reading uiState.value inside the composable ties recomposition to changes in AppState.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel
import de.tormetra.safebagscanner.ui.settings.SettingsScreen
import de.tormetra.safebagscanner.ui.settings.SettingsViewModel

/**
 * The constructor dependencies are captured once, and invoke uses neither of its navigation
 * arguments.
 */
class SettingsRoute(
    private val uiState: State<AppState>,
    private val protocolViewModel: ProtokollViewModel,
    private val navController: NavHostController,
    private val settingsViewModel: SettingsViewModel
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // An enabled handler with an empty body consumes back presses, so the system back button
        // cannot leave this screen.
        BackHandler(true) {
            // Disabled back button
        }

        // The screen-variant action receives the State object itself, not the snapshot passed as
        // uiState.
        SettingsScreen(
            uiState = uiState.value,
            onLogOutBtn = ProtocolLogOutAction(
                protocolViewModel = protocolViewModel,
                navController = navController
            ),
            onSettingsClick = SettingsScreenVariantAction(
                navController = navController,
                uiState = uiState
            ),
            onUpdateLocation = SettingsLocationAction(settingsViewModel),
            onUpdateScreenSetting = SettingsVariantAction(settingsViewModel),
            onUpdateStatus = SettingsStatusAction(settingsViewModel),
            onUpdateSortingSetting = SettingsSortingAction(settingsViewModel)
        )

    }

}
