/*
 * Holds the multi-select state of a protocol check list, with dialog and checkbox visibility kept
 * as Compose state. Ticked rows are stored by list index in a StateFlow map, while the chosen bag
 * ids are kept in a separate list. setCheckedValue and checkAll update the map, the id list and
 * the counter together. initCheckedBags should run with the row list first, because checkAll
 * writes only as many indexes as the map already holds. Hiding the checkboxes clears the selection
 * and resets every flag to false.
 */
package de.tormetra.safebagscanner.ui.protocolWithCheck

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import de.tormetra.safebagscanner.type.SafebagScanStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ConfirmationHandler(
    var isDialogVisible: MutableState<Boolean> = mutableStateOf(false),
    var selectedItemBagIds: MutableList<String> = mutableListOf(),
    var showCheckboxes: MutableState<Boolean> = mutableStateOf(false),
    val isTourIdNull: Boolean,
) {
    /**
     * Keyed by row index; each write supplies a new map, so collectors of checkedBags see a new
     * value.
     */
    private val _checkedBags = MutableStateFlow<MutableMap<Int, Boolean>>(mutableMapOf())
    val checkedBags: StateFlow<Map<Int, Boolean>> = _checkedBags.asStateFlow()
    /**
     * setCheckedValue changes this by one per call, while checkAll recounts it from the map.
     */
    val numberOfSelectedBags = mutableIntStateOf(0)

    /**
     * An id that is already present is not added again, so each bag appears at most once.
     */
    fun addBagId(bagId: String) {
        val temp = selectedItemBagIds.find { it == bagId }
        if (temp == null) selectedItemBagIds.add(bagId)
    }

    private fun removeBag(bagId: String) {
        selectedItemBagIds.remove(bagId)
    }

    fun clearLists() {
        _checkedBags.update { mutableMapOf() }
        selectedItemBagIds.clear()
        numberOfSelectedBags.intValue = 0
    }

    fun toggleCheckboxVisibility() {
        showCheckboxes.value = !showCheckboxes.value

        // Hiding the checkboxes drops the whole selection, so showing them again starts empty.
        if (!showCheckboxes.value) {
            selectedItemBagIds.clear()
            resetCheckedBags()
        }
    }

    fun toggleIsDialogVisible() {
        isDialogVisible.value = !isDialogVisible.value
    }

    /**
     * Sets false for each row index and overwrites any earlier value; for example, three rows give
     * {0=false, 1=false, 2=false}.
     */
    fun initCheckedBags(items: List<ProtocolCheckListUiParam>) {
        items.forEachIndexed { index, _ ->
            _checkedBags.update { (it + (index to false)) as MutableMap<Int, Boolean> }
        }
    }

    private fun resetCheckedBags() {
        // Keeps every key but sets its value to false.
        _checkedBags.value = _checkedBags.value.mapValues { entry ->
            false // Set each key's value to false
        }.toMutableMap()
        numberOfSelectedBags.intValue = 0
    }

    fun checkAll(items: List<ProtocolCheckListUiParam>) {
        // Stays true only if every stored flag is true; an empty map also counts as all checked.
        var onAllChecked = true
        val newMap: MutableMap<Int, Boolean> = mutableMapOf()
        _checkedBags.value.values.forEach { status ->
            if (!status) onAllChecked = false
        }
        // For example, {0=true, 1=true} unticks both and removes the items' bag ids, while
        // {0=true, 1=false} ticks both and adds the ids.
        if (onAllChecked) {
            _checkedBags.value.values.forEachIndexed { index, _ ->
                newMap[index] = false
            }
            items.forEach { item ->
                removeBag(item.bagId)
            }
        } else {
            _checkedBags.value.values.forEachIndexed { index, _ ->
                newMap[index] = true
            }
            items.forEach { item ->
                addBagId(item.bagId)
            }
        }
        _checkedBags.update { newMap }
        // Recounted from the new map, so it equals the number of true flags.
        numberOfSelectedBags.intValue = _checkedBags.value.filter { it.value }.size
    }

    fun setCheckedValue(
        index: Int,
        value: Boolean,
        param: ProtocolCheckListUiParam,
        statusToSend: SafebagScanStatus
    ) {
        // Only rows whose status may move to statusToSend change their checkbox, selection and
        // counter.
        if (checkStatus(param.status, statusToSend)) {
            _checkedBags.update { oldMap ->
                val newMap = oldMap.toMutableMap()
                newMap[index] = value
                newMap
            }
            if (!value) removeBag(param.bagId) else addBagId(param.bagId)
            if (value) numberOfSelectedBags.intValue += 1 else numberOfSelectedBags.intValue -= 1
        }
    }

    fun getCheckedValue(index: Int): Boolean {
        // An index that was never initialised reads as unchecked.
        return _checkedBags.value[index] ?: false
    }

    fun onLongPress(
        param: ProtocolCheckListUiParam,
        index: Int,
        value: Boolean,
        statusToSend: SafebagScanStatus
    ) {
        // A row already at the target status keeps its checkbox, but the checkbox visibility still
        // toggles.
        if (statusToSend != param.status) {
            setCheckedValue(index, value, param, statusToSend)
        }
        toggleCheckboxVisibility()
    }

    /**
     * Flips the dialog and the checkboxes together; if the checkboxes end up hidden, the selection
     * is cleared.
     */
    fun toggleVisibility() {
        toggleIsDialogVisible()
        toggleCheckboxVisibility()
    }

    /**
     * COUNTED rows never change, and ARRIVED rows may move only to COUNTED. Any other status may
     * move to anything; for example, ARRIVED to COUNTED gives true and ARRIVED to ARRIVED gives
     * false.
     */
    fun checkStatus(current: SafebagScanStatus, send: SafebagScanStatus): Boolean {
        return when (current) {
            SafebagScanStatus.COUNTED -> false
            SafebagScanStatus.ARRIVED -> {
                return send == SafebagScanStatus.COUNTED
            }

            else -> true
        }
    }
}
