/*
 * Turns scan results and the app state into the display parameters of the protocol screen. Scans
 * are narrowed to one location and each becomes a list row with a fallback for missing fields,
 * while the profile icon gets the user's initials.
 */
package de.tormetra.safebagscanner.ui.protokoll

import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.ui.AppState

object ProtocolScreenUiParamMapper {

    private fun mapToProtocolListItemUiParam(item: SafebagScanResult):ProtocolListItemUiParam{
        // Which branch runs depends on the location id, not on the name, so a scan with an id
        // always takes its name through toString.
        val location = if (item.locationId != null){
            item.locationName.toString()
        } else {
            "Unbekannt"
        }
        return ProtocolListItemUiParam(
            bagId = item.bagId ?: "Unbekannt",
            date = item.create ?: "Unbekannt",
            locationName = location
        )
    }

    fun mapToProtocolListUiParam(
        items: List<SafebagScanResult>,
        currentLocationId: Long?
    ): ProtocolListUiParam {
        val list = ArrayList<ProtocolListItemUiParam>()
        // Keeps only scans whose location id equals the current one; a null current id keeps just
        // the scans that have no location id.
        items.filter { it.locationId == currentLocationId }.map {
            list.add(mapToProtocolListItemUiParam(it))
        }
        return ProtocolListUiParam(
            itemList = list.toList()
        )

    }
    fun mapToProfileIconUserInfoUiParam(appState: AppState): ProfileIconUserInfoUiParam{
        val userProfil = appState.userProfile
        // A null profile or an empty or null name falls back to "?".
        val firstname = userProfil?.firstname?.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
        val lastName = appState.userProfile?.lastname?.firstOrNull()?.uppercaseChar()?.toString() ?: "?"


        return ProfileIconUserInfoUiParam(
            firstName = firstname,
            lastname = lastName

        )
    }
}
