package de.tormetra.safebagscanner.ui.nav

import androidx.navigation.NavHostController
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel

/**
 * Navigation to "login" happens only inside the onLogOut callback, so it depends on logOut
 * invoking it.
 */
internal class ProtocolLogOutAction(
    private val protocolViewModel: ProtokollViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        protocolViewModel.logOut(
            onLogOut = { navController.navigate("login") },
        )
    }
}
