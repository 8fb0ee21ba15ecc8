/*
 * Writes the end and start variables of LoadToursQuery. fromJson throws, because variables only go
 * out.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.LoadToursQuery

object LoadToursQuery_VariablesAdapter : Adapter<LoadToursQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadToursQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoadToursQuery) {
    // StringAdapter writes plain JSON strings, and the document reads them as Time! values. The
    // text format is therefore up to the caller; Remote passes both strings through unchanged.
    writer.name("end")
    StringAdapter.toJson(writer, customScalarAdapters, value.end)
    writer.name("start")
    StringAdapter.toJson(writer, customScalarAdapters, value.start)
  }
}
