/*
 * Tests the tour variant. The list shows the day's tours with their arrived counts, a tour opens
 * its bag list, and a long press confirmed with OK saves that tour's bags and opens its check
 * list. The saves are checked on the stub server, and the arrived count is expected to rise
 * afterwards. Two direct tests check that the tour mapper keeps only the given day's tours, and
 * that CheckViewModel groups validation results by tour number.
 */
package de.tormetra.safebagscanner

import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import de.tormetra.safebagscanner.models.SafeBagScanItem
import de.tormetra.safebagscanner.models.SafebagValidationResult
import de.tormetra.safebagscanner.models.Tour
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.check.CheckViewModel
import de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours.TourListItemUiParamMapper
import de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours.TourStatus
import java.time.LocalDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Effects run on a queued dispatcher, as on a device (see ProtocolTest). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TourTest : AppTest(StandardTestDispatcher()) {

    @Test
    fun aConfirmedTourShowsItsBagsInTheCheckList() {
        // The saved scans checked below are expected to carry this status and location.
        storePrefs(variant = "TOURS", status = "ARRIVED", location = 1)
        start()
        logIn("mmuster", "geheim")
        waitFor("Nord-Runde")
        // The tour shows one arrived bag before anything is confirmed.
        compose.onNodeWithText("Ist-Geldsäcke: 1").assertExists()
        compose.waitForIdle()
        // once from the screen and once from the list, however often the list recomposes
        assertTrue(server.requests("loadTours") <= 2)
        // a tour's bags
        compose.onNodeWithText("Süd-Runde").performClick()
        // Each of the tour's bags appears as a node tagged with its number.
        waitForTag("10000000000000000005")
        waitForTag("10000000000000000006")
        compose.onNodeWithContentDescription("back-navigation-icon").performClick()

        // A long press asks for confirmation, and OK saves the tour's bags.
        waitFor("Nord-Runde").performTouchInput { longClick() }
        waitFor("OK").performClick()
        // The check list of tour 101 opens and lists its bags.
        waitFor("TourNr : 101")
        waitFor("10000000000000000003")
        compose.onNodeWithText("10000000000000000001").assertExists()
        val saved = server.scans.filter { it.status == "ARRIVED" && it.locationId == 1L }
        // The bags are compared as a set, so the order of the saves is not asserted.
        assertEquals(setOf("10000000000000000001", "10000000000000000002"), saved.map { it.bagId }.toSet())

        compose.onNodeWithText("+ Scan").performClick()
        // the scanner opened on top returns to the check list
        waitFor("Fertig (0)", unmerged = true).performClick()
        waitFor("Start Protokoll").performClick()
        // After the confirmation the count reads 3, where it read 1 before.
        waitFor("Ist-Geldsäcke: 3")
    }

    @Test
    fun onlyTheChosenDaysToursAreListed() {
        // The first tour is dated on this day and the second on the day before, so only id 1 is
        // kept.
        val day = LocalDateTime.of(2026, 12, 12, 15, 0)
        val tours = listOf(
            Tour(1, "a", 2, 3, 1, "IN_PROGRESS", "12.12.2026"),
            Tour(2, "b", 2, 3, 3, "DONE", "11.12.2026"),
        )
        val items = TourListItemUiParamMapper.mapToTourItemUiParam(tours, day)
        assertEquals(listOf(1), items.map { it.id })
        // The status string maps to the TourStatus enum.
        assertEquals(TourStatus.IN_PROGRESS, items[0].status)
        // The label shows the fifth constructor value, 1.
        assertEquals("Ist-Geldsäcke: 1", items[0].arrivedBags)
    }

    @Test
    fun validationResultsAreGroupedByTourNumber() {
        // One leftover item sits in listofSafeBagsItems, and the grouping is expected to empty it.
        val state = MutableStateFlow(AppState(listofSafeBagsItems = mutableListOf(SafeBagScanItem("1", "t", 1))))
        // Tour 101's results are split by one from tour 102, yet they come out together and in
        // their input order.
        CheckViewModel(state).getPruefenListItemUi(listOf(
            SafebagValidationResult("1", true, "101", "Nord"),
            SafebagValidationResult("5", false, "102", "Süd"),
            SafebagValidationResult("2", false, "101", "Nord"),
        ))
        // The test waits for the map to be filled rather than reading it at once.
        awaitMain { state.value.checkMap.isNotEmpty() }
        assertEquals(listOf("1", "2"), state.value.checkMap["101"]!!.map { it.bagNumber })
        assertEquals(listOf("5"), state.value.checkMap["102"]!!.map { it.bagNumber })
        assertTrue(state.value.listofSafeBagsItems.isEmpty())
    }
}
