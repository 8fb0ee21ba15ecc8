/*
 * Tests the check screen of the PROTOCOL_WITH_WICASH variant against the test server, and also
 * tests ConfirmationHandler and the check list mapper directly. The UI tests store the
 * preferences, launch the app, log in, and reach bag rows through row(), which scrolls the lazy
 * list until the tagged row is composed.
 */
package de.tormetra.safebagscanner

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.protocolWithCheck.ConfirmationHandler
import de.tormetra.safebagscanner.ui.protocolWithCheck.ProtocolCheckListUiParam
import de.tormetra.safebagscanner.ui.protocolWithCheck.ProtocolCheckListUiParamMapper
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric runs these UI tests on the JVM, so the activity, Compose and the DataStore run
 * without a device.
 */
@RunWith(RobolectricTestRunner::class)
class CheckTest : AppTest() {

    /** Scrolls the list to the bag's row once the list holds it. */
    private fun row(tag: String): SemanticsNodeInteraction {
        // A lazy list composes only the visible rows, so the tag cannot be found before the list
        // has scrolled to it. performScrollToNode throws while no row has that tag, and
        // runCatching turns each throw into another try until the timeout.
        compose.waitUntil(15_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag(tag)) }.isSuccess
        }
        return compose.onNodeWithTag(tag)
    }

    /**
     * A long click starts the selection with bag 004, and a plain click adds bag 005, so the
     * button reads "Bestätigen (2)"; tapping it opens the confirmation question.
     */
    private fun selectBags() {
        row("10000000000000000004").performTouchInput { longClick() }
        row("10000000000000000005").performClick()
        waitFor("Bestätigen (2)").performClick()
        waitFor("Möchten Sie die ausgewählten Geldsäcke bestätigen?")
    }

    @Test
    fun selectedBagsAreConfirmedWithTheStatusToSend() {
        // The status to send is ARRIVED and the location is 1, which the server assertions below
        // filter on.
        storePrefs(variant = "PROTOCOL_WITH_WICASH", status = "ARRIVED", location = 1)
        start()
        logIn("mmuster", "geheim")
        // every status shows, "In Klärung" too
        row("10000000000000000006").assert(hasText("In Klärung"))
        selectBags()
        // Cancelling must send nothing. The scan button reappearing shows that the dialog is gone,
        // and then no ARRIVED scan at location 1 may be on the server.
        compose.onNodeWithText("Abbrechen").performClick()
        waitForTag("scanButtonTestTag")
        assertEquals(0, server.scans.count { it.status == "ARRIVED" && it.locationId == 1L })

        selectBags()
        // After confirming, the test waits for at least three "Angekommen" labels, then requires
        // the saved ARRIVED scans at location 1 to be exactly the two selected bags.
        compose.onNodeWithTag("dialogConfirmBtnTestTag").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Angekommen").fetchSemanticsNodes().size >= 3 }
        val saved = server.scans.filter { it.status == "ARRIVED" && it.locationId == 1L }
        assertEquals(setOf("10000000000000000004", "10000000000000000005"), saved.map { it.bagId }.toSet())
    }

    @Test
    fun aTappedBagShowsItsHistory() {
        storePrefs(variant = "PROTOCOL_WITH_WICASH", status = "ARRIVED", location = 1)
        start()
        logIn("mmuster", "geheim")
        // A plain tap with no selection active opens the bag's history dialog.
        row("10000000000000000003").performClick()
        waitFor("Schließen")
        // Counts only texts inside the dialog, so the rows behind it do not inflate the numbers;
        // the history must show Zentrale once and Filiale Nord twice.
        val inDialog = { text: String -> compose.onAllNodes(hasText(text) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().size }
        compose.waitUntil(15_000) { inDialog("Zentrale") == 1 }
        assertEquals(2, inDialog("Filiale Nord"))
    }

    @Test
    fun theSearchFiltersTheCheckList() {
        storePrefs(variant = "PROTOCOL_WITH_WICASH", status = "ARRIVED", location = 1)
        start()
        logIn("mmuster", "geheim")
        row("10000000000000000003")
        // Unlike the basic protocol, the search field here is revealed by the search icon first.
        compose.onNodeWithContentDescription("search").performClick()
        compose.onNode(hasSetTextAction()).typeText("0004")
        // True once bag 003's row has left the semantics tree, meaning the filter "0004" has taken
        // effect.
        val hidden = { compose.onAllNodes(hasTestTag("10000000000000000003")).fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(15_000, hidden)
        // selecting the found bag keeps the search
        row("10000000000000000004").performTouchInput { longClick() }
        waitFor("Bestätigen (1)")
        compose.waitForIdle()
        // After a selection change and an idle UI, the filter must still hide bag 003, and the
        // field must still hold "0004".
        assertTrue(hidden())
        compose.onNode(hasSetTextAction()).assert(hasText("0004"))
    }

    @Test
    fun onlyRowsThatMayMoveToTheStatusToSendAreChecked() {
        // ConfirmationHandler is used directly, without a screen.
        val handler = ConfirmationHandler(isTourIdNull = true)
        val counted = checkRow("c", SafebagScanStatus.COUNTED)
        val arrived = checkRow("a", SafebagScanStatus.ARRIVED)
        val created = checkRow("n", SafebagScanStatus.CREATED)
        // The cases pin checkStatus: ARRIVED with TRAVELLING and COUNTED with COUNTED are refused,
        // while ARRIVED with COUNTED and IN_CLARIFICATION with CREATED are accepted.
        assertFalse(handler.checkStatus(SafebagScanStatus.COUNTED, SafebagScanStatus.COUNTED))
        assertFalse(handler.checkStatus(SafebagScanStatus.ARRIVED, SafebagScanStatus.TRAVELLING))
        assertTrue(handler.checkStatus(SafebagScanStatus.ARRIVED, SafebagScanStatus.COUNTED))
        assertTrue(handler.checkStatus(SafebagScanStatus.IN_CLARIFICATION, SafebagScanStatus.CREATED))

        // For the status ARRIVED, the COUNTED row at index 0 is refused and the CREATED row is
        // accepted, so one bag "n" is selected, the counter is 1, and index 0 stays unchecked.
        handler.setCheckedValue(0, true, counted, SafebagScanStatus.ARRIVED)
        handler.setCheckedValue(1, true, created, SafebagScanStatus.ARRIVED)
        assertEquals(listOf("n"), handler.selectedItemBagIds)
        assertEquals(1, handler.numberOfSelectedBags.intValue)
        assertFalse(handler.getCheckedValue(0))

        val items = listOf(counted, arrived, created)
        // clearLists drops the earlier selection before initCheckedBags sets up the three rows.
        handler.clearLists()
        handler.initCheckedBags(items)
        // checkAll checks every row whatever its status, in list order; a second call unchecks
        // them all and sets the counter back to 0.
        handler.checkAll(items)
        assertEquals(listOf("c", "a", "n"), handler.selectedItemBagIds)
        assertEquals(3, handler.numberOfSelectedBags.intValue)
        handler.checkAll(items)
        assertEquals(emptyList<String>(), handler.selectedItemBagIds)
        assertEquals(0, handler.numberOfSelectedBags.intValue)
    }

    @Test
    fun mapperKeepsBagsCreatedThatDayWithTheirLastStatus() {
        // Only scans on this day count; the time of day is ignored by the expected result.
        val day = LocalDateTime.of(2026, 12, 12, 10, 0)
        fun scan(bag: String, status: String, date: String, create: String, location: String) =
            SafebagScanResult(bagId = bag, status = status, germanDate = date, create = create, locationName = location, time = "x")
        val rows = ProtocolCheckListUiParamMapper.mapToProtocolCheckListUiParam(listOf(
            scan("1", "CREATED", "12.12.26", "2026-12-12T08:00:00Z", "Nord"),
            scan("1", "ARRIVED", "12.12.26", "2026-12-12T09:00:00Z", "Zentrale"),
            scan("1", "TRAVELLING", "12.12.26", "2026-12-12T08:30:00Z", "Nord"),
            scan("2", "CREATED", "11.12.26", "2026-12-11T08:00:00Z", "Nord"),
            scan("3", "TRAVELLING", "12.12.26", "2026-12-12T08:00:00Z", "Nord"),
        ), day)
        // One entry per bag in input order: bag 2 was created the day before and bag 3 has no
        // CREATED scan, so both map to null.
        assertEquals(listOf(null, null), rows.drop(1))
        val row = rows[0]!!
        // Bag 1 keeps its creation location Nord. Its last location and status come from the
        // latest create time, the ARRIVED scan at Zentrale, even though the TRAVELLING scan comes
        // later in the list; with no person given, the person reads "Unbekannt".
        assertEquals(listOf("1", "Nord", "Zentrale"), listOf(row.bagId, row.location, row.lastLocation))
        assertEquals(SafebagScanStatus.ARRIVED, row.status)
        assertEquals("Unbekannt", row.person)
    }

    /**
     * Only the bag id and the status vary; the other fields are fixed filler values.
     */
    private fun checkRow(bag: String, status: SafebagScanStatus) =
        ProtocolCheckListUiParam("l", bag, status, "p", null, "l", null, null)
}
