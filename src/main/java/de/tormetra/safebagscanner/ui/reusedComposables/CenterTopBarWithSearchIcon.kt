/*
 * Builds the primary-colored top app bars for a screen. The title is a button that shows the start
 * date, and tapping it only sets the shared showDatePicker state to true, so the caller decides
 * how the picker is shown. The navigation slot holds the log-out button, tagged for UI tests. The
 * action slot holds settings and search, and the second variant also adds a filter icon. All
 * actions go back to the caller through callbacks and MutableState, so neither bar holds state of
 * its own.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.R
import java.time.LocalDateTime

/**
 * Nothing here sets showDatePicker back to false, so the caller has to reset it when the picker
 * closes.
 */
@Composable
fun CenterTopBarWithSearchIcon(
    onLogOutBtn: () -> Unit,
    onSettingsClick: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    startDateTime: LocalDateTime,
    onSearchClick: () -> Unit
) {
    // The container uses the theme's primary color, which is why the date text is drawn in
    // onPrimary.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
    CenterAlignedTopAppBar(
        title = {
            TextButton(
                onClick = { showDatePicker.value = true },
                modifier = Modifier.padding(0.dp)
            ) {
                DatePickerButtonContent(startDateTime, showDatePicker)
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onLogOutBtn,
                modifier = Modifier.testTag(stringResource(R.string.logOutBtnTestTag))) { LogOutIcon() }
        },
        actions = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                SettingsIcon(onSettingsClick)
                // The lambda forwards each click to onSearchClick at the time of the click.
                SearchIcon({ onSearchClick() })
            }
        },
        colors = colors,
    )
}


/**
 * This bar works like CenterTopBarWithSearchIcon but puts FilterIcon before settings and passes
 * isFilterOn to it unchanged.
 */
@Composable
fun CenterTopBarWithSearchIconAndFilter(
    onLogOutBtn: () -> Unit,
    onSettingsClick: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    startDateTime: LocalDateTime,
    isFilterOn: MutableState<Boolean>,
    onSearchClick: () -> Unit
) {
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
    CenterAlignedTopAppBar(
        title = {
            TextButton(
                onClick = { showDatePicker.value = true },
                modifier = Modifier.padding(0.dp)
            ) {
                DatePickerButtonContent(startDateTime, showDatePicker)
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onLogOutBtn,
                modifier = Modifier.testTag(stringResource(R.string.logOutBtnTestTag))) { LogOutIcon() }
        },
        actions = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Unlike the first bar, this row packs its icons at the end with no 8 dp gap
                // between them.
                FilterIcon(isFilterOn)
                SettingsIcon(onSettingsClick)
                SearchIcon({ onSearchClick() })
            }
        },
        colors = colors,
    )
}

/**
 * The selected day, with a calendar icon that opens the date picker too.
 */
@Composable
fun DatePickerButtonContent(startDateTime: LocalDateTime, showDatePicker: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The calendar icon sets the same flag as the enclosing TextButton, so either tap opens
        // the picker.
        CalendarIcon { showDatePicker.value = true }
        // Constants.germanDateFormatter decides which parts of startDateTime appear in the title.
        Text(
            text = startDateTime.format(Constants.germanDateFormatter),
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}

@Composable
fun LogOutIcon() {
    // The description comes from a string resource so accessibility services can read a label; the
    // surrounding IconButton handles the click.
    Icon(
        painter = painterResource(id = R.drawable.ic_log_out),
        contentDescription = stringResource(R.string.logOutBtnLabel)
    )
}
