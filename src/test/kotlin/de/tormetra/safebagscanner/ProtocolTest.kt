/*
 * Tests the basic protocol in two ways. It runs through the UI, which lists the day's scans at the
 * stored location and searches them. It also calls ProtokollViewModel directly, which loads
 * another day into a MutableStateFlow. It checks the mapper's filtering and fallbacks, and the
 * initials built from a user profile.
 */
package de.tormetra.safebagscanner

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.models.Person
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.protokoll.ProtocolScreenUiParamMapper
import de.tormetra.safebagscanner.ui.protokoll.ProtokollViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

/**
 * Effects run on a queued dispatcher, driven from the main thread as on a device: with the rule's
 * default unconfined one, the collected search results resume on the IO thread that emits them and
 * write the screen's state there, racing the main thread's layout.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProtocolTest : AppTest(StandardTestDispatcher()) {

    /**
     * Counts every node with that text, so 0 means absent and 1 means shown once.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun listsTheDaysScansAtTheLocationAndSearches() {
        // Location 1 decides which of the day's scans the list keeps.
        storePrefs(location = 1)
        start()
        logIn("mmuster", "geheim")
        waitFor("10000000000000000001")
        // bag 004 was created here today, bag 005 at another location
        assertEquals(1, shown("10000000000000000004"))
        assertEquals(0, shown("10000000000000000005"))
        // The basic protocol always shows its search field, so the test types into it directly
        // without tapping a search icon.
        compose.onNode(hasSetTextAction()).typeText("0004")
        // Waits until bag 001 has been filtered out, then bag 004 must still show.
        compose.waitUntil(15_000) { shown("10000000000000000001") == 0 }
        assertEquals(1, shown("10000000000000000004"))
    }

    @Test
    fun anotherDayLoadsThatWholeDay() {
        // The view model writes into this flow, so the test reads its results from state.value.
        val state = MutableStateFlow(AppState())
        val viewModel = ProtokollViewModel(
            preferencesRepository = PreferencesRepository(ApplicationProvider.getApplicationContext<Context>()),
            uiState = state
        )
        // Touching server starts it on first use and sets the API URL property before the view
        // model loads anything.
        server
        // A time of 15:00 on yesterday's date must still load that whole day, not only the hours
        // from 15:00.
        viewModel.changeSelectedDateForBasicProtocol(LocalDateTime.now().minusDays(1).withHour(15))
        awaitMain { state.value.protokoll.isNotEmpty() }
        // The end of the range lands on yesterday's date, and only bags 007 and 008 come back.
        assertEquals(LocalDateTime.now().minusDays(1).toLocalDate(), state.value.endDateTime.toLocalDate())
        // yesterday's scans of bags 007 and 008 and none of today's
        assertEquals(setOf("10000000000000000007", "10000000000000000008"), state.value.protokoll.map { it.bagId }.toSet())
    }

    @Test
    fun mapperKeepsTheCurrentLocationAndFallsBack() {
        val scans = listOf(
            SafebagScanResult(bagId = "1", create = "c", locationId = 1, locationName = "Filiale Nord"),
            SafebagScanResult(bagId = "2", locationId = 2, locationName = "Zentrale"),
            SafebagScanResult(locationId = 1),
        )
        // With location 1, bag 2 at location 2 is dropped, and the blank scan at location 1 is
        // kept.
        val items = ProtocolScreenUiParamMapper.mapToProtocolListUiParam(scans, 1).itemList
        // A missing bag id or create value reads "Unbekannt", while a missing location name at a
        // known location shows the text "null".
        assertEquals(listOf("1", "Unbekannt"), items.map { it.bagId })
        assertEquals(listOf("c", "Unbekannt"), items.map { it.date })
        assertEquals(listOf("Filiale Nord", "null"), items.map { it.locationName })
        // With a null location id, the scan is kept, and its location name falls back to
        // "Unbekannt".
        assertEquals(listOf("Unbekannt"), ProtocolScreenUiParamMapper.mapToProtocolListUiParam(
            listOf(SafebagScanResult(bagId = "3")), null).itemList.map { it.locationName })

        // First name "max" gives the initial "M", and a null last name gives "?".
        val initials = ProtocolScreenUiParamMapper.mapToProfileIconUserInfoUiParam(AppState(userProfile = Person("max", null)))
        assertEquals("M" to "?", initials.firstName to initials.lastname)
    }
}
