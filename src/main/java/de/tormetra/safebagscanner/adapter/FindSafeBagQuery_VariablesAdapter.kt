/*
 * Writes the single safeBagId variable of FindSafeBagQuery. Reading it back throws, because
 * variables only ever go out.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.FindSafeBagQuery

object FindSafeBagQuery_VariablesAdapter : Adapter<FindSafeBagQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSafeBagQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSafeBagQuery) {
    // This name has a capital B, unlike safebagId in LoadSafebagProtocolQuery. Each must match its
    // own document.
    writer.name("safeBagId")
    StringAdapter.toJson(writer, customScalarAdapters, value.safeBagId)
  }
}
