/*
 * Defines the app's fixed palette as top-level read-only Color constants, with one light set and
 * one dark set of thirty roles each, sharing the same role names. The values are constants with no
 * logic or state, so any code may read them in any order.
 */
package de.tormetra.safebagscanner.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each Long literal is ARGB. The leading FF gives full alpha, so every color here is opaque. The L
 * suffix selects the Long overload of Color.
 */
val md_theme_light_primary: Color = Color(0xFF406918L)
val md_theme_light_onPrimary: Color = Color(0xFFFFFFFFL)
val md_theme_light_primaryContainer: Color = Color(0xFFC0F190L)
val md_theme_light_onPrimaryContainer: Color = Color(0xFF0D2000L)
val md_theme_light_secondary: Color = Color(0xFF57624AL)
val md_theme_light_onSecondary: Color = Color(0xFFFFFFFFL)
val md_theme_light_secondaryContainer: Color = Color(0xFFC0F190L)
val md_theme_light_onSecondaryContainer: Color = Color(0xFF151E0CL)
val md_theme_light_tertiary: Color = Color(0xFF386664L)
val md_theme_light_onTertiary: Color = Color(0xFFFFFFFFL)
val md_theme_light_tertiaryContainer: Color = Color(0xFFBBECE9L)
val md_theme_light_onTertiaryContainer: Color = Color(0xFF00201FL)
val md_theme_light_error: Color = Color(0xFFBA1A1AL)
val md_theme_light_errorContainer: Color = Color(0xFFFFDAD6L)
val md_theme_light_onError: Color = Color(0xFFFFFFFFL)
val md_theme_light_onErrorContainer: Color = Color(0xFF410002L)
val md_theme_light_background: Color = Color(0xFFFDFCF5L)
val md_theme_light_onBackground: Color = Color(0xFF1B1C18L)
val md_theme_light_surface: Color = Color(0xFFFDFCF5L)
val md_theme_light_onSurface: Color = Color(0xFF1B1C18L)
val md_theme_light_surfaceVariant: Color = Color(0xFFE0E4D6L)
val md_theme_light_onSurfaceVariant: Color = Color(0xFF44483EL)
val md_theme_light_outline: Color = Color(0xFF74796DL)
val md_theme_light_inverseOnSurface: Color = Color(0xFFF2F1EAL)
val md_theme_light_inverseSurface: Color = Color(0xFF2F312CL)
/**
 * The light inversePrimary reuses the exact value of md_theme_dark_primary, so the inverse role in
 * one scheme matches the primary of the other.
 */
val md_theme_light_inversePrimary: Color = Color(0xFFA4D577L)
val md_theme_light_shadow: Color = Color(0xFF000000L)
/**
 * surfaceTint repeats the light primary value. Changing primary without changing this line makes
 * tinted surfaces drift from it.
 */
val md_theme_light_surfaceTint: Color = Color(0xFF406918L)
val md_theme_light_outlineVariant: Color = Color(0xFFC4C8BAL)
val md_theme_light_scrim: Color = Color(0xFF000000L)

/**
 * The dark block mirrors the light role names one to one. For example, onPrimaryContainer here
 * equals the light primaryContainer value.
 */
val md_theme_dark_primary: Color = Color(0xFFA4D577L)
val md_theme_dark_onPrimary: Color = Color(0xFF1B3700L)
val md_theme_dark_primaryContainer: Color = Color(0xFF2A5000L)
val md_theme_dark_onPrimaryContainer: Color = Color(0xFFC0F190L)
val md_theme_dark_secondary: Color = Color(0xFFBFCBAEL)
val md_theme_dark_onSecondary: Color = Color(0xFF29341FL)
val md_theme_dark_secondaryContainer: Color = Color(0xFF3F4A34L)
val md_theme_dark_onSecondaryContainer: Color = Color(0xFFDAE7C9L)
val md_theme_dark_tertiary: Color = Color(0xFFA0CFCDL)
val md_theme_dark_onTertiary: Color = Color(0xFF003736L)
val md_theme_dark_tertiaryContainer: Color = Color(0xFF1E4E4CL)
val md_theme_dark_onTertiaryContainer: Color = Color(0xFFBBECE9L)
val md_theme_dark_error: Color = Color(0xFFFFB4ABL)
val md_theme_dark_errorContainer: Color = Color(0xFF93000AL)
val md_theme_dark_onError: Color = Color(0xFF690005L)
val md_theme_dark_onErrorContainer: Color = Color(0xFFFFDAD6L)
val md_theme_dark_background: Color = Color(0xFF1B1C18L)
val md_theme_dark_onBackground: Color = Color(0xFFE3E3DCL)
val md_theme_dark_surface: Color = Color(0xFF1B1C18L)
val md_theme_dark_onSurface: Color = Color(0xFFE3E3DCL)
val md_theme_dark_surfaceVariant: Color = Color(0xFF44483EL)
val md_theme_dark_onSurfaceVariant: Color = Color(0xFFC4C8BAL)
val md_theme_dark_outline: Color = Color(0xFF8E9286L)
/**
 * In the dark set, inverseOnSurface uses the same value as background and surface.
 */
val md_theme_dark_inverseOnSurface: Color = Color(0xFF1B1C18L)
val md_theme_dark_inverseSurface: Color = Color(0xFFE3E3DCL)
val md_theme_dark_inversePrimary: Color = Color(0xFF406918L)
val md_theme_dark_shadow: Color = Color(0xFF000000L)
val md_theme_dark_surfaceTint: Color = Color(0xFFA4D577L)
val md_theme_dark_outlineVariant: Color = Color(0xFF44483EL)
val md_theme_dark_scrim: Color = Color(0xFF000000L)

/**
 * seed holds the same value as md_theme_light_primary and md_theme_light_surfaceTint. Edit all
 * three together to keep them consistent.
 */
val seed: Color = Color(0xFF406918L)
