/*
 * Renders the "scan" destination and wires three callbacks. Each scanned id goes to the view model
 * as a one-element list. Back clears the collected ids and then navigates by screen variant.
 * Confirming starts saving on an IO coroutine and then pops back. The counter shown is the size of
 * idsOfScannedBags in the current AppState.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.scan.ScanScreen
import de.tormetra.safebagscanner.ui.scan.ScanViewModel
import de.tormetra.safebagscanner.usecase.SaveSafebagScans
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Content of the "scan" destination; it gets the mutable flow as well as the read-only state
 * because saving needs the flow.
 */
@OptIn(ExperimentalAnimationApi::class)
internal class ScanNavigationContent(
    private val uiState: State<AppState>,
    private val scanViewModel: ScanViewModel,
    private val navController: NavHostController,
    private val stateFlow: MutableStateFlow<AppState>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ScanScreen(
            listSize = uiState.value.idsOfScannedBags.size,
            addScan = { id ->
                scanViewModel.addIdsToList(listOf(id))
            },
            onBackBtn = {
                scanViewModel.clearIds()
                handleScreenVariantNavigation(uiState.value.screenVariant, navController)
            },
            onCheckBtnClicked = {
                CoroutineScope(Dispatchers.IO).launch {
                    // The new CoroutineScope is not tied to this screen, so saving goes on after
                    // popBackStack below, which runs at once without waiting for it.
                    SaveSafebagScans().saveSafebagScans(stateFlow)
                }
                navController.popBackStack()
            },
        )
    }

}
