/*
 * Wraps Remote calls for scan protocols and tours; a scan result that reports an error becomes
 * null.
 */
package de.tormetra.safebagscanner.repository

import de.tormetra.safebagscanner.models.LoadSafebagScanResult
import de.tormetra.safebagscanner.models.Tour

class ProtokollRepository {

    suspend fun getProtocolList(end: String?, start: String?): LoadSafebagScanResult? {
        val result = Remote.loadAllSafebagScans(end, start)
        // Callers get null instead of the errored result, so its error details are dropped here.
        return if (result.hasError) null else result
    }

suspend fun loadSafebagProtocol(bagId: String?): LoadSafebagScanResult? {
    val result = Remote.loadSafebagProtocol(bagId)
    return if (result.hasError) null else result
}

/**
 * Tours are passed through with no error check or filtering.
 */
suspend fun loadTours(end: String, start: String): List<Tour> {
    return Remote.loadTours(end, start)
}
}
