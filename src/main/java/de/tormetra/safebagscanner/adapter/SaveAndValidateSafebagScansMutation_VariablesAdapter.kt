/*
 * Writes the batch of scans for SaveAndValidateSafebagScansMutation under the safeBagScans name.
 * fromJson throws, because variables are only ever written into a request.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.type.adapter.SafebagScanInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.SaveAndValidateSafebagScansMutation

object SaveAndValidateSafebagScansMutation_VariablesAdapter : Adapter<SaveAndValidateSafebagScansMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveAndValidateSafebagScansMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveAndValidateSafebagScansMutation) {
    writer.name("safeBagScans")
    // obj() writes each SafebagScanInput as its own JSON object, and list() wraps them in an
    // array. An empty batch is written as an empty array.
    SafebagScanInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.safeBagScans)
  }
}
