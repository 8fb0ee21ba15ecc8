/*
 * Shows a confirm/cancel alert dialog whose visibility comes from the ConfirmationHandler's
 * isDialogVisible flag. Each way of closing it calls toggleVisibility and then clearLists on the
 * handler. Confirm and cancel run the caller's lambda first, so onConfirmation and onDismiss still
 * see the handler's lists before they are cleared.
 */
package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.tormetra.safebagscanner.R
import de.tormetra.safebagscanner.ui.protocolWithCheck.ConfirmationHandler

/**
 * AlertDialog
 *
 * TestTags:
 * R.string.dialogConfirmBtnTestTag
 *
 * @param confirmationHandler [ConfirmationHandler]
 * @param onConfirmation Lambda called on confirm button's click event
 * @param onDismiss Lambda called on dismiss button's click event
 * @param text String text displayed in the dialogs body
 */
@Composable
fun ConfirmDialog(
    confirmationHandler: ConfirmationHandler,
    onConfirmation: () -> Unit,
    onDismiss: () -> Unit,
    text:String
) {
    // Nothing is composed while isDialogVisible is false, so hiding the dialog is done by flipping
    // that flag.
    if(confirmationHandler.isDialogVisible.value){
      // A dismiss request from outside the buttons only hides the dialog and clears the lists; it
      // does not call onDismiss.
      AlertDialog(
          onDismissRequest = {
            confirmationHandler.toggleVisibility()
            confirmationHandler.clearLists()
          },
          confirmButton = {
                          FilledTonalButton(
                              onClick = {
                                  onConfirmation()
                                  confirmationHandler.toggleVisibility()
                                  confirmationHandler.clearLists()
                              },
                              modifier = Modifier.testTag(stringResource(R.string.dialogConfirmBtnTestTag))
                          ) {
                              // The confirm button carries a test tag so UI tests can find and
                              // click it.
                              Text(text = stringResource(id = R.string.dialogBtnTxtConfirm))
                          }
                          },
          dismissButton = {
              TextButton(
                  onClick = {
                      onDismiss()
                      confirmationHandler.toggleVisibility()
                      confirmationHandler.clearLists()
                  }
              ) {
                  // Cancel runs onDismiss, then the same hide-and-clear steps as confirm.
                  Text(text = stringResource(id = R.string.dialogBtnTxtCancel))
              }
                          },
          text = {
                 Text(text = text)
          }
      )
    }
}
