/*
 * Sets up the Compose root around a single MutableStateFlow of AppState that every view model
 * shares, so a write from one screen is seen by all the others. On first composition it starts
 * LoginViewModel's login check. A second effect reacts to isLoggedin and routes to the screen for
 * the stored ScreenVariant. The NavHost maps each route to its screen and passes in the shared
 * state, the view models and the nav controller.
 */
package de.tormetra.safebagscanner

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import de.tormetra.safebagscanner.repository.LocationRepository
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.check.CheckViewModel
import de.tormetra.safebagscanner.ui.login.LoginForm
import de.tormetra.safebagscanner.ui.login.LoginViewModel
import de.tormetra.safebagscanner.ui.nav.CheckNavigationContent
import de.tormetra.safebagscanner.ui.nav.NavigationContent
import de.tormetra.safebagscanner.ui.nav.NavigationProtocolScreen
import de.tormetra.safebagscanner.ui.nav.ScanNavigationContent
import de.tormetra.safebagscanner.ui.nav.SettingsRoute
import de.tormetra.safebagscanner.ui.nav.TourListRoute
import de.tormetra.safebagscanner.ui.nav.handleScreenVariantNavigation
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel
import de.tormetra.safebagscanner.ui.scan.ScanViewModel
import de.tormetra.safebagscanner.ui.settings.ScreenVariant
import de.tormetra.safebagscanner.ui.settings.SettingsViewModel
import de.tormetra.safebagscanner.ui.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Root of the app: one shared state flow that every view model writes into, and the NavHost with
 * every destination.
 */
@Composable
fun Ui(activity: ComponentActivity) {
    // remember keeps the flow, the repository and the view models across recompositions. Without
    // it, each recomposition would build fresh objects and drop the shared state.
    val stateFlow = remember { MutableStateFlow(AppState()) }
    val preferencesRepository = remember { PreferencesRepository(activity) }
    val loginViewModel = remember { LoginViewModel(preferencesRepository = preferencesRepository, uiState = stateFlow) }
    val protokollViewModel = remember { ProtokollViewModel(preferencesRepository = preferencesRepository, uiState = stateFlow) }
    val scanViewModel = remember { ScanViewModel(stateFlow) }
    val checkViewModel = remember { CheckViewModel(stateFlow) }
    val settingsViewModel = remember { SettingsViewModel(preferencesRepository, LocationRepository(), stateFlow) }
    // Reading uiState.value below subscribes this composable, so any change to the state
    // recomposes the NavHost content.
    val uiState = stateFlow.collectAsState()
    val navController = rememberNavController()

    // Keyed on Unit, so the login check runs once when Ui enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { loginViewModel.checkLogin() }
    // Still logged in from an earlier start: the stored variant's screen replaces login.
    LaunchedEffect(uiState.value.isLoggedin) {
        // Nothing happens unless the current route is still the start destination, so a later
        // change of isLoggedin on another screen does not navigate.
        if (uiState.value.isLoggedin && navController.currentDestination?.route == uiState.value.startDestination) {
            // first() suspends until the stored variant is emitted once. valueOf throws
            // IllegalArgumentException if the stored text is not the name of a ScreenVariant.
            handleScreenVariantNavigation(ScreenVariant.valueOf(preferencesRepository.getVariant.first()), navController)
        }
    }

    // The destination classes are called directly: their @Composable invoke is not reached through
    // the function type they implement.
    AppTheme {
        NavHost(navController = navController, startDestination = uiState.value.startDestination) {
            composable("login") {
                // onLoginSuccess reads screenVariant from the state when it is called, so the view
                // model must set the variant before calling it. onLoginFailed does nothing here.
                LoginForm(uiState.value) { username, password ->
                    loginViewModel.logInButtonClicked(
                        username,
                        password,
                        onLoginSuccess = { handleScreenVariantNavigation(uiState.value.screenVariant, navController) },
                        onLoginFailed = {}
                    )
                }
            }
            // The destination object is built and invoked at once, with this lambda's receiver and
            // the back stack entry it.
            composable("protocol") { NavigationProtocolScreen(uiState, protokollViewModel, navController)(this, it) }
            // {tourId} is a path argument. NavigationContent receives the back stack entry it,
            // which carries that argument.
            composable("wicash_check/{tourId}") {
                NavigationContent(it, uiState, navController, protokollViewModel, stateFlow, scanViewModel)
            }
            composable("tours") { TourListRoute(uiState, protokollViewModel, navController, scanViewModel, checkViewModel)(this, it) }
            composable("check") { CheckNavigationContent(checkViewModel, navController, uiState)(this, it) }
            composable("scan") { ScanNavigationContent(uiState, scanViewModel, navController, stateFlow)(this, it) }
            composable("settings") { SettingsRoute(uiState, protokollViewModel, navController, settingsViewModel)(this, it) }
        }
    }
}
