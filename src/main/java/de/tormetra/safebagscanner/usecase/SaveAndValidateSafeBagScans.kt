/*
 * Turns scanned safebag items and the user, location and status held in AppState into
 * SafebagScanInput records, sends them to the server for saving and validation, and hands the
 * server's result to the CheckViewModel.
 */
package de.tormetra.safebagscanner.usecase

import com.apollographql.apollo3.api.Optional
import de.tormetra.safebagscanner.models.SafeBagScanItem
import de.tormetra.safebagscanner.repository.Remote
import de.tormetra.safebagscanner.type.SafebagScanInput
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.check.CheckViewModel
import io.sentry.android.core.SentryLogcatAdapter

class SaveAndValidateSafeBagScans {

    suspend fun saveAndValidateSafeBagScans(
        appState: AppState,
        listOfScannedItems: List<SafeBagScanItem>,
        viewModel: CheckViewModel
    ) {
        try {
            // Each item becomes one input, with a missing bag number or user id falling back to an
            // empty string and a missing location sent as absent.
            val listToSend = listOfScannedItems.map {
                SafebagScanInput(
                    bagnumber = it.bagNumber ?: "",
                    locationId = Optional.presentIfNotNull(appState.currentLocation?.id?.toString()),
                    personId = appState.userId?.toString() ?: "",
                    scantime = it.timestamp,
                    statusId = appState.statusToSend
                )
            }
            val serverResult = Remote.saveAndValidateSafebagScans(listToSend)

            // Reached only when the remote call returns without throwing.
            viewModel.getPruefenListItemUi(serverResult)
        } catch (e: Exception) {
            // Failures from mapping, the remote call or the view model are only logged, so the
            // caller is not told and the view model gets no result.
            SentryLogcatAdapter.e("SaveAndValidateSafeBagScans", e.toString())
        }
    }
}
