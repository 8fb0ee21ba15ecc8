package de.tormetra.safebagscanner.ui.protokoll

/**
 * Liste von ProtocolListItemUiParams für die ProtocolList
 */
data class ProtocolListUiParam(val itemList: List<ProtocolListItemUiParam>)
