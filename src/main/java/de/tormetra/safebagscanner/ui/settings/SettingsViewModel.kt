/*
 * Keeps the settings screen's state in step with stored preferences. On creation, four coroutines
 * read saved values into the injected uiState. Because they run independently, they may finish in
 * any order. Each one changes only its own fields through update and copy, so they cannot
 * overwrite each other. The public update methods first write the new choice to preferences and
 * then copy it into uiState.
 */
package de.tormetra.safebagscanner.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.repository.LocationRepository
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val locationRepository: LocationRepository,
    val uiState: MutableStateFlow<AppState>
) : ViewModel() {

    /**
     * Each call below only launches a coroutine and returns at once, so uiState may still hold
     * defaults right after construction.
     */
    init {
        loadCurrentScreenVariant()
        loadAllLocations()
        loadCurrentStatusToSend()
        loadCurrentSortingSetting()
    }

    /**
     * The stored location id is matched against the repository's list. currentLocation stays null
     * when no entry matches.
     */
    private fun loadAllLocations() {
        viewModelScope.launch {
            val locations = locationRepository.getAllLocations()
            var currentLocation: Location? = null
            for (location in locations.result) {
                // The stored id is read again from the preference flow on every loop pass until a
                // match breaks the loop.
                if (location.id == preferencesRepository.getLocation.first()) {
                    currentLocation = location
                    break
                }
            }
            // On an error result, uiState keeps its previous locations and currentLocation.
            if (!locations.hasError)
                uiState.update { currentState -> currentState.copy(locations = locations.result, currentLocation = currentLocation) }
        }
    }

    fun updateLocation(location: Location) {
        viewModelScope.launch {
            // The new value is saved before uiState changes, so the screen updates only after the
            // write has returned.
            preferencesRepository.updateLocation(location.id)
            uiState.update { currentState -> currentState.copy(currentLocation = location) }
        }
    }

    private fun loadCurrentScreenVariant() {
        viewModelScope.launch {
            // valueOf needs the stored string to match a ScreenVariant name exactly, otherwise it
            // throws. The same holds for the status and sorting loaders.
            uiState.update { currentState -> currentState.copy(screenVariant = ScreenVariant.valueOf(preferencesRepository.getVariant.first())) }
        }
    }

    fun updateVariant(variant: ScreenVariant) {
        viewModelScope.launch {
            preferencesRepository.updateScreenVariant(variant.name)
            uiState.update { currentState -> currentState.copy(screenVariant = variant) }
        }
    }

    fun updateStatus(status: SafebagScanStatus) {
        viewModelScope.launch {
            preferencesRepository.updateStatusSetting(status.name)
            uiState.update { currentState -> currentState.copy(statusToSend = status) }
        }
    }

    private fun loadCurrentStatusToSend() {
        viewModelScope.launch {
            uiState.update { currentState -> currentState.copy(statusToSend = SafebagScanStatus.valueOf(preferencesRepository.getStatus.first())) }
        }
    }

    fun updateSortingSetting(sorting: SortingSetting) {
        viewModelScope.launch {
            preferencesRepository.updateSortingSetting(sorting.name)
            uiState.update { currentState -> currentState.copy(sortingSetting = sorting) }
        }
    }

    private fun loadCurrentSortingSetting() {
        viewModelScope.launch {
            uiState.update { currentState -> currentState.copy(sortingSetting = SortingSetting.valueOf(preferencesRepository.getSortingSetting.first())) }
        }
    }
}
