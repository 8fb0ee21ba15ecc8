/*
 * Tests scanning end to end under Robolectric. The UI tests start the app on stored preferences,
 * log in and drive the scanner through Compose tags and texts, then check what reached the stub
 * server through its scan snapshot. The save test calls the save use case directly and uses the
 * server's lock to add a bag while a save is still running. The analyzer test draws a Code 128
 * frame as raw luminance bytes and passes it through proxy image objects into the analyzer and its
 * handler.
 */
package de.tormetra.safebagscanner

import android.content.Context
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.AppState
import de.tormetra.safebagscanner.ui.scan.BarcodeAnalyzer
import de.tormetra.safebagscanner.ui.scan.CameraViewBarcodeHandler
import de.tormetra.safebagscanner.ui.scan.validate
import de.tormetra.safebagscanner.usecase.SaveSafebagScans
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanTest : AppTest() {

    private fun enterManually(number: String) {
        compose.onNodeWithContentDescription("Manuelle Eingabe").performClick()
        waitForTag("manuelInputTestTag").typeText(number)
    }

    @Test
    fun aTypedNumberIsSavedAtOnceAndBackSavesNothing() {
        // The scan saved below is expected to carry this location and status, together with person
        // 1.
        storePrefs(location = 1, status = "TRAVELLING")
        start()
        logIn("mmuster", "geheim")
        waitForTag("scanButtonTestTag").performClick()
        waitFor("Fertig (0)", unmerged = true)
        // Nineteen digits are one short, so the counter reads 19/20 and the add button stays
        // disabled.
        enterManually("5550000000000000000")
        compose.onNodeWithText("19/20").assertExists()
        compose.onNodeWithText("Hinzufügen").assertIsNotEnabled()
        // The saved id asserted below is exactly this 20-digit text, which enables the button.
        compose.onNodeWithTag("manuelInputTestTag").typeText("55500000000000000001")
        compose.onNodeWithText("Hinzufügen").assertIsEnabled().performClick()
        // back on the protocol, which lists it
        waitFor("55500000000000000001")
        // Only bag numbers starting with 555 are counted, which keeps every other stored scan out
        // of the check.
        val saved = server.scans.filter { it.bagId.startsWith("555") }
        assertEquals(listOf("55500000000000000001"), saved.map { it.bagId })
        assertTrue(saved.all { it.status == "TRAVELLING" && it.locationId == 1L && it.personId == 1L })

        // This number is typed but left with back instead of the add button; the count staying at
        // 1 shows that typing alone saves nothing.
        waitForTag("scanButtonTestTag").performClick()
        enterManually("55500000000000000009")
        compose.onNodeWithContentDescription("back-navigation-icon").performClick()
        waitForTag("scanButtonTestTag")
        assertEquals(1, server.scans.count { it.bagId.startsWith("555") })
    }

    @Test
    fun bagsScannedWhileSavingStayForTheNextSave() {
        val state = MutableStateFlow(AppState(
            userId = 1, currentLocation = Location(1, "Filiale Nord", null),
            statusToSend = SafebagScanStatus.TRAVELLING, idsOfScannedBags = listOf("77700000000000000002"),
        ))
        // The count taken before the save lets the wait below detect this save's own request.
        val sent = server.requests("saveSafebagScans")
        // holding keeps the stub's data lock for the whole block. The server counts a request
        // before it takes that lock, so the count rises while the save's request waits, and the
        // second bag is added in exactly that window.
        val saving = server.holding {
            // The save runs on an IO thread so that this thread stays free to hold the lock and
            // add the bag.
            val job = CoroutineScope(Dispatchers.IO).launch { SaveSafebagScans().saveSafebagScans(state) }
            awaitMain { server.requests("saveSafebagScans") > sent }
            state.update { it.copy(idsOfScannedBags = it.idsOfScannedBags + "77700000000000000003") }
            job
        }
        runBlocking { saving.join() }
        // The sent bag is gone and the bag added during the save remains, so the save removes only
        // the ids it sent.
        assertEquals(listOf("77700000000000000003"), state.value.idsOfScannedBags)
    }

    @Test
    fun analyzerReadsABarcodeFrameAndTheHandlerTakesEachCodeOnce() {
        val number = "12345678901234567890"
        val matrix = Code128Writer().encode(number, BarcodeFormat.CODE_128, 600, 120)
        // One luminance byte per pixel, row by row: a set module becomes 0 (black) and a clear one
        // -1, which is 255 as an unsigned byte (white). Index i maps to x = i % width and y = i /
        // width, so with a width of 600, index 601 is pixel (1, 1).
        val frame = ByteArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) 0 else -1 }
        // The proxy plane wraps the frame and gives the width as row stride, so the rows lie back
        // to back; every other method, the pixel stride included, answers 1.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "getBuffer" -> ByteBuffer.wrap(frame)
                "getRowStride" -> matrix.width
                else -> 1
            }
        }
        var closed = 0
        // Any ImageProxy method not listed here returns null.
        val image = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "getWidth" -> matrix.width
                "getHeight" -> matrix.height
                "getPlanes" -> arrayOf(plane as ImageProxy.PlaneProxy)
                "close" -> { closed++; null }
                else -> null
            }
        } as ImageProxy
        val added = mutableListOf<String>()
        var counted = 0
        // The first callback collects each accepted code and the second counts its calls.
        val handler = CameraViewBarcodeHandler(
            ApplicationProvider.getApplicationContext<Context>(), { added += it }, { counted++ }, mutableStateOf("")
        )
        // The same frame goes through two separate analyzers that share one handler, yet the code
        // arrives only once.
        BarcodeAnalyzer(handler).analyze(image)
        BarcodeAnalyzer(handler).analyze(image)
        assertEquals(listOf(number), added)
        assertEquals(1, counted)
        // Both analyses close their image, including the second one, whose code is not taken
        // again.
        assertEquals(2, closed)
        assertEquals("Scan Erfolgreich !", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBagNumberIsExactlyTwentyDigits() {
        val error = mutableStateOf(false)
        // The order matters: the flag is still true from the failing cases when the valid number
        // runs, so the last check shows that validate also clears it.
        validate("1234567890123456789", error)
        assertTrue(error.value)
        validate("123456789012345678901", error)
        assertTrue(error.value)
        // Twenty characters with a letter fail, so the length alone does not decide.
        validate("1234567890123456789a", error)
        assertTrue(error.value)
        validate("12345678901234567890", error)
        assertFalse(error.value)
    }
}
