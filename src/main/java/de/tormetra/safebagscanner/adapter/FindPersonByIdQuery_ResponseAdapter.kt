/*
 * Converts the JSON response of the person lookup query into FindPersonByIdQuery.Data and back.
 * Data reads the getPersonById field and passes that nested object to GetPersonById. GetPersonById
 * reads firstname and lastname, which may be null, and the required id. Reads collect fields in
 * any order into local nullables before they build the result, and writes emit them in a fixed
 * order.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.tormetra.safebagscanner.FindPersonByIdQuery

object FindPersonByIdQuery_ResponseAdapter {
  object Data : Adapter<FindPersonByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPersonById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPersonByIdQuery.Data {
      var _getPersonById: FindPersonByIdQuery.GetPersonById? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the field loop of GetPersonById.
          0 -> _getPersonById = GetPersonById.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindPersonByIdQuery.Data(
        getPersonById = _getPersonById!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindPersonByIdQuery.Data
    ) {
      writer.name("getPersonById")
      GetPersonById.obj().toJson(writer, customScalarAdapters, value.getPersonById)
    }
  }

  object GetPersonById : Adapter<FindPersonByIdQuery.GetPersonById> {
    /**
     * The order here differs from the other adapters' lists. The when branches follow it, with 0
     * as firstname, 1 as lastname and 2 as id.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstname", "lastname", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPersonByIdQuery.GetPersonById {
      var _firstname: String? = null
      var _lastname: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id is read with the non-nullable StringAdapter because the person id is required.
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindPersonByIdQuery.GetPersonById(
        firstname = _firstname,
        lastname = _lastname,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindPersonByIdQuery.GetPersonById
    ) {
      // Writes the fields in list order, and null names are written as JSON null rather than left
      // out.
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
