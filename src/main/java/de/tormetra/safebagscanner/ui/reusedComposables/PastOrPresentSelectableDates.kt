/*
 * Limits a Material 3 date picker to dates and years no later than now, checking against the clock
 * on every call.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
object PastOrPresentSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return utcTimeMillis <= System.currentTimeMillis()
    }

    override fun isSelectableYear(year: Int): Boolean {
        // LocalDate.now() uses the default time zone, while dates arrive as UTC milliseconds.
        return year <= LocalDate.now().year
    }
}
