/*
 * Builds the tour list destination as a composable function object that blocks system back and
 * renders TourListScreen. Its callbacks send log out, scanner, settings and tour clicks to
 * navigation routes. Refresh and date changes reload protocol data through ProtokollViewModel. On
 * confirmation, a tour's bags go to ScanViewModel, saving and validation run on an IO coroutine,
 * and navigation moves to the check screen straight away.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.check.CheckViewModel
import de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours.TourListScreen
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel
import de.tormetra.safebagscanner.ui.scan.ScanViewModel
import de.tormetra.safebagscanner.usecase.SaveAndValidateSafeBagScans

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TourListRoute(
    private val uiState: State<AppState>,
    private val protocolViewModel: ProtokollViewModel,
    private val navController: NavHostController,
    private val scanViewModel: ScanViewModel,
    private val checkViewModel: CheckViewModel
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // An enabled handler with an empty body consumes back presses, so back does nothing on
        // this screen.
        BackHandler(true) {
            // Disabled back button
        }

        // Log out navigates to login only from inside the callback given to logOut. A tour click
        // appends its value to the "wicash_check/" route.
        TourListScreen(
            uiState = uiState.value,
            onLogOutBtn = { protocolViewModel.logOut { navController.navigate("login") } },
            onScannerButton = { navController.navigate( route = "scan") },
            onRefreshData = {
                protocolViewModel.getProtocolListItem()
                protocolViewModel.getTours()
            },
            onTourClick = { value ->
                navController.navigate( route = "wicash_check/" + value)
            },
            onSettingsClick = { navController.navigate( route = "settings") },
            onConfirmation = { listOfMap , tourId ->
                val listOfBagsIds = listOfMap.filter { SafebagScanStatus.valueOf(it.status ?: "Unbekannt") != uiState.value.statusToSend && it.tourId == tourId }.map { it.bagId }
                CoroutineScope(Dispatchers.IO).apply {
                    // Only bags of the confirmed tour whose status differs from statusToSend are
                    // queued, and a null status is read as "Unbekannt". For tour T1, bags A (T1,
                    // other status), B (T1, statusToSend) and C (T2) give [A]. The launch inside
                    // does not block, so navigate("check") can run before saving finishes.
                    scanViewModel.addScansToList(listOfBagsIds){
                        launch {
                            // Reads the shared flow at run time, not the screen's state copy, so it
                            // uses the list as it stands after the addition.
                            SaveAndValidateSafeBagScans().saveAndValidateSafeBagScans(scanViewModel.uiState.value,scanViewModel.uiState.value.listofSafeBagsItems,checkViewModel)
                        }
                    }
                }
                navController.navigate("check")
            },
            onDateChange = { dropDownValue ->
                protocolViewModel.changeSelectedDate(dropDownValue)
            }
        )

    }

}
