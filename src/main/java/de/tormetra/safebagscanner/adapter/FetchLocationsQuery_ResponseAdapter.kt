/*
 * Converts the JSON response of the location listing query into FetchLocationsQuery.Data and back.
 * Data holds a list of LoadLocation entries. Data passes the loadLocations array to a list adapter
 * built from LoadLocation, so LoadLocation.fromJson runs once per array element. Every element
 * needs an id, while locationtypeID and name may be null. Reads take fields in any order and check
 * required ones after the loop, while writes emit them in a fixed order.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import de.tormetra.safebagscanner.FetchLocationsQuery

object FetchLocationsQuery_ResponseAdapter {
  object Data : Adapter<FetchLocationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("loadLocations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLocationsQuery.Data {
      var _loadLocations: List<FetchLocationsQuery.LoadLocation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() reads a JSON array and parses each element object with LoadLocation. For
          // example, [{"id":"1"},{"id":"2"}] yields two entries whose locationtypeID and name are
          // null.
          0 -> _loadLocations = LoadLocation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchLocationsQuery.Data(
        loadLocations = _loadLocations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchLocationsQuery.Data
    ) {
      writer.name("loadLocations")
      // Writes the list as a JSON array, with each element wrapped in its own object by obj().
      LoadLocation.obj().list().toJson(writer, customScalarAdapters, value.loadLocations)
    }
  }

  object LoadLocation : Adapter<FetchLocationsQuery.LoadLocation> {
    /**
     * Positions here match the when branches: 0 is id, 1 is locationtypeID and 2 is name.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "locationtypeID", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLocationsQuery.LoadLocation {
      var _id: String? = null
      var _locationtypeID: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-nullable StringAdapter because the result field is non-null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _locationtypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchLocationsQuery.LoadLocation(
        id = _id!!,
        locationtypeID = _locationtypeID,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchLocationsQuery.LoadLocation
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("locationtypeID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationtypeID)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
