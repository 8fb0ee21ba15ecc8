/*
 * Builds the location setting parameters, sorting locations by name and passing the current
 * location through.
 */
package de.tormetra.safebagscanner.ui.settings

import de.tormetra.safebagscanner.models.Location

object LocationSettingUiParamMapper {
    fun mapToLocationSettingUiParam(
        locations: List<Location>,
        currentLocation: Location?
    ): LocationSettingUiParam {
        // sortedBy returns a new list that keeps equal names in their input order.
        return LocationSettingUiParam(
            locations = locations.sortedBy  { it.name},
            currentLocation = currentLocation
        )
    }
}
