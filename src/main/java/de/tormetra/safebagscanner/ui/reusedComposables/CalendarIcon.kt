package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.InsertInvitation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Calendar icon button.
 *
 * @param onClick Lambda called by the "onClick" event of the icon button
 */
@Composable
fun CalendarIcon(onClick: () -> Unit) {

    // The click is forwarded unchanged, so the caller decides what opening the calendar does; this
    // composable holds no state.
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Rounded.InsertInvitation,
            contentDescription = "calendar"
        )
    }

}
