/*
 * Holds the screen state as one data class that is replaced through copy(). checkMap,
 * listofSafeBagsItems, confirmationHandler and idsOfChangedItems hold mutable objects, and copy()
 * shares these between the old and new instances, so changing them in place shows up in every
 * copy. idsOfChangedItems is a Compose MutableState, so composables that read its value recompose
 * when it is reassigned.
 */
package de.tormetra.safebagscanner.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.models.Person
import de.tormetra.safebagscanner.models.SafeBagScanItem
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.models.SafebagValidationResult
import de.tormetra.safebagscanner.models.Tour
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.ui.protocolWithCheck.ConfirmationHandler
import de.tormetra.safebagscanner.ui.settings.ScreenVariant
import de.tormetra.safebagscanner.ui.settings.SortingSetting
import java.time.LocalDateTime

/**
 * Default expressions are evaluated each time a constructor call omits them, so every such
 * instance gets its own new map, list and ConfirmationHandler. The date defaults span today from
 * 00:00:00 to 23:59:59, but nanoseconds are not reset: built at 14:30:12.345, startDateTime
 * becomes 00:00:00.345 and endDateTime becomes 23:59:59.345.
 */
data class AppState(
    val isLoggedin: Boolean = false,
    val userProfile: Person? = null,
    val username: String = "",
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
    val userId: Long? = null,
    val selectedCategorization: String = "Tag",
    val startDestination: String ="login",
    val protokoll: List<SafebagScanResult> = listOf(),
    val startDateTime: LocalDateTime = LocalDateTime.now()
        .withHour(0)
        .withMinute(0)
        .withSecond(0),
    val endDateTime: LocalDateTime = LocalDateTime.now()
        .withHour(23)
        .withMinute(59)
        .withSecond(59),
    val checkMap: MutableMap<String, MutableList<SafebagValidationResult>> = mutableMapOf(),
    val listofSafeBagsItems: MutableList<SafeBagScanItem> = mutableListOf(),
    val tours: List<Tour> = listOf(),
    val currentLocation: Location? = null,
    val locations: List<Location> = listOf(),
    val screenVariant: ScreenVariant = ScreenVariant.BASIC_PROTOCOL,
    val protocolById: List<SafebagScanResult> = listOf(),
    val statusToSend: SafebagScanStatus = SafebagScanStatus.UNKNOWN__,
    val sortingSetting: SortingSetting = SortingSetting.ALPHABETICAL,
    val idsOfScannedBags: List<String> = listOf(),
    val confirmationHandler: ConfirmationHandler = ConfirmationHandler(mutableStateOf(false), mutableListOf(), mutableStateOf(false), true),
    val idsOfChangedItems: MutableState<List<String>> = mutableStateOf(emptyList())


)
