/*
 * Builds the settings screen in Compose: a scaffold with a top bar, a centered floating button and
 * a column of four sections for location, screen variant, sent status and sorting. Each section
 * reads its current value from AppState and reports a new choice only through the callback passed
 * down from SettingsScreen. The screen holds no settings of its own, only remembered UI flags for
 * dropdown expansion and radio selection. The three DropDownMenu overloads share one pattern: a
 * remembered expanded flag is opened by SelectedDropDownItem and closed on dismiss, and a
 * fixed-size LazyColumn holds the items.
 */
package de.tormetra.safebagscanner.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.rounded.QrCode
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.tormetra.safebagscanner.R
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.protokoll.ProtocolScreenUiParamMapper

import de.tormetra.safebagscanner.ui.theme.AppTheme

/**
 * Passes each callback unchanged to its section, so the caller owns every state change. The
 * floating button and the top bar both receive the same onSettingsClick.
 */
@Composable
fun SettingsScreen(
    uiState: AppState,
    onLogOutBtn: () -> Unit,
    onSettingsClick: () -> Unit,
    onUpdateLocation: (Location) -> Unit,
    onUpdateScreenSetting: (ScreenVariant) -> Unit,
    onUpdateStatus: (SafebagScanStatus) -> Unit,
    onUpdateSortingSetting: (SortingSetting) -> Unit
) {
    // The content lambda's padding is applied before the extra 16dp top padding, so the sections
    // start below the top bar and do not sit under it.
    Scaffold(
        topBar = {
            SettingsTopBar(
                ProtocolScreenUiParamMapper.mapToProfileIconUserInfoUiParam(uiState),
                onLogOutBtn,
                onSettingsClick
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = onSettingsClick
            ) {
                // The second argument is the icon's content description, which accessibility
                // services read aloud.
                Icon(Icons.Rounded.QrCode, "qr-code-scanner")
                Text(
                    stringResource(R.string.zurck_zum_scanner),
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This runs on every recomposition of the column, so a change to locations or
            // currentLocation in uiState shows up in the dropdown right away.
            val locationUiParamState = LocationSettingUiParamMapper.mapToLocationSettingUiParam(
                uiState.locations,
                uiState.currentLocation
            )
            LocationSetting(
                locationUiParamState,
                onUpdateLocation
            )
            ScreenSetting(
                uiState,
                onUpdateScreenSetting
            )
            StatusSetting(
                uiState,
                onUpdateStatus
            )
            // Unlike the other sections, this one takes the callback first and the state second.
            SortingSetting(
                onUpdateSortingSetting,
                uiState
            )
        }
    }
}

/**
 * The location list and the current location arrive already mapped into a LocationSettingUiParam,
 * so this composable does no lookups itself.
 */
@Composable
fun LocationSetting(
    locations: LocationSettingUiParam,
    onUpdateLocation: (Location) -> Unit
) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Standort:",
            style = MaterialTheme.typography.headlineMedium
        )
        DropDownMenu(
            locations,
            onUpdateLocation
        )
    }
}

@Composable
fun ScreenSetting(
    uiState: AppState,
    onUpdateScreenSetting: (ScreenVariant) -> Unit
) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Variante:",
            style = MaterialTheme.typography.headlineMedium
        )
        // Only the variant's title string goes into the UI param, so the menu header shows text
        // and no ScreenVariant object.
        DropDownMenu(
            ScreenVariantUiParam(currentVariant = uiState.screenVariant.title),
            onUpdateScreenSetting
        )
    }
}

@Composable
fun StatusSetting(
    uiState: AppState,
    onUpdateStatusSetting: (SafebagScanStatus) -> Unit
) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Gesendeter Status:",
            style = MaterialTheme.typography.headlineMedium
        )
        // The status is first turned into its print name by SafeBagStatusMapper, and the header
        // shows that name, not the raw SafebagScanStatus.
        DropDownMenu(
            StatusSettingUiParam(currentStatus = SafeBagStatusMapper.mapToStatusPrintName(uiState.statusToSend)),
            onUpdateStatusSetting
        )
    }
}

@Composable
fun SortingSetting(onUpdateSortingSetting: (SortingSetting) -> Unit, uiState: AppState) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Sortierung:",
            style = MaterialTheme.typography.headlineMedium
        )
        SortingRadioButtons(onUpdateSortingSetting, uiState)
    }
}

/**
 * The Kotlin compiler picks this overload from the LocationSettingUiParam argument. The header
 * title is currentLocation?.name, which is null when no location is set.
 */
@Composable
private fun DropDownMenu(
    param: LocationSettingUiParam,
    onUpdateLocation: (Location) -> Unit
) {
    // remember keeps the flag across recompositions but not across a configuration change, so a
    // rotation closes the menu.
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }
    Box {
        SelectedDropDownItem(
            title = param.currentLocation?.name,
            isDropDownExpanded
        )
        DropdownMenu(
            expanded = isDropDownExpanded.value,
            onDismissRequest = { isDropDownExpanded.value = false }
        ) {
            // The fixed 300 by 450 dp box gives the LazyColumn a bounded height inside the menu's
            // own scrolling column.
            Box(modifier = Modifier.size(300.dp, 450.dp)) {
                // LocationMenuItems is called here to build the item lambda. It receives the
                // expanded flag and the callback, so item clicks can reach both.
                LazyColumn(
                    content = LocationMenuItems(param, isDropDownExpanded, onUpdateLocation)
                )
            }
        }
    }
}

/**
 * Same pattern as the location menu, picked by the ScreenVariantUiParam argument. The box here is
 * only 250 dp tall.
 */
@Composable
fun DropDownMenu(
    param: ScreenVariantUiParam,
    onUpdateScreenSetting: (ScreenVariant) -> Unit
) {
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }
    Box {
        SelectedDropDownItem(
            title = param.currentVariant,
            isDropDownExpanded
        )
        DropdownMenu(
            expanded = isDropDownExpanded.value,
            onDismissRequest = { isDropDownExpanded.value = false }
        ) {
            Box(modifier = Modifier.size(300.dp, 250.dp)) {
                LazyColumn(
                    content = ScreenVariantMenuItems(param, isDropDownExpanded, onUpdateScreenSetting)
                )
            }
        }
    }
}

/**
 * Picked by the StatusSettingUiParam argument; the items come from StatusMenuItems.
 */
@Composable
fun DropDownMenu(
    param: StatusSettingUiParam,
    onUpdateStatus: (SafebagScanStatus) -> Unit
) {
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }
    Box {
        SelectedDropDownItem(
            title = param.currentStatus,
            isDropDownExpanded
        )
        DropdownMenu(
            expanded = isDropDownExpanded.value,
            onDismissRequest = { isDropDownExpanded.value = false }
        ) {
            Box(modifier = Modifier.size(300.dp, 250.dp)) {
                LazyColumn(
                    content = StatusMenuItems(param, isDropDownExpanded, onUpdateStatus)
                )
            }
        }
    }
}

@Composable
fun SelectedDropDownItem(title: String?, isDropDownExpanded: MutableState<Boolean>) {
    ListItem(
        headlineContent = {
            Text(
                text = title.toString(),
                style = MaterialTheme.typography.headlineMedium,
                textDecoration = TextDecoration.Underline
            )
        },
        modifier = Modifier
            .clickable { isDropDownExpanded.value = true }
            .testTag(title.toString()),
        trailingContent = {
            Icon(
                Icons.Filled.ArrowDropDown,
                "contentDescription"
            )
        },
        shadowElevation = 2.dp,
    )
}

@Composable
fun SortingRadioButtons(onUpdateSortingSetting: (SortingSetting) -> Unit, uiState: AppState) {
    // The flags are remembered per uiState.sortingSetting, so a later change to it, such as restored
    // settings, moves the selection too; clicks here update it at once.
    val state = remember(uiState.sortingSetting) {
        // The list holds one flag per enum entry in declaration order, so state[index] belongs to
        // SortingSetting.entries[index].
        SortingSetting.entries.map {
            mutableStateOf(
                it == uiState.sortingSetting
            )
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index from forEachIndexed is used both to read the flag and to map the click back to
        // a SortingSetting.
        SortingSetting.entries.forEachIndexed { index, sorting ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // On click, every flag is cleared before the clicked one is set, which keeps
                // exactly one button selected. The value reported comes from
                // mapIndexToSortingSetting(index), not from sorting. It matches the label only
                // while the entry order and that mapping agree.
                RadioButton(
                    selected = state[index].value,
                    onClick = {
                        state.forEach { flag -> flag.value = false }
                        state[index].value = true
                        onUpdateSortingSetting(mapIndexToSortingSetting(index))
                    })
                Text(text = sorting.title, style = MaterialTheme.typography.headlineMedium)
            }
        }
    }
}

/**
 * Maps a radio index to a sorting choice: 0 gives ALPHABETICAL and 1 gives LATEST. Any other
 * index, such as 5 or -1, falls back to ALPHABETICAL and never throws.
 */
fun mapIndexToSortingSetting(index: Int): SortingSetting {
    return when(index) {
        0 -> SortingSetting.ALPHABETICAL
        1 -> SortingSetting.LATEST
        else -> SortingSetting.ALPHABETICAL
    }
}

/**
 * Renders on a Pixel 6 Pro frame with a background. The AppTheme body is empty, so only the themed
 * background appears.
 */
@Preview(
    showBackground = true, device = Devices.PIXEL_6_PRO
)
@Composable
fun Preview() {
    AppTheme {

    }
}
