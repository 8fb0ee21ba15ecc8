/*
 * Builds the scanning screen, where a top bar button switches between a live camera view and a
 * manual entry form, and a bottom button shows the running scan count and calls onCheckBtnClicked.
 * ScanScreen owns two remembered states, the count seeded from listSize and the manual-mode flag.
 * It passes them down to the top bar action, the button label and the content area. In camera
 * mode, CameraPreview asks for camera permission, then CameraView binds a preview and image
 * analysis to the lifecycle and hands the handler an onScanComplete callback that raises the
 * count. ScannerArea draws a dimmed overlay with a clear rounded window from getScannerPath, and
 * Context.vibrator gives a short haptic pulse.
 */
package de.tormetra.safebagscanner.ui.scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Keyboard
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.shashank.sony.fancytoastlib.FancyToast
import io.sentry.android.core.SentryLogcatAdapter

@ExperimentalMaterial3Api
@Composable
fun ScanScreen(
    listSize: Int,
    addScan: (scan: String) -> Unit,
    onBackBtn: () -> Unit,
    onCheckBtnClicked: () -> Unit
) {
    // Seeded once from listSize, because remember has no key, so a later listSize value does not
    // reset it while the screen stays composed; afterwards it only grows through scanCompleted and
    // manualScanEntered.
    val scannedCount = remember { mutableIntStateOf(listSize) }

    // Manual Mode.This variable checks manual scanning mode.
    val isInManualMode = remember { mutableStateOf(false) }

    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { ScanScreenTitle() },
            navigationIcon = { BackNavigationIcon(onBackBtn) },
            actions = { ScanScreenActions(isInManualMode) },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary
            )
        )
    }, floatingActionButton = {
        if (!isInManualMode.value) {
            // Shown only in camera mode; the label reads scannedCount.intValue, so it recomposes
            // on each increment, and a tap goes straight to onCheckBtnClicked.
            ExtendedFloatingActionButton(
                text = { ScannedCountText(scannedCount = scannedCount) },
                icon = { ScanFabIcon() },
                onClick = onCheckBtnClicked,
                modifier = Modifier.fillMaxWidth(fraction = .8f),
                shape = CutCornerShape(10.dp),
            )
        }
    },
        floatingActionButtonPosition = FabPosition.Center,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // Switching to manual mode removes the camera from composition, and AndroidView's
                // onRelease then unbinds the controller and the provider's preview and analysis.
                if (!isInManualMode.value) {
                    // The scanned value is handed on through addScan, while onScanComplete only
                    // bumps the local count shown on the button.
                    CameraPreview(addScan = addScan, onScanComplete = {
                        scanCompleted(
                            scannedCount = scannedCount
                        )
                    })
                } else {
                    // Gets the same addScan and onCheckBtnClicked plus the mode flag; each
                    // onSubmit adds one to the shared count, so manual and camera entries feed the
                    // same button label.
                    ManualInputScreen(
                        listSize, addScan, onCheckBtnClicked,
                        isInManualMode, onSubmit = {
                            manualScanEntered(scannedCount, inputScan = it)
                        })
                }
            }
        }
    )
}

@Composable
fun CameraPreview(addScan: (scan: String) -> Unit, onScanComplete: () -> Unit) {
    val context = LocalContext.current
    // Starts from the current grant, so when permission was given earlier the camera can appear on
    // the first frame without waiting for the request result.
    var hasCamPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            hasCamPermission = granted
        }
    )
    // The constant key makes this run once each time CameraPreview enters composition, so
    // switching back from manual mode asks again; the result callback then updates
    // hasCamPermission.
    LaunchedEffect(key1 = true) {
        launcher.launch(Manifest.permission.CAMERA)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // While permission is missing or denied the column stays empty and no camera is bound.
        if (hasCamPermission) {
            Box(modifier = Modifier.fillMaxSize()) {
                CameraView(addScan = addScan, onScanComplete = onScanComplete)
                ScannerArea(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

    }
}

/**
 * Default darkTint is black at alpha 0x40 out of 0xFF, so the area outside the window is lightly
 * darkened and the camera image stays visible beneath it.
 */
@Composable
fun ScannerArea(
    modifier: Modifier,
    horizontalPadding: Dp = 36.dp,
    scannerHeight: Dp = 140.dp,
    scannerCornerRadius: Dp = 8.dp,
    scannerStrokeWidth: Dp = 4.dp,
    scannerColor: Color = Color.White,
    darkTint: Color = Color(0x40000000),
) {
    Canvas(modifier = modifier) {
        val horizontalPaddingPx = horizontalPadding.toPx()
        val scannerHeightPx = scannerHeight.toPx()
        val scannerCornerRadiusPx = scannerCornerRadius.toPx()
        val scannerStrokeWidthPx = scannerStrokeWidth.toPx()

        val scannerPath = getScannerPath(
            size,
            scannerHeightPx,
            horizontalPaddingPx,
            scannerCornerRadiusPx
        )

        // ClipOp.Difference limits drawing to everything outside scannerPath, so the tint covers
        // the whole canvas except the window, which stays clear over the camera picture.
        clipPath(
            scannerPath, clipOp = ClipOp.Difference
        ) {
            drawRect(
                color = darkTint
            )
        }

        // Drawn after the tint so the outline sits on top; a Stroke is centred on the path, so
        // half of its width falls inside the window.
        drawPath(
            scannerPath,
            color = scannerColor,
            style = Stroke(width = scannerStrokeWidthPx)
        )
    }
}

/**
 * Traces a rounded rectangle centred vertically, spanning the width minus padding on each side,
 * with each corner a quadratic curve whose control point is the sharp corner. Example at 1080 by
 * 2000 px with padding 108, height 420 and radius 24: top edge y = 1000 - 210 = 790, bottom 1210,
 * sides at x 108 and 972, and the top line runs from x 132 to 948. The last curve ends at the
 * starting point.
 */
private fun getScannerPath(
    size: Size,
    scannerHeight: Float,
    horizontalPadding: Float,
    scannerCornerRadius: Float
): Path {
    return Path().apply {
        // Top left
        moveTo(
            horizontalPadding + scannerCornerRadius,
            size.center.y - scannerHeight / 2f
        )
        // Top line
        lineTo(
            size.width - horizontalPadding - scannerCornerRadius,
            size.center.y - scannerHeight / 2f
        )
        // Top right
        quadraticBezierTo(
            size.width - horizontalPadding,
            size.center.y - scannerHeight / 2f,
            size.width - horizontalPadding,
            size.center.y - scannerHeight / 2f + scannerCornerRadius
        )
        // Right
        lineTo(
            size.width - horizontalPadding,
            size.center.y + scannerHeight / 2f - scannerCornerRadius
        )
        // Bottom right
        quadraticBezierTo(
            size.width - horizontalPadding,
            size.center.y + scannerHeight / 2f,
            size.width - scannerCornerRadius - horizontalPadding,
            size.center.y + scannerHeight / 2f
        )
        // Bottom
        lineTo(
            horizontalPadding + scannerCornerRadius,
            size.center.y + scannerHeight / 2f
        )
        // Bottom left
        quadraticBezierTo(
            horizontalPadding,
            size.center.y + scannerHeight / 2f,
            horizontalPadding,
            size.center.y + scannerHeight / 2f - scannerCornerRadius
        )
        // Left
        lineTo(
            horizontalPadding,
            size.center.y - scannerHeight / 2f + scannerCornerRadius
        )
        // Top left
        quadraticBezierTo(
            horizontalPadding,
            size.center.y - scannerHeight / 2f,
            horizontalPadding + scannerCornerRadius,
            size.center.y - scannerHeight / 2f
        )
    }
}

@Composable
private fun CameraView(addScan: (scan: String) -> Unit, onScanComplete: () -> Unit) {
    // Scanned Bar qr code will be stored inside it.
    val code = remember { mutableStateOf("") }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Created once per CameraView composition and bound to the lifecycle owner of that moment; the
    // PreviewView below takes it as its controller.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            bindToLifecycle(lifecycleOwner)
        }
    }

    // Kept in remember so the factory and onRelease work on the same provider future.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }


    // The factory runs once when the view is created. It builds a back-camera Preview wired to the
    // PreviewView surface and an ImageAnalysis with STRATEGY_KEEP_ONLY_LATEST, so a slow analyzer
    // drops older frames instead of queueing them. The analyzer runs on the main executor, so its
    // work shares the UI thread.
    AndroidView(
        factory = { context ->

            val previewView = PreviewView(context)
            previewView.scaleType = PreviewView.ScaleType.FILL_START
            previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            previewView.controller = cameraController
            val mainExecutor = ContextCompat.getMainExecutor(context)
            val preview = Preview.Builder().build()
            val selector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(
                mainExecutor,
                BarcodeAnalyzer(CameraViewBarcodeHandler(context, addScan, onScanComplete, code))
            )

            runCatching {
                // get() blocks until the provider is ready; unbindAll clears use cases left by an
                // earlier view before the new preview and analysis are bound.
                cameraProviderFuture.get()?.unbindAll()
                cameraProviderFuture.get().bindToLifecycle(
                    lifecycleOwner,
                    selector,
                    preview,
                    imageAnalysis
                )
            }.exceptionOrNull()?.let {
                // A failure in get or in binding is caught and logged through Sentry's logcat
                // adapter under the tag CAMERA; the PreviewView is returned either way.
                SentryLogcatAdapter.e("CAMERA", "Camera bind error", it)
            }
            previewView
        }, modifier = Modifier.fillMaxSize(),
        onRelease = {
            cameraController.unbind()
            runCatching { cameraProviderFuture.get().unbindAll() }
        }
    )
}

/**
 * Chooses the toast only by whether code is empty, so any non-empty string gives the success
 * message; both toasts use the long duration.
 */
internal fun Verification(code: String, context: Context) {
    if (code != "") {
        FancyToast.makeText(
            context, "Scan Erfolgreich !",
            FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true
        ).show()
    } else {
        FancyToast.makeText(
            context, "Error! Scan nicht Erfolgreich",
            FancyToast.LENGTH_LONG, FancyToast.ERROR, true
        ).show()
    }
}


// Haptic Feature
fun Context.vibrator(durationMillis: Long = 50) {
    // The default pulse is 50 ms at the system's default amplitude; from API level S onward the
    // vibrator is taken from VibratorManager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        // The 1st parameter is time in milliseconds for the device to vibrate.
        val vibrationEffect =
            VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE)
        val vibrator = vibratorManager.defaultVibrator
        vibrator.vibrate(vibrationEffect)// 1st parameter here is the vibrationEffect.
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // Below API level S the vibrator comes straight from VIBRATOR_SERVICE, with the same
        // one-shot effect.
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // 1st parameter is the time in milliseconds for the device to vibrate.
        // 2nd parameter is the amplitude of the vibration.
        // VibrationEffect.DEFAULT_AMPLITUDE lets the system to use the default amplitude for the vibration.

        val vibrationEffect =
            VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE)
        v.vibrate(vibrationEffect)     // this is to start the vibration

    } else {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(durationMillis)
    }
}

@Composable
fun ScanScreenTitle() {
    Text(text = "Scannen")
}

@Composable
fun BackNavigationIcon(onBackBtn: () -> Unit) {
    IconButton(onClick = onBackBtn) {
        Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = "back-navigation-icon")
    }
}

/**
 * Switches between the camera and the manual entry of a bag number.
 */
@Composable
fun ScanScreenActions(isInManualMode: MutableState<Boolean>) {
    // Each tap flips the shared flag that ScanScreen reads; the icon shows the mode a tap switches
    // to, so it is the keyboard while the camera is shown.
    IconButton(onClick = { isInManualMode.value = !isInManualMode.value }) {
        if (isInManualMode.value) {
            Icon(imageVector = Icons.Rounded.QrCodeScanner, contentDescription = "Kamera")
        } else {
            Icon(imageVector = Icons.Rounded.Keyboard, contentDescription = "Manuelle Eingabe")
        }
    }
}

@Composable
fun ScannedCountText(scannedCount: MutableIntState) {
    // With listSize 5 and two scans, the label reads Fertig (7).
    Text(text = "Fertig (${scannedCount.intValue})")
}

@Composable
fun ScanFabIcon() {
    // contentDescription is null because the text beside the icon already labels the button.
    Icon(imageVector = Icons.Rounded.Check, contentDescription = null)
}

/**
 * Called once per completed camera scan; with listSize 5 the first scan turns the label from
 * Fertig (5) into Fertig (6).
 */
fun scanCompleted(scannedCount: MutableIntState) {
    scannedCount.intValue += 1
}

/**
 * inputScan is the list size the manual entry reports; every typed code counts as one scan.
 */
fun manualScanEntered(scannedCount: MutableIntState, inputScan: Int) {
    scannedCount.intValue += 1
}
