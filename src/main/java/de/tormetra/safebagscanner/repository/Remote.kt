/*
 * Wraps every GraphQL call the app makes and turns apollo3 responses into the app's model classes.
 * Failures are handled in two ways. Login, locations and both scan loaders catch exceptions and
 * return a result object with error text. The two save mutations, loadTours and ladeUserDaten let
 * failures throw to the caller. Both scan loaders and saveSafebagScans pass their rows through
 * scanResult, so ids, names and times are shaped the same way in all three.
 */
package de.tormetra.safebagscanner.repository

import com.apollographql.apollo3.ApolloClient
import de.tormetra.safebagscanner.AuthenticateUserQuery
import de.tormetra.safebagscanner.BuildConfig
import de.tormetra.safebagscanner.Constants
import de.tormetra.safebagscanner.FetchLocationsQuery
import de.tormetra.safebagscanner.FindPersonByIdQuery
import de.tormetra.safebagscanner.LoadAllSafeBagScansQuery
import de.tormetra.safebagscanner.LoadSafebagProtocolQuery
import de.tormetra.safebagscanner.LoadToursQuery
import de.tormetra.safebagscanner.SaveAndValidateSafebagScansMutation
import de.tormetra.safebagscanner.SaveSafebagScansMutation
import de.tormetra.safebagscanner.models.LoadLocationResult
import de.tormetra.safebagscanner.models.LoadSafebagScanResult
import de.tormetra.safebagscanner.models.Location
import de.tormetra.safebagscanner.models.Person
import de.tormetra.safebagscanner.models.SafebagScanResult
import de.tormetra.safebagscanner.models.SafebagValidationResult
import de.tormetra.safebagscanner.models.Tour
import de.tormetra.safebagscanner.models.UserLoginResult
import de.tormetra.safebagscanner.type.SafebagScanInput
import java.time.LocalDateTime

/**
 * The one way to the GraphQL server. The system property "safebag.api.url" points the app at
 * another server than BuildConfig.SAFEBAG_API_URL.
 */
object Remote {

    /**
     * by lazy builds the client on first use, so the system property is read only once. Setting
     * the property after the first call has no effect.
     */
    private val apolloClient: ApolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(System.getProperty("safebag.api.url") ?: BuildConfig.SAFEBAG_API_URL)
            .build()
    }

    suspend fun validateUserLogin(userName: String?, password: String?): UserLoginResult {
        return try {
            // Null credentials become empty strings, so the query is still sent.
            val response = apolloClient.query(AuthenticateUserQuery(userName ?: "", password ?: "")).execute()
            val result = response.data?.authenticateUser
            // The first GraphQL error message, if any, is kept next to the result. authenticated
            // falls back to false and userId to null when data is missing, so a response with
            // errors and no data gives (message, false, null).
            UserLoginResult(response.errors?.firstOrNull()?.message, result?.authenticated ?: false, result?.userId?.toLong())
        } catch (e: Exception) {
            // Network failures, parse failures and a non-numeric userId all end up here, and the
            // exception's toString becomes the message.
            UserLoginResult(e.toString(), false, null)
        }
    }

    suspend fun ladeUserDaten(personId: Int): Person {
        // There is no try here, so a network failure throws to the caller. A missing person gives
        // a Person with both names null.
        val person = apolloClient.query(FindPersonByIdQuery(personId)).execute().data?.getPersonById
        return Person(person?.firstname, person?.lastname)
    }

    suspend fun loadLocations(): LoadLocationResult {
        return try {
            val response = apolloClient.query(FetchLocationsQuery()).execute()
            // hasError is set only when data is null. GraphQL errors that come with partial data
            // are listed in errorList but do not set the flag.
            LoadLocationResult(
                hasError = response.data == null,
                errorList = response.errors.orEmpty().map { it.message },
                result = response.data?.loadLocations.orEmpty().map {
                    // toLong throws on a non-numeric id. The catch below turns that into an error
                    // result with an empty list. A missing name becomes an empty string.
                    Location(it.id.toLong(), it.name ?: "", it.locationtypeID?.toLong())
                }
            )
        } catch (e: Exception) {
            LoadLocationResult(true, listOf(e.toString()), listOf())
        }
    }

    suspend fun loadAllSafebagScans(end: String?, start: String?): LoadSafebagScanResult {
        return loadScans {
            // Null bounds are sent as empty strings. Null list entries are dropped, while a null
            // list makes loadScans report an error.
            apolloClient.query(LoadAllSafeBagScansQuery(end ?: "", start ?: "")).execute().let { response ->
                response.errors to response.data?.loadAllSafebagScans?.filterNotNull()?.map {
                    scanResult(it.bagid, it.create, it.creator?.id, it.creator?.firstname, it.creator?.lastname,
                        it.location?.id, it.location?.name, it.id, it.status.rawValue, it.tourId)
                }
            }
        }
    }

    suspend fun loadSafebagProtocol(bagId: String?): LoadSafebagScanResult {
        return loadScans {
            apolloClient.query(LoadSafebagProtocolQuery(bagId ?: "")).execute().let { response ->
                response.errors to response.data?.loadSafebagProtocol?.map {
                    // The protocol query does not select a tour, so tourId is always null for
                    // these rows.
                    scanResult(it.bagid, it.create, it.creator?.id, it.creator?.firstname, it.creator?.lastname,
                        it.location?.id, it.location?.name, it.id, it.status.rawValue, null)
                }
            }
        }
    }

    suspend fun saveSafebagScans(scans: List<SafebagScanInput>): List<SafebagScanResult> {
        // dataAssertNoErrors throws when the response has errors or no data. Nothing here catches
        // that, so callers must handle the failure.
        return apolloClient.mutation(SaveSafebagScansMutation(scans)).execute().dataAssertNoErrors.saveSafebagScans.map {
            scanResult(it.bagid, it.create, it.creator?.id, it.creator?.firstname, it.creator?.lastname,
                it.location?.id, it.location?.name, it.id, it.status.rawValue, null)
        }
    }

    suspend fun saveAndValidateSafebagScans(scans: List<SafebagScanInput>): List<SafebagValidationResult> {
        return apolloClient.mutation(SaveAndValidateSafebagScansMutation(scans)).execute().dataAssertNoErrors
            .saveAndValidateSafebagScans.map {
                // joinToString uses ", " as the separator, so tours ["12", "15"] become "12, 15"
                // and an empty list becomes "".
                SafebagValidationResult(it.bagnumber, it.isScanned, it.tournumbers.joinToString(), it.locationName)
            }
    }

    suspend fun loadTours(end: String, start: String): List<Tour> {
        // This throws in the same way as the save mutations; errors are not turned into a result
        // object.
        return apolloClient.query(LoadToursQuery(end, start)).execute().dataAssertNoErrors.loadTours.map {
            Tour(it.id, it.name, it.stops, it.expectedBags, it.arrivedBags, it.status, it.date)
        }
    }

    /**
     * Runs the supplied call and builds the shared result. hasError is true only when the list is
     * null, errorList holds every GraphQL error message, and result is the list or an empty one.
     */
    private suspend fun loadScans(
        query: suspend () -> Pair<List<com.apollographql.apollo3.api.Error>?, List<SafebagScanResult>?>
    ): LoadSafebagScanResult {
        return try {
            val (errors, result) = query()
            LoadSafebagScanResult(result == null, errors.orEmpty().map { it.message }, result.orEmpty())
        } catch (e: Exception) {
            // Any exception from the call or from scanResult's parsing becomes a single-message
            // error result with no rows.
            LoadSafebagScanResult(true, listOf(e.toString()), listOf())
        }
    }

    /**
     * germanDate and time are read from create, which the server sends as local time with a
     * literal 'Z'.
     */
    private fun scanResult(
        bagId: String, create: String?, personId: String?, firstname: String?, lastname: String?,
        locationId: String?, locationName: String?, id: String, status: String, tourId: Int?
    ): SafebagScanResult {
        // No time zone conversion is done. Text that is not an ISO local date-time makes parse
        // throw DateTimeParseException.
        val createdAt = create?.let { LocalDateTime.parse(it.removeSuffix("Z")) }
        // creatorName joins only the non-null name parts: a first name alone gives just that name,
        // and two nulls give an empty string. personId, locationId and id go through toLong, which
        // throws on non-numeric text.
        return SafebagScanResult(
            bagId = bagId,
            create = create,
            personId = personId?.toLong(),
            creatorName = listOfNotNull(firstname, lastname).joinToString(" "),
            locationId = locationId?.toLong(),
            locationName = locationName,
            id = id.toLong(),
            status = status,
            tourId = tourId,
            germanDate = createdAt?.format(Constants.germanDateFormatter),
            time = createdAt?.format(Constants.timeFormatter)
        )
    }
}
