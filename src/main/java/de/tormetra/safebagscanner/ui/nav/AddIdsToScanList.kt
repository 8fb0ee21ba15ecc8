/*
 * Adapts ScanViewModel.addIdsToList into a plain function value that takes a list of ids.
 */
package de.tormetra.safebagscanner.ui.nav

import de.tormetra.safebagscanner.ui.scan.ScanViewModel

class AddIdsToScanList(private val scanViewModel: ScanViewModel) : (List<String>) -> Unit {
    override fun invoke(ids: List<String>) {
        scanViewModel.addIdsToList(ids)
    }
}
