/*
 * Lets the user type a number by hand and add it. Each edit stores the text in remembered state
 * and calls validate, which sets a shared error flag from Constants.pattern. That flag drives the
 * field's error look, its supporting text and whether the button is enabled. Pressing the button
 * passes the text to addScan, calls onSubmit with listSize, then onCheckBtnClicked, and finally
 * sets isInManualMode to false.
 */
package de.tormetra.safebagscanner.ui.scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.R

/**
 * listSize is only forwarded to onSubmit, and isInManualMode is only written here, never read.
 */
@Composable
fun ManualInputScreen(
    listSize: Int,
    addScan: (String) -> Unit,
    onCheckBtnClicked: () -> Unit,
    isInManualMode: MutableState<Boolean>,
    onSubmit: (Int) -> Unit

) {
    Box(modifier = Modifier.fillMaxSize().padding(top = 32.dp)) {
        val barcode = remember { mutableStateOf(TextFieldValue("")) }
        // Starts as true, so the button stays disabled until an edit yields text that matches the
        // pattern.
        var error = remember { mutableStateOf(true) }
        // The field is shown as an error only when the flag is set and the text is not empty, so
        // the untouched empty field is not marked red.
        OutlinedTextField(
            value = barcode.value,
            onValueChange = {
                barcode.value = it
                validate(barcode.value.text, error)
            },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .testTag(stringResource(id = R.string.manuelInputTestTag)),
            label = { Text(text = "Geldsacknummer eingeben") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            isError = (error.value && barcode.value.text.isNotEmpty()),
            leadingIcon = {},
            supportingText = {
                if (error.value && barcode.value.text.isNotEmpty()) {
                    // Shows the typed length against 20, e.g. "7/20" after seven digits.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "${barcode.value.text.length}/20",
                        textAlign = TextAlign.End
                    )
                }
                else if (barcode.value.text.isEmpty()){
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Geben Sie die Geldsacknummer hier ein")
                }


            },
            singleLine = true
        )
        // The 100 dp padding moves the button below the field, since both are aligned to the top
        // center of the same Box.
        FilledTonalButton(
            onClick = {
                addScan(barcode.value.text)
                onSubmit(listSize)
                onCheckBtnClicked()
                isInManualMode.value = false},
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(100.dp),
            enabled = !error.value) {
            Text(text = "Hinzufügen")
        }
    }
}

/**
 * Writes into the caller's state, so the field and button that read it recompose.
 */
fun validate(code : String, error : MutableState<Boolean>) {
   error.value = !Constants.pattern.matches(code)
}
