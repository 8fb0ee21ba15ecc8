package de.tormetra.safebagscanner.usecase

import androidx.compose.runtime.mutableStateOf
import com.apollographql.apollo3.api.Optional
import de.tormetra.safebagscanner.repository.Remote
import de.tormetra.safebagscanner.type.SafebagScanInput
import de.tormetra.safebagscanner.ui.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SaveSafebagScans {
    suspend fun saveSafebagScans(
        appState: MutableStateFlow<AppState>
    ) {
        val listToSend = appState.value.idsOfScannedBags.map {
            SafebagScanInput(
                bagnumber = it,
                locationId = Optional.presentIfNotNull(appState.value.currentLocation?.id?.toString()),
                personId = appState.value.userId?.toString() ?: "",
                scantime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")),
                statusId = appState.value.statusToSend
            )
        }

        // The sent ids are removed only after this call returns, so a throwing call leaves the
        // scanned ids in place for another attempt, and ids scanned meanwhile stay for the next save.
        val result = Remote.saveSafebagScans(listToSend)
        // idsOfScannedBags in der App entsprechend entfernen!
        appState.update {
            // Returned scans are appended to protokoll; idsOfChangedItems holds only the bag ids the
            // server returned.
            it.copy(
                idsOfScannedBags = it.idsOfScannedBags - listToSend.map { it.bagnumber }.toSet(),
                listofSafeBagsItems = mutableListOf(),
                protokoll = it.protokoll + result,
                idsOfChangedItems = mutableStateOf(result.mapNotNull { it.bagId })
            )
        }
    }
}
