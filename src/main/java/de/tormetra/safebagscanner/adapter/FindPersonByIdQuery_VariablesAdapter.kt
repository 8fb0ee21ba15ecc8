/*
 * Writes the single personId variable of FindPersonByIdQuery. fromJson throws, because variables
 * are only ever written into a request.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.FindPersonByIdQuery

object FindPersonByIdQuery_VariablesAdapter : Adapter<FindPersonByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPersonByIdQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPersonByIdQuery) {
    writer.name("personId")
    // IntAdapter writes a JSON number. The JSON name must match the variable name in the query
    // document.
    IntAdapter.toJson(writer, customScalarAdapters, value.personId)
  }
}
