/*
 * Turns safebag scan records into ProtocolCheckListUiParam rows. The day-filtered path groups
 * scans by bagId and builds one row per bag from two scans: the CREATED scan supplies origin and
 * the preferred bagId, and the scan with the latest create timestamp supplies status, person, time
 * and last location. Bags that fail the day check yield null entries instead of being dropped. The
 * unfiltered path maps each scan to its own row.
 */
package de.tormetra.safebagscanner.ui.protocolWithCheck

import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.type.SafebagScanStatus
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ProtocolCheckListUiParamMapper {

    /**
     * überladene Funktion für die Tourauswahl
     */
    fun mapToProtocolCheckListUiParam(items: List<SafebagScanResult>, tourId: Int, date: LocalDateTime): List<ProtocolCheckListUiParam?> {
        // Narrows the scans to one tour before grouping, so bags from other tours never appear.
        return mapToProtocolCheckListUiParam(items.filter { it.tourId == tourId }, date)
    }

    fun mapToProtocolCheckListUiParam(items: List<SafebagScanResult>, date: LocalDateTime): List<ProtocolCheckListUiParam?> {
        val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

        return items.groupBy { it.bagId }.map { (_, group) ->// mache aus der liste eine map mit map [bagId -> liste von scans zur bagId]

            val created = group.find {
                // The match ignores case, so "created" also counts; only the first such scan in a
                // group is used.
                it.status?.uppercase() == "CREATED"
            }

            // Filter nach Tag: nur Taschen, die am gewählten Tag erstellt wurden
            val result = if (created?.let { date.toLocalDate() == LocalDate.parse(it.germanDate, Constants.germanDateFormatter) } == true
            ) {

                val filteredDate = group.mapNotNull { result ->
                    result.create?.let { l ->
                        Pair(parseCreateDate(l, isoFormatter), result)
                    }
                }

                // Picks the scan with the latest parsed timestamp. A scan whose timestamp cannot
                // be parsed counts as now, so it usually wins. Scans without a create value are
                // ignored, and if none has one, the group's first scan is used.
                val last = filteredDate.maxByOrNull { it.first }?.second ?: group[0]


                val origin = if (created.locationName != null
                ) created.locationName else "Herkunft unbekannt"

                val destination = if (last.locationName != null
                ) last.locationName else "Letzter Standort unbekannt"

                // The creation scan's bagId is preferred. The latest scan's bagId is the fallback,
                // and "nicht bekannt" is used when both are null or empty.
                val bagId = if (created.bagId != null && created.bagId.isNotEmpty()) {
                    created.bagId
                } else {
                    if (last.bagId != null) {
                        if (last.bagId.isNotEmpty()) {
                            last.bagId
                        } else {
                            "nicht bekannt"
                        }
                    } else {
                        "nicht bekannt"
                    }
                }

                val status: SafebagScanStatus = if (last.status != null) {
                    // valueOf throws if the uppercased status text matches no SafebagScanStatus
                    // constant.
                    SafebagScanStatus.valueOf(last.status.uppercase())
                } else {
                    SafebagScanStatus.UNKNOWN__
                }

                val metadataCreate = last.create

                // Only when both values are missing is "Unbekannt" used; otherwise the text has
                // the form name(personId).
                val metadataUser =
                    if (last.creatorName == null && last.personId == null) {
                        "Unbekannt"
                    } else "${last.creatorName}(${last.personId})"

                ProtocolCheckListUiParam(
                    location = origin,
                    bagId = bagId,
                    status = status,
                    person = metadataUser,
                    fullTimeString = metadataCreate,
                    lastLocation = destination,
                    date = last.germanDate,
                    time = "${last.time} Uhr"
                )
            } else null
            // Null marks a bag removed by the day check, which is why the returned list is
            // nullable.
            result

        }
    }

    /******************************************************
     * Hilfsfuntion für die Mapper Methode
     ******************************************************/
    private fun parseCreateDate(
        createDate: String,
        formatter: DateTimeFormatter
    ): LocalDateTime {
        // Absorbing every parse failure here keeps one malformed timestamp from aborting the whole
        // mapping.
        return try {
            LocalDateTime.parse(createDate, formatter)
        } catch (e: Exception) {
            // ungültiges Format -> aktuelle Zeit
            LocalDateTime.now()
        }
    }

    /**
     * Makes one row per scan, with no grouping or day filter. location and lastLocation are both
     * the scan's own locationName.
     */
    fun mapAllToProtocolCheckListUiParam(bagItems: List<SafebagScanResult>): List<ProtocolCheckListUiParam>{
        return bagItems.map{ result ->

            val origin = if (result.locationName != null) result.locationName else "Herkunft unbekannt"

            val destination = origin

            val bagId = if (result.bagId != null) {
                if (result.bagId.isNotEmpty()) {
                    result.bagId
                } else {
                    "nicht bekannt"
                }
            } else {
                "nicht bekannt"
            }

            val status: SafebagScanStatus = if (result.status != null) {
                SafebagScanStatus.valueOf(result.status.uppercase())
            }else{
                SafebagScanStatus.UNKNOWN__
            }

            val metadataCreate = result.create

            val metadataUser =
                if (result.creatorName == null && result.personId == null) "Unbekannt"
                else "${result.creatorName}(${result.personId})"

            ProtocolCheckListUiParam(
                location = origin,
                bagId = bagId,
                status = status,
                person = metadataUser,
                fullTimeString = metadataCreate,
                lastLocation = destination,
                date = result.germanDate,
                time = "${result.time} Uhr"
            )
        }
    }
}
