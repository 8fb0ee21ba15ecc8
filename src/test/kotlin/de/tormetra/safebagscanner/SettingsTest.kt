/*
 * Checks the settings screen under Robolectric. Each choice made there is read back from
 * PreferencesRepository, and it is shown again after a second launch that needs no new login. A
 * separate test checks the mappers: locations ordered by id, and status labels mapped back to enum
 * values.
 */
package de.tormetra.safebagscanner

import android.content.Context
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.settings.LocationSettingUiParamMapper
import de.tormetra.safebagscanner.ui.settings.SafeBagStatusMapper
import de.tormetra.safebagscanner.ui.settings.StatusSettingUiParam
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /**
     * Each option carries its current label as a test tag. Clicking that tag opens the choices,
     * the new label is clicked by its text, and waiting for its tag confirms that the setting now
     * shows it.
     */
    private fun pick(current: String, choice: String) {
        waitForTag(current).performClick()
        waitFor(choice).performClick()
        waitForTag(choice)
    }

    @Test
    fun eachSettingIsStoredAndInForceAfterARestart() {
        // With default preferences the pickers start on "null", "Einfaches Protokoll" and
        // "Unbekannt", the labels clicked below.
        storePrefs()
        // use closes the first run before the second start reads the same stored preferences.
        start().use {
            logIn("mmuster", "geheim")
            waitForTag("settingsButtonTestTag").performClick()
            pick("null", "Filiale Nord")
            pick("Einfaches Protokoll", "Wicash-Abgleich")
            pick("Unbekannt", "Angekommen")
            // The second selectable node is the sort option named in the trailing note, stored as
            // LATEST.
            compose.onAllNodes(isSelectable())[1].performClick() // "Neueste"
            compose.waitForIdle()
            val prefs = PreferencesRepository(ApplicationProvider.getApplicationContext<Context>())
            // A fresh repository on the app context reads the stored values, not the screen's
            // state.
            val stored = { runBlocking { listOf(prefs.getLocation.first(), prefs.getVariant.first(), prefs.getStatus.first(), prefs.getSortingSetting.first()) } }
            // Sorting is the last change made, so the test waits for it to be stored before it
            // compares all four values.
            compose.waitUntil(15_000) { stored()[3] == "LATEST" }
            // The location is picked by its name but stored as its id, 1.
            assertEquals(listOf(1L, "PROTOCOL_WITH_WICASH", "ARRIVED", "LATEST"), stored())
            compose.onNodeWithText("Zurück zum Scanner").performClick()
            // the check screen of the chosen variant, with its search icon
            compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("search").fetchSemanticsNodes().isNotEmpty() }
        }
        // No login here: the first run's login carries over.
        start().use {
            // still logged in: the stored variant's screen opens, and settings shows what was stored
            waitForTag("settingsButtonTestTag").performClick()
            waitForTag("Filiale Nord")
            compose.onNodeWithTag("Wicash-Abgleich").assertExists()
            compose.onNodeWithTag("Angekommen").assertExists()
        }
    }

    @Test
    fun locationsAreSortedAndStatusLabelsMapBack() {
        // The locations are given in reverse id order, and the mapper returns ids 1 and then 2.
        val locations = listOf(Location(2, "Zentrale", 2), Location(1, "Filiale Nord", 1))
        assertEquals(listOf(1L, 2L), LocationSettingUiParamMapper.mapToLocationSettingUiParam(locations, null).locations.map { it.id })
        val labels = StatusSettingUiParam().allStatuses
        assertEquals(listOf("Angekommen", "Gezählt", "Erzeugt", "In Klärung", "Unterwegs"), labels)
        assertEquals(
            listOf(SafebagScanStatus.ARRIVED, SafebagScanStatus.COUNTED, SafebagScanStatus.CREATED,
                SafebagScanStatus.IN_CLARIFICATION, SafebagScanStatus.TRAVELLING),
            labels.map { SafeBagStatusMapper.mapToStatusEnumName(it) }
        )
        // A label without a mapping gives UNKNOWN__ rather than failing.
        assertEquals(SafebagScanStatus.UNKNOWN__, SafeBagStatusMapper.mapToStatusEnumName("Verloren"))
    }
}
