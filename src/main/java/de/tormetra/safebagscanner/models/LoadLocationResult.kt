/*
 * Holds a location load's outcome: an error flag, error messages and the loaded Location list.
 */
package de.tormetra.safebagscanner.models

data class LoadLocationResult(
    val hasError: Boolean,
    val errorList: List<String>,
    val result: List<Location>,
)
