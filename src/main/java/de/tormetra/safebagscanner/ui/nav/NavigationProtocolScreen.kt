/*
 * Builds the protocol destination: it intercepts system back for this entry and renders
 * ProtocolScreen with the current AppState and one action object per user interaction. The
 * log-out, scan and settings actions get the NavHostController and navigate from there. The
 * date-change and refresh actions get only the view model and never navigate. Fresh action
 * instances are created on each recomposition.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.activity.compose.BackHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.protokoll.ProtocolScreen
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel

@OptIn(ExperimentalAnimationApi::class)
internal class NavigationProtocolScreen(
    private val uiState: State<AppState>,
    private val protocolViewModel: ProtokollViewModel,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back is always intercepted here, so the system back gesture runs
        // SettingsNoOpAction instead of popping this entry.
        BackHandler(enabled = true, onBack = SettingsNoOpAction)
        // Reading uiState.value during composition subscribes this content to the State, so any
        // new AppState recomposes it and reaches ProtocolScreen.
        ProtocolScreen(
            uiState = uiState.value,
            onLogOutBtn = ProtocolLogOutAction(
                protocolViewModel = protocolViewModel,
                navController = navController
            ),
            onScannerButton = ProtocolScanAction(
                navController = navController
            ),
            onDateChange = ProtocolDateAction(protocolViewModel = protocolViewModel),
            onSettingsClick = ProtocolSettingsAction(
                navController = navController
            ),
            onRefreshData = ProtocolRefreshAction(
                protocolViewModel = protocolViewModel
            )
        )
    }
}
