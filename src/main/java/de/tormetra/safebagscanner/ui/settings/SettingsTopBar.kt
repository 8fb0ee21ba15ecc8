/*
 * Builds a centered Material 3 top app bar in the primary color, with an empty title, a log-out
 * button on the left, and settings and profile icons on the right spaced 8 dp apart. The bar keeps
 * no state of its own. It passes each click callback straight to its button or icon.
 */
package de.tormetra.safebagscanner.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import de.tormetra.safebagscanner.ui.protokoll.ProfileIconUserInfoUiParam
import de.tormetra.safebagscanner.ui.reusedComposables.LogOutIcon
import de.tormetra.safebagscanner.ui.reusedComposables.ProfileIcon
import de.tormetra.safebagscanner.ui.reusedComposables.SettingsIcon

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked as experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(
    userInfo: ProfileIconUserInfoUiParam,
    onLogOutBtn: () -> Unit,
    onSettingsClick: () -> Unit
) {
    CenterAlignedTopAppBar(
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
        ),
        title = {
            Row() {
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onLogOutBtn,
                content = {
                    Row() {
                        // LogOutIcon only draws the icon. Clicks are handled by the surrounding
                        // IconButton, which calls onLogOutBtn.
                        LogOutIcon()
                    }
                }
            )
        },
        actions = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the log-out icon, the settings icon receives its click callback directly.
                SettingsIcon(onSettingsClick)
                ProfileIcon(userInfo)
            }
        }
    )
}
