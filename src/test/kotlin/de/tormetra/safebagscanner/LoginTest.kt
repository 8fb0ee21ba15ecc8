/*
 * Tests the login flow end to end through MainActivity: the form at start, a good and a wrong
 * password, staying logged in across launches until log out, and a credential check that has
 * expired. Every test first stores its preferences, because the DataStore is shared by the whole
 * run.
 */
package de.tormetra.safebagscanner

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    @Test
    fun startShowsLoginForm() {
        storePrefs()
        start()
        waitFor("Benutzername").assertIsDisplayed()
        compose.onNodeWithText("Passwort").assertIsDisplayed()
        compose.onNodeWithText("Anmelden").assertIsDisplayed()
    }

    @Test
    fun goodCredentialsOpenTheVariantScreenWithTheInitials() {
        storePrefs()
        start()
        logIn("mmuster", "geheim")
        // "M M" are the initials of the logged-in user in the profile icon; the scan button shows
        // that the variant screen opened.
        waitFor("M M")
        waitForTag("scanButtonTestTag")
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStaysOnLogin() {
        storePrefs()
        start()
        logIn("mmuster", "falsch")
        waitFor("Benutzername oder Passwort falsch")
        compose.onNodeWithText("Anmelden").assertIsDisplayed()
        assertEquals(0, compose.onAllNodesWithTag("scanButtonTestTag").fetchSemanticsNodes().size)
    }

    @Test
    fun stayLoggedInUntilLogOut() {
        storePrefs()
        // use closes each scenario, so every later start is a fresh launch that must read the
        // stored login state.
        start().use {
            logIn("mmuster", "geheim")
            waitForTag("scanButtonTestTag")
        }
        start().use {
            waitForTag("scanButtonTestTag")
            waitForTag("logOutBtnTestTag").performClick()
            waitFor("Anmelden")
        }
        start().use {
            waitFor("Anmelden")
        }
    }

    @Test
    fun aCredentialCheckOlderThan30DaysAsksAgain() {
        // A stored user id with a check 31 days old must still lead to the login form.
        storePrefs(userId = 1, checkedAt = System.currentTimeMillis() - Duration.ofDays(31).toMillis())
        start()
        waitFor("Anmelden")
        // Waiting for idle first lets any late navigation happen before the test asserts that the
        // scan button is absent.
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithTag("scanButtonTestTag").fetchSemanticsNodes().size)
    }
}
