/*
 * Supplies a composable lambda that renders ProtocolScreen with an AppState whose protocol holds
 * two sample SafebagScanResult entries, one with a short bag id and one with a long one. Each
 * entry is stamped with the current time via Constants.timestampFormatter. All callbacks are
 * empty, so the screen can be shown without navigation, export, deletion or server sync.
 */
package de.tormetra.safebagscanner.ui.protokoll

import androidx.compose.runtime.Composable
import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.ui.AppState
import java.time.LocalDateTime

internal val lambda1: @Composable () -> Unit = {
    ProtocolScreen(

        state = AppState(

            protocol = buildList {
                add(
                    SafebagScanResult(
                        "10213",
                        LocalDateTime.now().format(Constants.timestampFormatter),
                        locationId = 10473
                    )
                )
                add(
                    SafebagScanResult(
                        "46342873873487343487",
                        LocalDateTime.now().format(Constants.timestampFormatter),
                        locationId = 4728292210473
                    )
                )
            },
        ),
        back = {},
        exportDataAsCsv = {},
        delete = {},
        synchronizeWithServer = {},
        cleaAllRemotedBagsItem = { },
    )
}
