/*
 * Parameterless callback that navigates by the screen variant read from uiState when invoked, not
 * when created, via handleScreenVariantNavigation.
 */
package de.tormetra.safebagscanner.ui.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import de.tormetra.safebagscanner.ui.AppState

internal class SettingsScreenVariantAction(
    private val navController: NavHostController,
    private val uiState: State<AppState>,
) : () -> Unit {

    override fun invoke() {
        handleScreenVariantNavigation(uiState.value.screenVariant, navController)
    }
}
