package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel
import java.time.LocalDateTime

/**
 * Passes the day chosen in the date picker to the view model, which reloads that day.
 */
internal class ProtocolDateAction(
    private val protocolViewModel: ProtokollViewModel,
) : (LocalDateTime) -> Unit {
    /**
     * The time part may be anything: a pick at 15:00 still loads that whole day.
     */
    override fun invoke(date: LocalDateTime) {
        protocolViewModel.changeSelectedDateForBasicProtocol(date)
    }
}
