/*
 * Turns domain Tour records into labelled display rows, keeping only tours dated on the start day;
 * output order follows input order.
 */
package de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours

import de.tormetra.safebagscanner.models.Tour
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object TourListItemUiParamMapper {
    fun mapToTourItemUiParam(tours: List<Tour>, startDateTime: LocalDateTime): List<TourItemUiParam> {
        val result = mutableListOf<TourItemUiParam>()

        tours.forEach {
            val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

            // A date not in dd.MM.yyyy form makes parse throw, aborting the whole mapping.
            val dt = LocalDate.parse(it.date, dateFormatter)

            // Time of day is ignored, so any start time on the tour's day matches.
            if (dt == startDateTime.toLocalDate()) {
                // The status string must match a TourStatus name exactly, or valueOf throws
                // IllegalArgumentException.
                result.add(
                    TourItemUiParam(
                        name = it.name,
                        number = "Tour ${it.id}, ",
                        stops = "Anzahl Stops: ${it.stops}",
                        expectedBags = "Soll-Geldsäcke: ${it.expectedBags}",
                        arrivedBags = "Ist-Geldsäcke: ${it.arrivedBags}",
                        status = TourStatus.valueOf(it.status),
                        id = it.id
                    )
                )
            }
        }

        return result
    }
}
