// Stand-in for the Android device that hosts the app: runs MainActivity under Robolectric, as the
// launcher would start it, against the stand-in server of stubs/server, prints the texts of the
// first screen and saves a screenshot. Run: mvn test -Dtest=AppHost (see README.md).
package de.tormetra.safebagscanner

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import de.tormetra.safebagscanner.stubserver.SafebagStubServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = SafebagStubServer.start()
        System.setProperty("safebag.api.url", server.url)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Anmelden").fetchSemanticsNodes().isNotEmpty() }
            val texts = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
                generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
            }
            println("Screen texts: $texts")
            val view = activity.window.decorView
            val shot = File("target/start-screen.png")
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                .compress(Bitmap.CompressFormat.PNG, 100, shot.outputStream())
            println("Screenshot: ${shot.absolutePath}")
        }
        server.stop()
    }
}
