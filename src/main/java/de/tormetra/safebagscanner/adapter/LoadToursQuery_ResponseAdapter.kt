/*
 * Reads and writes the JSON response of LoadToursQuery. Data finds the loadTours key and hands
 * each array element to LoadTour. LoadTour fills one local per field while reading keys, then
 * builds a LoadToursQuery.LoadTour. The toJson methods write the same keys back, so a parsed value
 * can be written out again.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.LoadToursQuery

object LoadToursQuery_ResponseAdapter {
  object Data : Adapter<LoadToursQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("loadTours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadToursQuery.Data {
      var _loadTours: List<LoadToursQuery.LoadTour>? = null
      while (true) {
        // selectName gives the index of the current key in RESPONSE_NAMES. Any other result ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // LoadTour.obj() reads each element as one JSON object, and list() reads the array
          // around those objects.
          0 -> _loadTours = LoadTour.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when the loadTours key never appeared, for example in an
      // empty object. An empty array gives an empty list.
      return LoadToursQuery.Data(loadTours = _loadTours!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoadToursQuery.Data) {
      writer.name("loadTours")
      LoadTour.obj().list().toJson(writer, customScalarAdapters, value.loadTours)
    }
  }

  object LoadTour : Adapter<LoadToursQuery.LoadTour> {
    /**
     * The when branches below depend on these positions: 0 is id and 6 is date. Inserting a name
     * here shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "stops", "expectedBags", "arrivedBags", "status", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadToursQuery.LoadTour {
      var _id: Int? = null
      var _name: String? = null
      var _stops: Int? = null
      var _expectedBags: Int? = null
      var _arrivedBags: Int? = null
      var _status: String? = null
      var _date: String? = null
      // Keys are matched by name, so they may arrive in any order. A repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _stops = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _expectedBags = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _arrivedBags = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _date = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. A key missing from the object leaves its local null, and the !!
      // then throws; for example, a tour sent without arrivedBags fails the whole response.
      return LoadToursQuery.LoadTour(
        id = _id!!,
        name = _name!!,
        stops = _stops!!,
        expectedBags = _expectedBags!!,
        arrivedBags = _arrivedBags!!,
        status = _status!!,
        date = _date!!
      )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order. The object adapter from obj() opens and
     * closes the JSON object around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoadToursQuery.LoadTour) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("stops")
      IntAdapter.toJson(writer, customScalarAdapters, value.stops)
      writer.name("expectedBags")
      IntAdapter.toJson(writer, customScalarAdapters, value.expectedBags)
      writer.name("arrivedBags")
      IntAdapter.toJson(writer, customScalarAdapters, value.arrivedBags)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("date")
      StringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
}
