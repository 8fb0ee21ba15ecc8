/*
 * Serializes a SafebagScanInput into the name/value pairs of a GraphQL input object, in a fixed
 * field order, on a writer whose object the caller opens and closes. It only writes: reading this
 * type always throws. Optional locationId is written only when present, and the status is
 * delegated to SafebagScanStatus_ResponseAdapter.
 */
package de.tormetra.safebagscanner.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.tormetra.safebagscanner.type.SafebagScanInput

object SafebagScanInput_InputAdapter : Adapter<SafebagScanInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SafebagScanInput {
    // Reading this input type back from a response is rejected, so any attempt to parse it fails
    // here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SafebagScanInput
  ) {
    writer.name("bagnumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.bagnumber)
    // If locationId is absent, the key is left out entirely, whereas Present(null) writes an
    // explicit null through the nullable adapter.
    if (value.locationId is Optional.Present) {
      writer.name("locationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.locationId)
    }
    writer.name("personId")
    StringAdapter.toJson(writer, customScalarAdapters, value.personId)
    writer.name("scantime")
    StringAdapter.toJson(writer, customScalarAdapters, value.scantime)
    writer.name("statusId")
    // The status enum goes through its response adapter rather than through a plain string
    // adapter.
    SafebagScanStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.statusId)
  }
}
