/*
 * Connects the protocol-with-check screen to navigation and the view models. It hands the current
 * AppState snapshot to ProtocolWithCheckScreen and turns each screen callback into a route change
 * or a view-model call. An empty back handler swallows the back key, so the screen is left only
 * through onBackBtn or logout. On confirmation, a coroutine optionally scrolls the shared list and
 * then saves the scans.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.protocolWithCheck.ProtocolWithCheckScreen
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel
import de.tormetra.safebagscanner.ui.scan.ScanViewModel
import de.tormetra.safebagscanner.ui.settings.SortingSetting
import de.tormetra.safebagscanner.usecase.SaveSafebagScans

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Screen for the protocol-with-check route; the tour comes from the "tourId" back-stack argument
 * and may be null when that argument is absent.
 */
@Composable
fun AnimatedContentScope.NavigationContent(
    backStackEntry: NavBackStackEntry,
    uiState: State<AppState>,
    navController: NavHostController,
    protocolViewModel: ProtokollViewModel,
    stateFlow: MutableStateFlow<AppState>,
    scanViewModel: ScanViewModel
) {
    // Zurück-Taste wird auf diesem Screen abgefangen
    BackHandler(enabled = true) {
    }
    // Remembered here and passed down so onConfirmation can drive the same list the screen displays.
    val scrollState = rememberLazyListState()
    // This scope is cancelled when this composable leaves composition, and any unfinished
    // scroll-and-save started on confirmation is cancelled with it.
    val scope = rememberCoroutineScope()
    // Reading uiState.value during composition subscribes this composable, so each new AppState
    // recomposes the screen.
    val state = uiState.value
    ProtocolWithCheckScreen(
        uiState = state,
        onBackBtn = {navController.popBackStack()},
        onScannerButton = {
            navController.navigate("scan")
        },
        onRefreshData = {
            protocolViewModel.getProtocolListItem()
        },
        onSettingsClick = {
            navController.navigate("settings")
        },
        tourId = backStackEntry.arguments?.getString("tourId"),
        onConfirmation = {
            scope.launch {
                // The setting is read when the coroutine runs, not from the earlier snapshot.
                // animateScrollToItem suspends, so the save starts only after the scroll animation
                // ends.
                if (uiState.value.sortingSetting == SortingSetting.LATEST) {
                    // scrollt zum obersten Element
                    scrollState.animateScrollToItem(0)
                }
                // A new SaveSafebagScans is created on each confirmation, and it receives the
                // mutable flow rather than the snapshot.
                SaveSafebagScans().saveSafebagScans(stateFlow)
            }
        },
        onLogOut = {
            protocolViewModel.logOut {
                // Navigation to login happens only if logOut invokes this callback.
                navController.navigate("login")
            }
        },
        onDateChange = protocolViewModel::changeSelectedDate,
        onBagClick = protocolViewModel::getProtocolById,
        onConfirmClick = AddIdsToScanList(scanViewModel),
        onDismiss = ClearScanIds(scanViewModel),
        scrollState = scrollState
    )
}
