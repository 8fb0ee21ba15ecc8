/*
 * Wraps ScanViewModel.clearIds as a no-argument function value for callers.
 */
package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.ui.scan.ScanViewModel

class ClearScanIds(private val scanViewModel: ScanViewModel) : () -> Unit {
    override fun invoke() {
        scanViewModel.clearIds()
    }
}
