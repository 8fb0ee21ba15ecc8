/*
 * Drives the protocol screen by loading scan protocols and tours for the date range held in the
 * shared app state, then writing the results back into that state. Date changes update the range
 * first and then reload the list, because the load reads the range from state. Each load runs in
 * the view model scope. Logout clears the stored user id and check value before resetting the
 * session fields and calling back.
 */
package de.tormetra.safebagscanner.ui.protokoll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.repository.ProtokollRepository
import de.tormetra.safebagscanner.ui.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class ProtokollViewModel(
    private val protokollRepository: ProtokollRepository = ProtokollRepository(),
    private val preferencesRepository: PreferencesRepository,
    val uiState: MutableStateFlow<AppState>
) : ViewModel() {


    fun getProtocolListItem() {
        viewModelScope.launch {
            // The end moves to 23:59:59 of its own day so the whole last day is included; for
            // example, an end of 08:15 becomes 23:59:59 of that day.
            val endDateTime =
                uiState.value.endDateTime.toLocalDate().atTime(23, 59, 59).format(
                    Constants.timestampFormatter
                )
            val startDateTime =
                uiState.value.startDateTime.format(
                    Constants.timestampFormatter
                )
            val response = protokollRepository.getProtocolList(
                end = endDateTime,
                start = startDateTime,
            )

            // A null response leaves the state unchanged, so isLoading is not cleared either.
            response?.let { serverResult ->
                uiState.update { it.copy(isLoading = false, protokoll = serverResult.result) }
            }
        }

    }

    /**
     * Loads the tours of the same range as the scans; a failed load leaves the old tours.
     */
    fun getTours() {
        viewModelScope.launch {
            runCatching {
                protokollRepository.loadTours(
                    end = uiState.value.endDateTime.toLocalDate().atTime(23, 59, 59).format(Constants.timestampFormatter),
                    start = uiState.value.startDateTime.format(Constants.timestampFormatter)
                )
            }.onSuccess { tours -> uiState.update { it.copy(tours = tours) } }
        }
    }

    fun logOut(onLogOut: () -> Unit) {
        viewModelScope.launch {
            // Zero is stored for both values, and the session fields are reset only after both
            // writes return.
            preferencesRepository.saveLoggedInUserId(0)
            preferencesRepository.updateLastCredentialSuccessCheck(0)
            uiState.update { state ->

                state.copy(isLoggedin = false, username = "", userId = null)

            }
            onLogOut()
        }
    }

    fun changeSelectedDate(date: LocalDateTime) {
        uiState.update {
            it.copy(
                startDateTime = date
            )
        }
        // Only the start moves here, and the end keeps its old value.
        getProtocolListItem()
    }

    fun changeSelectedDateForBasicProtocol(date: LocalDateTime) {
        uiState.update {
            // The start uses second 1 rather than 0, so the day runs from 00:00:01 to 23:59:59.
            val start = date
                .withHour(0)
                .withMinute(0)
                .withSecond(1)

            val end = date
                .withHour(23)
                .withMinute(59)
                .withSecond(59)
            it.copy(
                startDateTime = start,
                endDateTime = end
            )
        }
        getProtocolListItem()
    }

    fun getProtocolById(
        bagId: String
    ) {
        viewModelScope.launch {
            val response = protokollRepository.loadSafebagProtocol(
                bagId = bagId
            )
            // A null response sets an empty list, so the protocol of an earlier bag does not stay
            // on screen.
            response?.let { serverResult ->
               uiState.update { it.copy(protocolById = serverResult.result) }
            }?: run {
                uiState.update { it.copy(protocolById = emptyList()) }
            }
        }
    }


}
