/*
 * Forwards location loading to Remote and returns its result unchanged.
 */
package de.tormetra.safebagscanner.repository

import de.tormetra.safebagscanner.models.LoadLocationResult

class LocationRepository {

    suspend fun getAllLocations(): LoadLocationResult {
        return Remote.loadLocations()
    }
}
