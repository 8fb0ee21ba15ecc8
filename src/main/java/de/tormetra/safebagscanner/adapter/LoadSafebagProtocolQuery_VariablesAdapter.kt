/*
 * Writes the safebagId variable of LoadSafebagProtocolQuery into the request. Reading it back
 * throws, because variables only ever go out.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.LoadSafebagProtocolQuery

object LoadSafebagProtocolQuery_VariablesAdapter : Adapter<LoadSafebagProtocolQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadSafebagProtocolQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoadSafebagProtocolQuery) {
    writer.name("safebagId")
    // Remote passes an empty string when bagId is null, so the value written here may be empty but
    // never null.
    StringAdapter.toJson(writer, customScalarAdapters, value.safebagId)
  }
}
