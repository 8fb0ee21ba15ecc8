package de.tormetra.safebagscanner.ui.nav

import androidx.navigation.NavHostController
import de.tormetra.safebagscanner.ui.settings.ScreenVariant

/**
 * Opens the screen of the chosen variant; the check screen opens without a tour.
 */
fun handleScreenVariantNavigation(variant: ScreenVariant, navController: NavHostController) {
    when (variant) {
        ScreenVariant.BASIC_PROTOCOL -> navController.navigate("protocol")
        // The literal "null" fills the tour argument of the route, so the check screen opens with
        // no tour.
        ScreenVariant.PROTOCOL_WITH_WICASH -> navController.navigate("wicash_check/null")
        ScreenVariant.TOURS -> navController.navigate("tours")
    }
}
