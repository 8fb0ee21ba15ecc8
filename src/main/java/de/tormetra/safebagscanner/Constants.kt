/*
 * Holds shared formatters and a regex used to read and display values.
 */
package de.tormetra.safebagscanner

import java.time.format.DateTimeFormatter

object Constants  {
    /**
     * Matches a run of exactly twenty digits; find() accepts longer text containing such a run,
     * while matches() needs the whole input to be twenty digits.
     */
    val pattern = Regex("\\d{20}")
    val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val germanDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy")
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
}
