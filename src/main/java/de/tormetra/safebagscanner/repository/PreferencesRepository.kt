/*
 * Keeps a few user settings in one Preferences DataStore file and exposes each as a Flow with a
 * default value, paired with a suspend setter. Callers collect the flows and call the setters from
 * a coroutine. Each edit is an atomic write, after which the mapped flows emit the new value.
 */
package de.tormetra.safebagscanner.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PreferencesRepository(private val context: Context) {

    companion object {
        /**
         * The delegate sits in the companion so every repository instance shares one DataStore for
         * this file, since DataStore allows only one active instance per file in a process.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_data")
        private val PREF_LOGGED_IN_USER_ID = longPreferencesKey("pref_logged_in_user_id")
        private val PREF_LAST_CREDENTIAL_SUCCESS = longPreferencesKey("pref_last_credential_success")
        private val PREF_LOCATION_DATA = longPreferencesKey("pref_location_data")
        private val PREF_SCREEN_VARIANT = stringPreferencesKey("pref_screen_variant")
        private val PREF_STATUS_SETTING = stringPreferencesKey("pref_status_setting")
        private val PREF_SORTING_SETTING = stringPreferencesKey("pref_sorting_setting")
    }

    /**
     * Emits 0 until a value has been stored; the stored number is whatever callers pass in.
     */
    val getLastCredentialSuccessCheck: Flow<Long> = context.dataStore.data.map { it[PREF_LAST_CREDENTIAL_SUCCESS] ?: 0L }

    suspend fun updateLastCredentialSuccessCheck(milis:Long) {
        context.dataStore.edit { it[PREF_LAST_CREDENTIAL_SUCCESS] = milis }
    }

    /**
     * A result of 0 means no stored user, because saving null removes the key.
     */
    val getLoggedInUserId: Flow<Long> = context.dataStore.data.map { it[PREF_LOGGED_IN_USER_ID] ?: 0L }

    suspend fun saveLoggedInUserId(loggedInUserId: Long?) {
        context.dataStore.edit {
            // Removing the key makes the read flow fall back to 0.
            if (loggedInUserId == null) it.remove(PREF_LOGGED_IN_USER_ID)
            else it[PREF_LOGGED_IN_USER_ID] = loggedInUserId
        }
    }

    val getLocation: Flow<Long> = context.dataStore.data.map { it[PREF_LOCATION_DATA] ?: 0L }

    suspend fun updateLocation(locationId: Long) {
        context.dataStore.edit { it[PREF_LOCATION_DATA] = locationId }
    }

    /**
     * Strings are stored as given and not checked against any fixed set; the default applies only
     * while the key is absent.
     */
    val getVariant: Flow<String> = context.dataStore.data.map { it[PREF_SCREEN_VARIANT] ?: "BASIC_PROTOCOL" }

    suspend fun updateScreenVariant(variant: String) {
        context.dataStore.edit { it[PREF_SCREEN_VARIANT] = variant }
    }

    /**
     * Falls back to "UNKNOWN__" until a status has been saved.
     */
    val getStatus: Flow<String> = context.dataStore.data.map { it[PREF_STATUS_SETTING] ?: "UNKNOWN__" }

    suspend fun updateStatusSetting(status: String) {
        context.dataStore.edit { it[PREF_STATUS_SETTING] = status }
    }

    val getSortingSetting: Flow<String> = context.dataStore.data.map { it[PREF_SORTING_SETTING] ?: "ALPHABETICAL" }

    suspend fun updateSortingSetting(sorting: String) {
        context.dataStore.edit { it[PREF_SORTING_SETTING] = sorting }
    }
}
