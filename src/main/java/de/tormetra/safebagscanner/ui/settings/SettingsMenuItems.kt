/*
 * Three function objects fill a LazyListScope with dropdown rows for locations, screen variants
 * and scan statuses. Each click first passes the pick to its callback and then sets the shared
 * expanded flag to false, so the menu closes only after the choice is reported.
 */
package de.tormetra.safebagscanner.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.type.SafebagScanStatus

/**
 * Menu rows of the location dropdown; a pick is passed on and closes the menu.
 */
internal class LocationMenuItems(
    private val param: LocationSettingUiParam,
    private val isDropDownExpanded: MutableState<Boolean>,
    private val onUpdateLocation: (Location) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(param.locations) { location ->
            DropdownMenuItem(text = { Text(location.name) }, onClick = {
                onUpdateLocation(location)
                isDropDownExpanded.value = false
            })
        }
    }
}

/**
 * Menu rows of the screen variant dropdown, labelled by each variant's title; the picked
 * ScreenVariant is passed on unchanged.
 */
internal class ScreenVariantMenuItems(
    private val param: ScreenVariantUiParam,
    private val isDropDownExpanded: MutableState<Boolean>,
    private val onUpdateScreenSetting: (ScreenVariant) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(param.variants) { variant ->
            DropdownMenuItem(text = { Text(variant.title) }, onClick = {
                onUpdateScreenSetting(variant)
                isDropDownExpanded.value = false
            })
        }
    }
}

/**
 * The rows show the German labels; a pick is mapped back to its status.
 */
internal class StatusMenuItems(
    private val param: StatusSettingUiParam,
    private val isDropDownExpanded: MutableState<Boolean>,
    private val onUpdateStatus: (SafebagScanStatus) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // allStatuses holds display strings rather than enums, so each label listed here must be
        // one that the mapper can turn back into a status.
        scope.items(param.allStatuses) { status ->
            DropdownMenuItem(text = { Text(status) }, onClick = {
                onUpdateStatus(SafeBagStatusMapper.mapToStatusEnumName(status))
                isDropDownExpanded.value = false
            })
        }
    }
}
