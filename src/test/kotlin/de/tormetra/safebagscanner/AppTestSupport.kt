package de.tormetra.safebagscanner

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.stubserver.SafebagStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** One stand-in server for the whole test run: the app's Apollo client is built once per process. */
object StubServer {
    /**
     * The URL property is set before any activity launches, so the client built once per process
     * points at this server.
     */
    val server: SafebagStubServer by lazy {
        SafebagStubServer.start().also { System.setProperty("safebag.api.url", it.url) }
    }
}

/**
 * Starts MainActivity as Android would, against the stand-in server, with the given stored
 * preferences (the DataStore is shared by every test of the run, so each test sets its own).
 */
abstract class AppTest(effects: CoroutineContext = EmptyCoroutineContext) {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(effects)

    val server get() = StubServer.server

    /**
     * The defaults describe a logged-out user: never checked, basic protocol, status UNKNOWN__,
     * location 0 and alphabetical sorting.
     */
    fun storePrefs(
        userId: Long? = null,
        checkedAt: Long = 0,
        variant: String = "BASIC_PROTOCOL",
        status: String = "UNKNOWN__",
        location: Long = 0,
        sorting: String = "ALPHABETICAL",
    ) = runBlocking {
        // Every setting is written on each call, so values from an earlier test never carry over.
        PreferencesRepository(ApplicationProvider.getApplicationContext<Context>()).run {
            saveLoggedInUserId(userId)
            updateLastCredentialSuccessCheck(checkedAt)
            updateScreenVariant(variant)
            updateStatusSetting(status)
            updateLocation(location)
            updateSortingSetting(sorting)
        }
    }

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    fun start(): ActivityScenario<MainActivity> {
        // Reading server first starts it and sets the URL property before MainActivity builds its
        // client.
        server
        return ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }
    }

    /**
     * Activities the test left open are closed, so the next test starts with none.
     */
    @After
    fun closeActivities() = scenarios.forEach { it.close() }

    /** unmerged: for texts that a parent hides from the merged tree, as the extended FAB does. */
    fun waitFor(text: String, substring: Boolean = false, unmerged: Boolean = false): SemanticsNodeInteraction {
        val matcher = androidx.compose.ui.test.hasText(text, substring)
        // Waits up to 15 seconds and returns the first match, since several nodes may carry the
        // same text.
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, unmerged).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodes(matcher, unmerged)[0]
    }

    /** For view models used without a screen: runs the main looper until the condition holds. */
    fun awaitMain(condition: () -> Boolean) {
        // The deadline is wall-clock time, because background IO finishes in real time, not in
        // looper time.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // The main looper is paused under Robolectric, so queued results run only when it is
            // idled; the 20 ms sleep lets IO post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun waitForTag(tag: String): SemanticsNodeInteraction {
        compose.waitUntil(15_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onNodeWithTag(tag)
    }

    /** ui-test 1.7's performTextInput needs ui 1.7; the SetText action is what it sends. */
    fun SemanticsNodeInteraction.typeText(text: String) {
        // SetText replaces the whole field text rather than appending to it.
        performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }
    }

    fun logIn(user: String, password: String) {
        // Only the first field is awaited, since the rest of the form is shown with it.
        waitFor("Benutzername").typeText(user)
        compose.onNodeWithText("Passwort").typeText(password)
        compose.onNodeWithText("Anmelden").performClick()
    }
}
