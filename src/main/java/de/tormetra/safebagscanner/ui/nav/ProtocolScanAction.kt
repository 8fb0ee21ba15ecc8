package de.tormetra.safebagscanner.ui.nav

import androidx.navigation.NavHostController

/**
 * The scan button of the basic protocol opens the scanner on top of it.
 */
internal class ProtocolScanAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // navigate pushes "scan" onto the back stack, so Back returns to the protocol.
        navController.navigate("scan")
    }
}
