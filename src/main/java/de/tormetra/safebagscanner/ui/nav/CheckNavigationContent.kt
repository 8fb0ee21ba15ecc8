/*
 * Supplies the content of the check-list destination: each composition reads the current AppState
 * from the shared State and hands it to CheckListScreen with two navigation callbacks. The scan
 * callback pushes the "scan" route. The protocol callback passes the current screen variant to
 * handleScreenVariantNavigation.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.check.CheckListScreen
import de.tormetra.safebagscanner.ui.check.CheckViewModel

@OptIn(ExperimentalAnimationApi::class)
internal class CheckNavigationContent(
    private val checkViewModel: CheckViewModel,
    private val navController: NavHostController,
    private val uiState: State<AppState>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Check opens "scan" on top of this entry, so returning from the scan screen comes back here.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CheckListScreen(
            toScan = {
                navController.navigate("scan")
            },
            toProtokoll = { handleScreenVariantNavigation(uiState.value.screenVariant, navController) },
            uiState = uiState.value,
            checkViewModel = checkViewModel,
        )
    }
}
