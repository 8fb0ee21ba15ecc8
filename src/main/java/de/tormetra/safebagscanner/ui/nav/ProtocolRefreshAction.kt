package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel

/**
 * Reloads the scans of the selected day.
 */
internal class ProtocolRefreshAction(
    private val protocolViewModel: ProtokollViewModel,
) : () -> Unit {
    /**
     * This action takes no date, so the view model reloads the day it already holds.
     */
    override fun invoke() {
        protocolViewModel.getProtocolListItem()
    }
}
