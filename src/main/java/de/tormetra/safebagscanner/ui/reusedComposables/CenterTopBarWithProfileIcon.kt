package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CenterAlignedTopAppBar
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

import de.tormetra.safebagscanner.R
import de.tormetra.safebagscanner.ui.protokoll.ProfileIconUserInfoUiParam

import java.time.LocalDateTime

/**
 * "CenterTopBarWithProfileIcon" displays a TopAppBar with these components:
 *  - a button showing the start date that opens the date picker
 *  - a logout button
 *  - a settings icon and a profile icon
 *
 *  - userInfo is the user info shown by the profile icon
 *  - onLogOutBtn is the click listener of the Logout button
 *  - onSettingsClick is the onClick lambda for the settings icon
 *  - showDatePicker controls whether the date picker is shown
 *  - startDateTime is the currently selected start date
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenterTopBarWithProfileIcon(
    userInfo: ProfileIconUserInfoUiParam,
    onLogOutBtn: () -> Unit,
    onSettingsClick: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    startDateTime: LocalDateTime
) {

    // The bar takes the theme's primary colour, so it follows any theme change.
    val topBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary
    )

    // CenterAlignedTopAppBar is an experimental Material3 API, which is why this function needs
    // the opt-in. It keeps the date button centred whatever the widths of the logout icon and the
    // actions.
    CenterAlignedTopAppBar(
        title = {
            TextButton(
                onClick = { showDatePicker.value = true },
                modifier = Modifier.padding(0.dp)
        ) {
                // This button only ever sets showDatePicker to true. Nothing in this bar sets it
                // back to false, so closing the picker is left to the code that reads the state.
                DatePickerButtonContent(startDateTime, showDatePicker)
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onLogOutBtn,
                modifier = Modifier.testTag(stringResource(R.string.logOutBtnTestTag))
            ) {
                // The label comes from a string resource. Tests find the button by its test tag,
                // not by this text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_log_out),
                    contentDescription = stringResource(R.string.logOutBtnLabel)
                )
            }
        },
        actions = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons appear left to right in call order, with 8 dp between them.
                SettingsIcon(onSettingsClick)
                ProfileIcon(userInfo)
            }
        },
        colors = topBarColors
    )
}


/**
 * Like [CenterTopBarWithProfileIcon], with an additional filter icon bound to isFilterOn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenterTopBarWithProfileIconAndFilter(
    userInfo: ProfileIconUserInfoUiParam,
    onLogOutBtn: () -> Unit,
    onSettingsClick: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    startDateTime: LocalDateTime,
    isFilterOn: MutableState<Boolean>
) {

    val topBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary
    )

    CenterAlignedTopAppBar(
        title = {
            TextButton(
                onClick = { showDatePicker.value = true },
                modifier = Modifier.padding(0.dp)
            ) {
                // The filter variant shows the same button content and opens the picker the same
                // way as the plain bar.
                DatePickerButtonContent(startDateTime, showDatePicker)
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onLogOutBtn,
                modifier = Modifier.testTag(stringResource(R.string.logOutBtnTestTag))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_log_out),
                    contentDescription = stringResource(R.string.logOutBtnLabel)
                )
            }
        },
        actions = {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The filter icon reads and writes the caller's isFilterOn state directly.
                // Arrangement.End packs these icons at the end with no added gap.
                FilterIcon(isFilterOn)
                SettingsIcon(onSettingsClick)
                ProfileIcon(userInfo)
            }

        },
        colors = topBarColors
    )
}
