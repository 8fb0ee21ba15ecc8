package de.tormetra.safebagscanner.ui.reusedComposables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.tormetra.safebagscanner.R

/**
 * Center aligned Top Bar with Back navigation icon and search function.
 *
 * @param onBackBtn Lambda called on click event of the back navigation icon
 * @param onSearchClick Lambda which is called on click event of the search icon
 */
@Composable
fun CenterTopBarWithBackNavigation(
    onBackBtn:() -> Unit,
    onSearchClick:() -> Unit
) {
    // The bar takes the theme's primary color, so it follows the theme rather than a fixed value.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary
    )
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(id = R.string.ttlAppBar))},
        navigationIcon = {
            IconButton(
                onClick = onBackBtn
            ) {
                Icon(
                    imageVector = Icons.Rounded.ArrowBack,
                    contentDescription = "back-navigation-icon",
                )
            }
        },
        actions = {
            SearchIcon {
                // The search action is shown on every use of this bar, and only the click is
                // passed back to the caller.
                onSearchClick()
            }
        },
        colors = colors
    )
}
