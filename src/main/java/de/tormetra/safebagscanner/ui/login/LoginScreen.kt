/*
 * Renders a Compose login form whose email and password text lives as state in LoginForm and flows
 * down to the fields, which report each edit back through callbacks. Both fields are drawn by
 * MyTextField, so they share layout, single-line input and an error line that appears under each
 * one whenever the passed AppState has hasError set. Pressing the button hands the current strings
 * to the caller, which decides what a login attempt does and whether to set the error flag.
 */
package de.tormetra.safebagscanner.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import de.tormetra.safebagscanner.R
import de.tormetra.safebagscanner.ui.AppState

/**
 * The form only reads hasError and reports clicks, so the error line stays until the caller's
 * state changes.
 */
@Composable
fun LoginForm(
    uiState: AppState,
    logInButtonClicked: (String, String) -> Unit,
) {
    // Both inputs start empty and are kept with remember, so they persist across recompositions
    // while the form stays in composition.
    var emailInput by remember { mutableStateOf("") }
    var passwordInput by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmailLayout(uiState, emailInput) { emailInput = it }
        PasswordLayout(passwordInput, { passwordInput = it }, uiState)
        // The button passes the raw field values on unchanged; empty or blank strings are not
        // filtered here.
        ElevatedButton(
            onClick = {
                logInButtonClicked(emailInput, passwordInput)
            },
            content = { Text(stringResource(R.string.loginButtonText)) }
        )
        // The Column centers the whole group, this 150 dp spacer included, so the fields and
        // button sit above the vertical middle.
        Spacer(modifier = Modifier.height(150.dp))
    }
}

@Composable
fun EmailLayout(
    uiState: AppState,
    value: String,
    onValueChanged: (String) -> Unit
) {
    MyTextField(
        uiState = uiState,
        value = value,
        visualTransformation = VisualTransformation.None,
        onValueChanged = onValueChanged,
        label = stringResource(R.string.emailTextFieldText),
        leadingIcon = {}
    )
}

@Composable
fun PasswordLayout(value: String, onValueChanged: (String) -> Unit, uiState: AppState) {
    // This starts false, so the password is masked when first shown; each icon tap flips it, and
    // the recomposition swaps both the transformation and the icon.
    var passwordVisible by remember { mutableStateOf(false) }

    MyTextField(
        uiState = uiState,
        value = value,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        onValueChanged = onValueChanged,
        label = stringResource(R.string.passwordTextFieldText),
        leadingIcon = {},
        trailingIcon = {
            val image = if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
            val description = if (passwordVisible) "Hide password" else "Show password"
            IconButton(
                onClick = { passwordVisible = !passwordVisible },
                content = { Icon(imageVector = image, contentDescription = description) }
            )
        }
    )
}

/**
 * This holds no state of its own. Each keystroke goes straight to onValueChanged, and the field
 * only shows the new text once the caller passes the updated value back in.
 */
@Composable
fun MyTextField(
    uiState: AppState,
    value: String,
    visualTransformation: VisualTransformation,
    onValueChanged: (String) -> Unit,
    label: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
            .fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = {
            if (uiState.hasError) {
                // Because both fields receive the same uiState, one error flag puts this message
                // under email and password alike.
                Text(
                    text = stringResource(R.string.loginTextFieldErrorText),
                    modifier = Modifier
                        .testTag(stringResource(R.string.loginErrorTextTestTag)),
                    color = Color.Red
                )
            }
        },
        visualTransformation = visualTransformation,
        singleLine = true
    )
}
