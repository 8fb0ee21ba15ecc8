/*
 * Shows a checklist of bag validation results grouped by tour number, with a title bar and a
 * bottom bar of two buttons. CheckListScreen hands the uiState's checkMap to checkListContent,
 * which emits a Header row per tour and a CheckingListItem row per result into the LazyColumn. The
 * bottom bar only forwards clicks: one to the scan navigation callback, the other to the protocol
 * callback followed by checkViewModel.removeScanList().
 */
package de.tormetra.safebagscanner.ui.check

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.tormetra.safebagscanner.models.SafebagValidationResult
import de.tormetra.safebagscanner.ui.AppState

/**
 * Screen entry point; navigation stays with the caller through the two callbacks, and the list is
 * rebuilt from uiState on each recomposition.
 */
@Composable
fun CheckListScreen(
    toScan: () -> Unit,
    toProtokoll: () -> Unit,
    uiState: AppState,
    checkViewModel: CheckViewModel,
) {
    // The LazyColumn takes the Scaffold's innerPadding so the first and last rows are not hidden
    // under the top and bottom bars.
    Scaffold(
        topBar = {ScannerTopAppBar() },
        bottomBar = {CategorizeBottomBar(
            toScan      = toScan,
            toProtokoll =  toProtokoll,
            checkViewModel = checkViewModel)
        },

        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                content = checkListContent(uiState)
            )
        }
    )
}
/**
 * Both buttons get weight 0.9f, so they split the row's width equally whatever their labels.
 */
@Composable
fun CategorizeBottomBar(
    toScan: () -> Unit,
    toProtokoll:() -> Unit,
    checkViewModel: CheckViewModel
)
{
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        FilledTonalButton(
            onClick =
            {
                toScan()
            }, modifier = Modifier
                .weight(0.9f)
                .padding(7.dp),
            colors = ButtonDefaults.filledTonalButtonColors(),
            content =
            {
                Text(text="+ Scan")
            }
        )
        // The spacer takes no width but is 70 dp tall, so the Row, sized by its tallest child, is
        // at least 70 dp high.
        Spacer(Modifier.height(70.dp))
        // On one click this first calls toProtokoll and then removeScanList on the view model, in
        // that order.
        FilledTonalButton(
            onClick = {
                toProtokoll()
                checkViewModel.removeScanList()
            }, modifier = Modifier
                .weight(0.9f).padding(7.dp),
            content =  {
                Text(text= "Start Protokoll")
            }
        )
    }
}
/**
 * One row per bag: location name in bold as the headline and bag number below it.
 */
@Composable
fun CheckingListItem(item: SafebagValidationResult) {

    Column (
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        ListItem(
            headlineContent = {
                Text(
                    text = "${item.locationName}",
                    fontWeight = FontWeight.Bold
                )
            },
            supportingContent = { Text("${item.bagNumber}", style = MaterialTheme.typography.bodyLarge) },
            trailingContent = {
                Spacer(Modifier.weight(2f))
                if (item.isScanned) {
                    // The icon depends only on isScanned: a green check if true, otherwise the red
                    // cross below.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "",
                        tint = Color.Green
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        tint = Color.Red
                    )
                }
            }
        )
    }
    HorizontalDivider()
}
/**
 * Labels a tour's block with a "TourNr : " prefix on the primary container colour; the weighted
 * spacer takes the rest of the width so the text stays at the start.
 */
@Composable
internal fun Header(header: String,
                    modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth()
        .background(MaterialTheme.colorScheme.primaryContainer)
        .padding(8.dp),) {
        Text(text = "TourNr : $header", fontSize = 16.sp,  fontWeight = FontWeight.Bold)
        Spacer(Modifier.weight(1f))

    }

}

/**
 * Title bar with a fixed title on the theme's primary colour.
 */
@Composable
fun ScannerTopAppBar() {
    CenterAlignedTopAppBar(
        title = { Text(text = "Prüfliste") },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
    )
}

/**
 * One header per tour number, followed by that tour's bags.
 */
fun checkListContent(uiState: AppState): LazyListScope.() -> Unit = {
    uiState.checkMap.forEach { (tourNumber, results) ->
        item { Header(tourNumber) }
        // Adds one row per result after its header, so a tour with three results gives four list
        // entries; tours appear in checkMap's iteration order.
        items(results) { CheckingListItem(it) }
    }
}
