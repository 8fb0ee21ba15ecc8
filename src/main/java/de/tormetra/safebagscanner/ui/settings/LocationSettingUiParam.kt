/*
 * Holds the locations to offer and the selected one, which may be null.
 */
package de.tormetra.safebagscanner.ui.settings

import de.tormetra.safebagscanner.models.Location

data class LocationSettingUiParam(
    val locations: List<Location>,
    val currentLocation: Location?
)
