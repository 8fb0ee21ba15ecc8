/*
 * Shows the scanned bags of one tour, or of all tours for the chosen date, as a searchable list in
 * which bags can be selected and confirmed, and shows one bag's scan history in a dialog.
 * ProtocolWithCheckScreen maps uiState.protokoll to ProtocolCheckListUiParam items, sorts them,
 * seeds the ConfirmationHandler's checked map and wraps the items in a SearchHandler whose
 * filtered list feeds ProtocolCheckList and its ProtocolCheckListItem rows. ConfirmationHandler is
 * the shared selection state: its showCheckboxes flag picks the top bar, the floating button and
 * whether a row tap toggles a check or opens DetailsDialog. Refreshing goes through onRefreshData,
 * both at first composition and on pull-to-refresh.
 */
package de.tormetra.safebagscanner.ui.protocolWithCheck

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.R
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.protokoll.SearchHandler
import de.tormetra.safebagscanner.ui.protokoll.SearchableItem
import de.tormetra.safebagscanner.ui.reusedComposables.CenterTopBarWithBackNavigation
import de.tormetra.safebagscanner.ui.reusedComposables.CenterTopBarWithSearchIcon
import de.tormetra.safebagscanner.ui.reusedComposables.ConfirmDialog
import de.tormetra.safebagscanner.ui.reusedComposables.ConfirmationTopBar
import de.tormetra.safebagscanner.ui.reusedComposables.FloatingScanButton
import de.tormetra.safebagscanner.ui.reusedComposables.SafeBagDatePicker
import de.tormetra.safebagscanner.ui.reusedComposables.SafebagSearchBar
import de.tormetra.safebagscanner.ui.settings.SortingSetting
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import de.tormetra.safebagscanner.ui.theme.AppTheme

/**
 * Entry composable of the screen. With tourId null or "null" it lists all protocol entries for
 * uiState.startDateTime; otherwise it lists only the given tour. Selections, the confirm dialog
 * and the search live in handlers outside this function, so they outlast a single composition.
 */
@Composable
fun ProtocolWithCheckScreen(
    uiState: AppState,
    onBackBtn: () -> Unit,
    onScannerButton: () -> Unit,
    onRefreshData: () -> Unit,
    onSettingsClick: () -> Unit,
    tourId: String? = null,
    onConfirmation: () -> Unit,
    onLogOut: () -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
    onBagClick: (String) -> Unit,
    onConfirmClick: (List<String>) -> Unit,
    onDismiss: () -> Unit,
    scrollState: LazyListState,
) {
    val configuration = LocalConfiguration.current

    // Runs once when first composed and again whenever the configuration object changes, such as
    // on rotation, so every such change reloads the data.
    LaunchedEffect(configuration) {
        onRefreshData()
    }

    // The literal string "null" is handled exactly like a missing tourId.
    val isTourIdNull = tourId == null || tourId == "null"

    val showDatePicker = remember { mutableStateOf(false) }
    val isDetailsDialogVisible = remember { mutableStateOf(false) }

    // In tour mode tourId must be a decimal integer string, because toInt throws on anything else;
    // filterNotNull then drops entries the mapper could not turn into items.
    val items: List<ProtocolCheckListUiParam> = if (isTourIdNull) {
        ProtocolCheckListUiParamMapper.mapToProtocolCheckListUiParam(
            uiState.protokoll,
            date = uiState.startDateTime,
        )
    } else {
        ProtocolCheckListUiParamMapper.mapToProtocolCheckListUiParam(
            uiState.protokoll,
            tourId!!.toInt(),
            date = uiState.startDateTime,
        )
    }.filterNotNull().run {
        // ALPHABETICAL orders by location; every other setting orders newest first by parsing
        // fullTimeString as an OffsetDateTime. An item without a time string is ranked at the
        // current moment, so it lands above items stamped in the past.
        when (uiState.sortingSetting) {
            SortingSetting.ALPHABETICAL -> sortedBy { it.location }
            else -> sortedByDescending {
                OffsetDateTime.parse(
                    it.fullTimeString ?: LocalDateTime.now().format(Constants.timestampFormatter)
                )
            }
        }
    }

    val confirmationHandler = uiState.confirmationHandler
    val checkedBagsState by confirmationHandler.checkedBags.collectAsState()

    // The checked map is seeded from the items only while no bag is checked, that is when it is
    // empty or every value is false. Once at least one bag is true, recomposition keeps the user's
    // selection instead of resetting it.
    if (checkedBagsState.filterValues { it }.isEmpty()) {
        confirmationHandler.initCheckedBags(items)
    }

    // Read again after the possible seeding; this map is the one handed down to the rows and
    // checkboxes.
    val checkedBags by confirmationHandler.checkedBags.collectAsState()

    // Remembered while the sorted items stay the same, so search text and visibility survive
    // recomposition; new items bring a new SearchHandler.
    val searchHandler = remember(items) { SearchHandler(items) }
    // The SearchHandler's filtered list, not the full sorted list, is what the LazyColumn renders,
    // so row indices refer to positions in this filtered list.
    val itemsState by searchHandler.items.collectAsState()
    val searchText by searchHandler.searchText.collectAsState()

    Scaffold(
        topBar = {
            TopBar(
                confirmationHandler,
                onBackBtn,
                isTourIdNull,
                uiState,
                onSettingsClick,
                onLogOut,
                showDatePicker,
                searchHandler,
            )
        },
        floatingActionButton = {
            if (confirmationHandler.showCheckboxes.value) {
                // In selection mode the floating action is the confirm button; its count state
                // controls whether it is enabled.
                ConfirmButton(
                    onConfirm = { confirmSelectedBags(onConfirmClick, confirmationHandler) },
                    numberOfSelectedBags = confirmationHandler.numberOfSelectedBags
                )
            } else {
                // Outside selection mode the floating action opens the scanner.
                FloatingScanButton(onScannerButton)
            }
        },
        floatingActionButtonPosition = FabPosition.EndOverlay,
    ) { innerPadding ->
        val state = rememberPullToRefreshState()

        Box(
            Modifier
                .padding(innerPadding)
                .nestedScroll(state.nestedScrollConnection), Alignment.TopStart
        ) {
            // A pull sets isRefreshing; the effect starts once on entering this branch. Because
            // onRefreshData returns Unit and is not suspending, endRefresh runs as soon as the
            // call returns, which clears isRefreshing and removes the effect.
            if (state.isRefreshing) {
                LaunchedEffect(true) {
                    refreshEffect(onRefreshData, state)
                }
            }

            Column() {
                SafebagSearchBar(searchHandler, searchText)
                ProtocolCheckList(
                    itemsState,
                    confirmationHandler,
                    checkedBags,
                    isDetailsDialogVisible,
                    onBagClick,
                    uiState.statusToSend,
                    uiState.idsOfChangedItems,
                    scrollState,
                )
            }

            // Drawn after the list inside the Box, so the refresh indicator sits on top of the
            // list at the top centre.
            PullToRefreshContainer(
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
            )

            // Gets the same handler whose dialog flag confirmSelectedBags toggles, plus the
            // confirm and dismiss callbacks.
            ConfirmDialog(
                confirmationHandler,
                onConfirmation,
                onDismiss,
                "Möchten Sie die ausgewählten Geldsäcke bestätigen?"
            )

            // The date picker writes back through onDateChange and closes itself through the
            // shared showDatePicker flag.
            if (showDatePicker.value) {
                SafeBagDatePicker(showDatePicker, onDateChange, uiState.startDateTime)
            }

            // The dialog maps whatever uiState.protocolById holds at this composition; a row tap
            // calls onBagClick right before it sets the flag that opens it.
            if (isDetailsDialogVisible.value) {
                DetailsDialog(
                    isDetailsDialogVisible,
                    ProtocolCheckListUiParamMapper.mapAllToProtocolCheckListUiParam(uiState.protocolById)
                )
            }
        }
    }
}

/**
 * Renders the rows in the given order. Each row's index is its position in items and is used as
 * the key into checkedBagsState and the handler's checked values.
 */
@Composable
fun ProtocolCheckList(
    items: List<ProtocolCheckListUiParam>,
    confirmationHandler: ConfirmationHandler,
    checkedBagsState: Map<Int, Boolean>,
    isDialogVisible: MutableState<Boolean>,
    onBagClick: (String) -> Unit,
    statusToSend: SafebagScanStatus,
    idsOfChangedItems: MutableState<List<String>>,
    scrollState: LazyListState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 4.dp),
        state = scrollState,
    ) {
        // itemsIndexed supplies the position that becomes the selection key for the row.
        itemsIndexed(items) { index, item ->
            ProtocolCheckListItem(
                item,
                confirmationHandler,
                index,
                checkedBagsState,
                isDialogVisible,
                onBagClick,
                statusToSend,
                idsOfChangedItems,
            )
        }
    }
}

/**
 * One bag row. A long press enters selection through the handler, a tap either toggles the row's
 * check or opens the details, and a row whose bagId is in idsOfChangedItems is briefly
 * highlighted.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProtocolCheckListItem(
    param: ProtocolCheckListUiParam,
    confirmationHandler: ConfirmationHandler,
    index: Int,
    checkedBagsState: Map<Int, Boolean>,
    isDialogVisible: MutableState<Boolean>,
    onBagClick: (String) -> Unit,
    statusToSend: SafebagScanStatus,
    idsOfChangedItems: MutableState<List<String>>,
) {
    // Highlighted rows animate to primaryContainer and to 1.1 times their size over 1500 ms, then
    // back once the id list is cleared.
    val isHighlighted = idsOfChangedItems.value.contains(param.bagId)

    val backgroundColor by animateColorAsState(
        targetValue = if (isHighlighted)
            MaterialTheme.colorScheme.primaryContainer
        else
            MaterialTheme.colorScheme.background,
        animationSpec = tween(durationMillis = 1500, easing = Ease),
        label = "colorAnimation"
    )

    val shadowSize by animateFloatAsState(
        targetValue = if (isHighlighted) 1.1f else 1f,
        animationSpec = tween(durationMillis = 1500, easing = Ease),
        label = "shadowAnimation"
    )

    // Keyed on whether this row is in the changed list. After 1500 ms the whole list is replaced
    // by an empty one, which clears the highlight of every row at once. Example: with ids A and B,
    // whichever effect finishes first empties the list; the other row's key flips to false, so its
    // effect is cancelled and restarted, and that restart does nothing.
    LaunchedEffect(idsOfChangedItems.value.contains(param.bagId)) {
        if (idsOfChangedItems.value.contains(param.bagId)) {
            delay(1500) // Animation für 1,5 Sekunden
            idsOfChangedItems.value = mutableListOf() // Nach der Animation zurücksetzen
        }
    }
    // Long press always hands the row to onLongPress with its index and statusToSend. A tap in
    // selection mode flips the stored checked value at this index; outside it, the tap loads the
    // bag and opens the details dialog.
    ListItem(
        headlineContent = { Text(text = param.location, style = MaterialTheme.typography.titleMedium) },
        modifier = Modifier
            .combinedClickable(
                onLongClick = {
                    confirmationHandler.onLongPress(
                        param = param,
                        index = index,
                        true,
                        statusToSend = statusToSend
                    )
                },
                onClick = {
                    if (confirmationHandler.showCheckboxes.value) {
                        // Negates the handler's own stored value rather than the checkedBagsState
                        // snapshot this row was composed with.
                        confirmationHandler.setCheckedValue(
                            index = index,
                            value = !confirmationHandler.getCheckedValue(index),
                            param = param,
                            statusToSend = statusToSend
                        )
                    } else {
                        // onBagClick runs before the flag is set, so the caller can load the bag
                        // before the dialog composes.
                        onBagClick(param.bagId)
                        isDialogVisible.value = true
                    }
                },
            )
            .testTag(param.bagId)
            .padding(2.dp)
            .scale(shadowSize),
        supportingContent = {
            ListItemSuppContent(
                bagId = param.bagId,
                date = param.date,
                person = param.person,
                lastLocation = param.lastLocation,
                time = param.time,
            )
        },
        leadingContent = {
            if (
                confirmationHandler.showCheckboxes.value &&
                confirmationHandler.checkStatus(param.status, statusToSend)
            ) {
                // The checkbox appears only in selection mode and only when checkStatus accepts
                // the bag's status for statusToSend; a missing map entry is shown unchecked.
                Checkbox(
                    checked = checkedBagsState[index] ?: false,
                    onCheckedChange = {
                        onCheckboxChange(
                            confirmationHandler,
                            index,
                            param,
                            statusToSend
                        )
                    },
                    modifier = Modifier.testTag(stringResource(R.string.checkboxTestTag) + param.bagId)
                )
            }
        },
        trailingContent = { StatusIcon(param.status) },
        colors = ListItemDefaults.colors(
            containerColor = backgroundColor
        ),
        shadowElevation = 2.dp, // Schattenhöhe
    )
}

/**
 * Four icon-and-text lines: bag id, date and time, last location and person.
 */
@Composable
fun ListItemSuppContent(
    bagId: String,
    date: String?,
    person: String,
    lastLocation: String,
    time: String?
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(Icons.Default.Pin, contentDescription = "bagId")
            Text(text = bagId, style = MaterialTheme.typography.titleSmall)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(Icons.Filled.Schedule, contentDescription = "timestamp")
            // date and time are nullable; string templates print a missing value as "null".
            Text(text = "$date $time", style = MaterialTheme.typography.titleSmall)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(Icons.Filled.LocationOn, contentDescription = "location")
            Text(text = lastLocation, style = MaterialTheme.typography.titleSmall)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(Icons.Filled.Person, contentDescription = "person")
            Text(text = person, style = MaterialTheme.typography.titleSmall)
        }
    }
}

/**
 * One status label, a primary-tinted icon above small text, filling a quarter of the available
 * width.
 */
@Composable
fun Status(text: String, icon: ImageVector) {
    Column(
        modifier = Modifier.fillMaxWidth(.25f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "check",
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(text = text, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Maps every SafebagScanStatus constant to a German label and an icon; ARRIVED and COUNTED share
 * the same icon and differ only in the label.
 */
@Composable
fun StatusIcon(status: SafebagScanStatus) {
    when (status) {
        SafebagScanStatus.CREATED -> Status("Erstellt", Icons.Filled.CreateNewFolder)
        SafebagScanStatus.TRAVELLING -> Status("Unterwegs", Icons.Filled.LocalShipping)
        SafebagScanStatus.LOST -> Status("Verloren", Icons.Filled.Warning)
        SafebagScanStatus.ARRIVED -> Status("Angekommen", Icons.Filled.CheckCircle)
        SafebagScanStatus.COUNTED -> Status("Gezählt", Icons.Filled.CheckCircle)
        SafebagScanStatus.UNKNOWN__ -> Status("Unbekannt", Icons.Filled.QuestionMark)
        SafebagScanStatus.IN_CLARIFICATION -> Status("In Klärung", Icons.Filled.Info)
    }
}

/**
 * Disabled while the count is zero; the label shows the count, for example "Bestätigen (3)" with
 * three bags selected.
 */
@Composable
fun ConfirmButton(onConfirm: () -> Unit, numberOfSelectedBags: State<Int>) {
    ElevatedButton(
        onClick = onConfirm,
        modifier = Modifier.testTag(stringResource(R.string.confirmButtonTestTag)),
        enabled = numberOfSelectedBags.value > 0,
        shape = RoundedCornerShape(100f),
        colors = ButtonDefaults.buttonColors(containerColor = FloatingActionButtonDefaults.containerColor),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 12.dp
        ),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                Text(
                    text = "Bestätigen (" + (numberOfSelectedBags.value) + ")",
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
    )
}

/**
 * In tour mode the back-navigation bar with a search toggle is shown whether or not selection is
 * active. Without a tour, selection mode shows ConfirmationTopBar, whose action toggles checkbox
 * visibility; otherwise the bar carries logout, settings, the date picker flag and the search
 * toggle.
 */
@Composable
fun TopBar(
    confirmationHandler: ConfirmationHandler,
    onBackBtn: () -> Unit,
    isTourIdNull: Boolean,
    uiState: AppState,
    onSettingsClick: () -> Unit,
    onLogOut: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    searchHandler: SearchHandler<out SearchableItem>,
) {
    when {
        confirmationHandler.showCheckboxes.value -> {
            if (!isTourIdNull) {
                CenterTopBarWithBackNavigation(onBackBtn, { searchHandler.toggleVisibility() })
            } else {
                ConfirmationTopBar( { confirmationHandler.toggleCheckboxVisibility() })
            }
        }
        else -> {
            if (!isTourIdNull) {
                CenterTopBarWithBackNavigation(onBackBtn, { searchHandler.toggleVisibility() })
            } else {
                CenterTopBarWithSearchIcon(
                    onLogOut,
                    onSettingsClick,
                    showDatePicker,
                    uiState.startDateTime,
                    { searchHandler.toggleVisibility() },
                )
            }
        }
    }
}

/**
 * Preview of an empty AppTheme; it renders no screen content.
 */
@Preview(showBackground = true)
@Composable
fun Preview() {
    AppTheme {

    }
}

/**
 * Refreshes the data and then stops the pull indicator, in that order.
 */
suspend fun refreshEffect(onRefreshData: () -> Unit, state: PullToRefreshState) {
    onRefreshData()
    state.endRefresh()
}

/**
 * Checkbox path for the same toggle that a row tap does in selection mode.
 */
fun onCheckboxChange(
    confirmationHandler: ConfirmationHandler,
    index: Int,
    param: ProtocolCheckListUiParam,
    statusToSend: SafebagScanStatus
) {
    confirmationHandler.setCheckedValue(index, !confirmationHandler.getCheckedValue(index), param, statusToSend)
}

/**
 * Hands the selected bag ids on and opens the confirm dialog.
 */
fun confirmSelectedBags(onConfirmClick: (List<String>) -> Unit, confirmationHandler: ConfirmationHandler) {
    // toList gives the callback its own list of the ids selected at this moment.
    onConfirmClick(confirmationHandler.selectedItemBagIds.toList())
    // This is a toggle, so it opens the dialog only when the dialog is closed at the time of the
    // call.
    confirmationHandler.toggleIsDialogVisible()
}

/**
 * A bag's history: one row per scan.
 */
@Composable
fun DetailsDialog(isDialogVisible: MutableState<Boolean>, items: List<ProtocolCheckListUiParam>) {
    // Dismissing outside the dialog and pressing "Schließen" both just clear the visibility flag.
    // The title is the first entry's bagId, or empty when there are no entries.
    AlertDialog(
        onDismissRequest = { isDialogVisible.value = false },
        confirmButton = {
            TextButton(onClick = { isDialogVisible.value = false }) { Text(text = "Schließen") }
        },
        title = { Text(text = items.firstOrNull()?.bagId ?: "") },
        text = {
            LazyColumn {
                // One row per mapped entry, in the order mapAllToProtocolCheckListUiParam returns
                // them, each showing date, time and person together with its status icon.
                items(items) { item ->
                    ListItem(
                        headlineContent = { Text(text = item.location) },
                        supportingContent = { Text(text = "${item.date} ${item.time} ${item.person}") },
                        trailingContent = { StatusIcon(item.status) }
                    )
                }
            }
        }
    )
}
