/*
 * Holds a scan-result load's outcome: an error flag, error messages and the SafebagScanResult
 * list.
 */
package de.tormetra.safebagscanner.models

data class LoadSafebagScanResult(
    val hasError: Boolean,
    val errorList: List<String>,
    val result: List<SafebagScanResult>,
)
