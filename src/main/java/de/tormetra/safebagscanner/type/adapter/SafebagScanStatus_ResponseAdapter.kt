package de.tormetra.safebagscanner.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.type.SafebagScanStatus

/**
 * Reads and writes the enum by its raw value; a value the client does not know reads as UNKNOWN__.
 */
object SafebagScanStatus_ResponseAdapter : Adapter<SafebagScanStatus> {
  /**
   * A JSON null fails at the double bang rather than reading as UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SafebagScanStatus =
      SafebagScanStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SafebagScanStatus) {
    // Writing the raw value lets fromJson map it back to the same constant.
    writer.value(value.rawValue)
  }
}
