/*
 * Shows a Material 3 date picker dialog while the caller-owned showDatePicker flag is true,
 * starting from currentDate, and reports the chosen day through onDateChange. The confirm button,
 * the cancel button and dismissing outside the dialog all clear the flag, which hides the dialog
 * on the next recomposition. Only confirm calls the callback. Dates go to epoch milliseconds and
 * back in UTC.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

@Composable
fun SafeBagDatePicker(showDatePicker : MutableState<Boolean>, onDateChange: (LocalDateTime) -> Unit,
                        currentDate: LocalDateTime) {
    if (showDatePicker.value) {

        // Treating currentDate as UTC matches longToLocalDateTime. For example, a midnight value
        // one day past the epoch start becomes 86400000 ms and maps back to the same
        // LocalDateTime.
        val initialSelectedDate = currentDate.toInstant(ZoneOffset.UTC).toEpochMilli()
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialSelectedDate,
            selectableDates = PastOrPresentSelectableDates
        )

        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                FilledTonalButton(
                    onClick = {
                        val dateMillis = longToLocalDateTime(datePickerState.selectedDateMillis)
                        onDateChange(dateMillis)
                        showDatePicker.value = false
                    }

                ) { Icon(imageVector = Icons.Default.Check, contentDescription = "confirm") }

            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDatePicker.value = false
                    }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "cancel")
                }
            }
        ) {
            DatePicker(
                state = datePickerState,
            )
        }
    }

}

/**
 * Converts picker milliseconds to a UTC LocalDateTime. A null value, meaning nothing is selected,
 * gives the current local time instead.
 */
fun longToLocalDateTime(epochMillis: Long?) : LocalDateTime {
    val date = if (epochMillis != null)  { Instant.ofEpochMilli(epochMillis).atZone(ZoneOffset.UTC).toLocalDateTime() } else { LocalDateTime.now() }
    return date
}
