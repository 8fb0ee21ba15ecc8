/*
 * Shows the basic protocol for the current location. The scans in uiState are mapped to list rows,
 * a SearchHandler filters them, and a LazyColumn draws the filtered rows under a search bar. The
 * top bar and the date picker share one showDatePicker state, and a picked day goes out through
 * onDateChange. The data is reloaded through onRefreshData when the screen enters composition.
 */
package de.tormetra.safebagscanner.ui.protokoll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.reusedComposables.CenterTopBarWithProfileIcon
import de.tormetra.safebagscanner.ui.reusedComposables.FloatingScanButton
import de.tormetra.safebagscanner.ui.reusedComposables.SafeBagDatePicker
import de.tormetra.safebagscanner.ui.reusedComposables.SafebagSearchBar
import java.time.LocalDateTime

/**
 * Basic protocol: the day's scans at the current location, with search, date picker, settings,
 * log out and the scan button.
 */
@Composable
fun ProtocolScreen(
    uiState: AppState,
    onLogOutBtn: () -> Unit,
    onScannerButton: () -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
    onSettingsClick: () -> Unit,
    onRefreshData: () -> Unit,
) {
    // Keyed on Unit, the effect runs once each time the screen enters composition, not on the
    // recompositions that new uiState causes.
    LaunchedEffect(Unit) {
        onRefreshData()
    }
    // Remembered so the picker's open flag survives recomposition; the top bar and the picker get
    // this same state object.
    val showDatePicker = remember { mutableStateOf(false) }
    // Mapped again on every recomposition and limited to the current location id: with location 1,
    // a scan at location 2 is dropped, while with a null location id a scan without a location
    // still shows.
    val items = ProtocolScreenUiParamMapper.mapToProtocolListUiParam(uiState.protokoll, uiState.currentLocation?.id).itemList
    // The search bar is always shown here, since this top bar has no search icon.
    val searchHandler = remember(items) { SearchHandler(items).also { it.toggleVisibility() } }
    // The LazyColumn draws the handler's filtered list. Because the handler is remembered by
    // items, it is replaced only when the mapped list differs from the previous one.
    val itemsState by searchHandler.items.collectAsState()
    val searchText by searchHandler.searchText.collectAsState()

    Scaffold(
        topBar = {
            CenterTopBarWithProfileIcon(
                ProtocolScreenUiParamMapper.mapToProfileIconUserInfoUiParam(uiState),
                onLogOutBtn,
                onSettingsClick,
                showDatePicker,
                uiState.startDateTime
            )
        },
        floatingActionButton = { FloatingScanButton(onScannerButton) },
        floatingActionButtonPosition = FabPosition.EndOverlay,
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            SafebagSearchBar(searchHandler, searchText)
            LazyColumn {
                // Rows have no key, so they are identified by position in the filtered list.
                items(itemsState) { ProtocolListItem(it) }
            }
        }
        if (showDatePicker.value) {
            SafeBagDatePicker(showDatePicker, onDateChange, uiState.startDateTime)
        }
    }
}

/**
 * Each row's test tag is its bag id, which the tests use to find a bag's row.
 */
@Composable
fun ProtocolListItem(item: ProtocolListItemUiParam) {
    ListItem(
        headlineContent = { Text(item.bagId, style = MaterialTheme.typography.titleMedium) },
        supportingContent = {
            Row {
                Text(item.date)
                Spacer(Modifier.width(8.dp))
                Text(item.locationName)
            }
        },
        modifier = Modifier.testTag(item.bagId)
    )
    HorizontalDivider()
}
