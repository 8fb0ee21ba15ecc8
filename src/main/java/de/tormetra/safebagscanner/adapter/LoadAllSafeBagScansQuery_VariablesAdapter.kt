/*
 * Writes the end and start variables of LoadAllSafeBagScansQuery as two string fields. fromJson
 * throws, because variables are only written.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.LoadAllSafeBagScansQuery

object LoadAllSafeBagScansQuery_VariablesAdapter : Adapter<LoadAllSafeBagScansQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadAllSafeBagScansQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoadAllSafeBagScansQuery) {
    // Remote replaces null bounds with empty strings, so the strings written here may be empty but
    // never null. The order of the keys does not matter, only their names.
    writer.name("end")
    StringAdapter.toJson(writer, customScalarAdapters, value.end)
    writer.name("start")
    StringAdapter.toJson(writer, customScalarAdapters, value.start)
  }
}
