package de.tormetra.safebagscanner.ui.scan

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes barcodes in the luminance plane of each camera frame and hands every code found to
 * onCodeScanned; frames without a code are skipped.
 */
class BarcodeAnalyzer(private val onCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {
    private val reader = MultiFormatReader()

    override fun analyze(image: ImageProxy) {
        try {
            // Plane 0 of a YUV frame is luminance, which is all the decoder needs.
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            // rowStride is the data width, so row padding is skipped and the crop keeps only the
            // visible width. For example, width 640 with rowStride 704 skips 64 bytes per row.
            val source = PlanarYUVLuminanceSource(
                bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            onCodeScanned(reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: NotFoundException) {
            // no barcode in this frame
        } finally {
            // The reader is reset after a miss too, so each frame starts fresh. Closing the image
            // lets the camera deliver the next frame.
            reader.reset()
            image.close()
        }
    }
}

/**
 * Takes a code from the analyzer once: the same code in the following frames is ignored until
 * another one is seen. A new code is added, counted, confirmed by a toast and a vibration.
 */
class CameraViewBarcodeHandler(
    private val context: Context,
    private val addScan: (String) -> Unit,
    private val onScanComplete: () -> Unit,
    private val code: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(scanned: String) {
        // A code that stays in view is dropped. The same bag counts again only after another code
        // has been seen.
        if (scanned == code.value) return
        code.value = scanned
        addScan(scanned)
        onScanComplete()
        Verification(scanned, context)
        context.vibrator()
    }
}
