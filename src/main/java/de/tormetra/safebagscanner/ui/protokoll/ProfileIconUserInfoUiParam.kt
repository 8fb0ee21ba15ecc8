package de.tormetra.safebagscanner.ui.protokoll

/**
 * User properties, die für das Profil Icon und Name benötigt werden.
 */
data class ProfileIconUserInfoUiParam(val firstName: String, val lastname: String)
