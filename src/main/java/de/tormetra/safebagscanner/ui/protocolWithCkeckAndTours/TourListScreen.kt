package de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.reusedComposables.CenterTopBarWithSearchIcon
import de.tormetra.safebagscanner.ui.reusedComposables.FloatingScanButton
import de.tormetra.safebagscanner.ui.reusedComposables.SafeBagDatePicker
import java.time.LocalDateTime

@Composable
fun TourListScreen(
    uiState: AppState,
    onLogOutBtn: () -> Unit,
    onScannerButton: () -> Unit,
    onRefreshData: () -> Unit,
    onTourClick: (Int) -> Unit,
    onSettingsClick: () -> Unit,
    onConfirmation: (List<SafebagScanResult>, Int) -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
) {
    // Reload the data whenever the configuration changes
    val configuration = LocalConfiguration.current
    // Keyed on the configuration and the start date, so the refresh runs on first composition and
    // again whenever the configuration object changes, e.g. on rotation, or another day is picked.
    LaunchedEffect(configuration, uiState.startDateTime) {
        onRefreshData()
    }

    // Shared with every TourItem and with Dialog, so a long press on any item opens the single
    // confirmation dialog.
    val isDialogVisible = remember { mutableStateOf(false) }
    // Holds the tour id set by the last long press; 0 is only the starting value and is read by
    // the dialog's confirm button, which matches it against the tour id.
    val longPressedTourId: MutableIntState = remember { mutableIntStateOf(0) }
    val showDatePicker =  remember { mutableStateOf(false) }

    // Scaffold with FAB
    Scaffold(
        topBar = {
            CenterTopBarWithSearchIcon(
                onLogOutBtn,
                onSettingsClick,
                showDatePicker,
                uiState.startDateTime,
                { }
            )
        },
        floatingActionButton = { FloatingScanButton(onScannerButton) },
        floatingActionButtonPosition = FabPosition.EndOverlay,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {

                // Rebuilt on each recomposition from the current tours and start date, so the list
                // follows uiState without extra state.
                val list = TourListItemUiParamMapper.mapToTourItemUiParam(uiState.tours, uiState.startDateTime)
                TourList(onRefreshData, list, onTourClick, isDialogVisible, longPressedTourId)
                if (showDatePicker.value) {
                    SafeBagDatePicker(showDatePicker, onDateChange, uiState.startDateTime)
                }
                // Always composed; Dialog itself returns nothing unless isDialogVisible is true.
                Dialog("Wollen Sie alle Säcke dieser Tour bestätigen?", isDialogVisible, uiState, longPressedTourId, onConfirmation)
            }
        }
    )
}

/**
 * This composable is used to display all tours
 *
 * @param onRefreshData The request to refresh all screen data
 * @param tours The Tour-list
 * @param onTourClick The action invoked when clicking on a tour item
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TourList(
    onRefreshData: () -> Unit,
    tours: List<TourItemUiParam>,
    onTourClick: (Int) -> Unit,
    isDialogVisible: MutableState<Boolean>,
    longPressedTourId: MutableIntState,
){
    // Runs once when TourList enters composition, not on every recomposition.
    LaunchedEffect(true) {
        onRefreshData()
    }
    val pullRefreshState = rememberPullToRefreshState()

    // The effect is only in composition while refreshing; key true means it starts once per pull
    // and leaves composition after endRefresh.
    if(pullRefreshState.isRefreshing){
        LaunchedEffect(true) {
            onRefreshData()
            Log.d("pullRefreshState", "Refreshing protocol")
            // Ends the indicator right after requesting data; it does not wait for the reload to
            // finish.
            pullRefreshState.endRefresh()
        }
    }

    // The nested scroll connection lets the pull gesture on the LazyColumn drive the refresh
    // indicator.
    Box(
        modifier = Modifier.nestedScroll(pullRefreshState.nestedScrollConnection)
    ) {
        LazyColumn (
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            items(tours) { tour ->
                TourItem(tour, onTourClick,isDialogVisible, longPressedTourId)
            }
        }
        // Drawn after the list so the indicator sits on top of the items.
        PullToRefreshContainer(
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * This composable shows all the information of a single tour
 *
 * @param item All information of the tour
 * @param onTourClick The action invoked when clicking on a tour item
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun TourItem(
    item: TourItemUiParam,
    onTourClick: (Int) -> Unit,
    isDialogVisible: MutableState<Boolean>,
    longPressedTourId: MutableIntState,
){

    // A tap opens the tour; a long press stores its id and opens the confirm dialog instead of
    // navigating.
    val modifier = Modifier.combinedClickable(
        onLongClick = {
            // Remember the tour and ask for confirmation
            longPressedTourId.intValue = item.id
            isDialogVisible.value = true
        },
        onClick = {
            onTourClick(item.id)
        },
    )

    ListItem(
        headlineContent = { Row{
            Text(item.number)
            Text(item.name)
        } },
        modifier = modifier,
        supportingContent = { Column {
            Text(item.stops)
            Text(item.expectedBags)
            Text(item.arrivedBags)
        } },
        leadingContent = {
            TourStatusIcon(item.status)
        },
        trailingContent = {
            androidx.compose.material3.IconButton(
                onClick = {
                    onTourClick(item.id)
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = "Localized description",
                    )
                }
            )
        },
        shadowElevation = 2.dp
    )
}

/**
 * This composable is used to display an icon indicating the progress of a tour
 *
 * @param status The status of the tour
 */
@Composable
fun TourStatusIcon(status: TourStatus){
    // WARNING wins in this order; any status other than WARNING or DONE gets no icon.
    if (status == TourStatus.WARNING){
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = "warning",
            tint = MaterialTheme.colorScheme.error
        )
    }
    else if (status == TourStatus.DONE){
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = "Check",
            tint = MaterialTheme.colorScheme.primary
        )
    }
    else{
        // Keeps the same 24dp width as the icons so rows without an icon stay aligned.
        Spacer(Modifier.size(24.dp))
    }
}

@Composable
fun Dialog(
    text: String,
    isDialogVisible: MutableState<Boolean>,
    uiState: AppState,
    longPressedTourId: MutableIntState,
    onConfirmation: (List<SafebagScanResult>, Int) -> Unit
) {
    if (isDialogVisible.value) {
        // Tapping outside, cancelling or confirming all close the dialog by clearing the shared
        // flag.
        AlertDialog(
            onDismissRequest = {
                isDialogVisible.value = false
            },
            confirmButton = {
                FilledTonalButton(
                    onClick = {
                        val tour = uiState.tours.find { tour -> tour.id == longPressedTourId.value }
                        if (tour != null) {
                            // The latest scan of each bag is handed on with the tour id; the
                            // caller keeps that tour's bags not yet in the status to send.
                            val bagsToConfirm = uiState.protokoll.groupBy { it.bagId }.map { it.value.last() }
                            onConfirmation(bagsToConfirm, tour.id)
                        }
                        isDialogVisible.value = false
                    },
                    content = {
                        Text(
                            text = "OK",
                            fontSize = 18.sp
                        )
                    }
                )
            },
            dismissButton = {
                TextButton(onClick = { isDialogVisible.value = false }) {
                    Text(
                        "Abbrechen",
                        fontSize = 18.sp
                    )
                }
            },
            text = {
                Text(
                    text,
                )
            },
        )
    }
}
