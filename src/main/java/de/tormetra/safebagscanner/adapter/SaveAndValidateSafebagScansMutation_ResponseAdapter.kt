package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.SaveAndValidateSafebagScansMutation

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "IMPLICIT_CAST_TO_ANY", "USELESS_CAST", "RemoveExplicitTypeArguments",
    "UNUSED_EXPRESSION", "RemoveRedundantQualifierName", "unused")
object SaveAndValidateSafebagScansMutation_ResponseAdapter {
  object SaveAndValidateSafebagScan : Adapter<SaveAndValidateSafebagScansMutation.SaveAndValidateSafebagScan> {
    val RESPONSE_NAMES: List<String> = listOf("bagnumber", "isScanned", "tournumbers",
        "locationName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveAndValidateSafebagScansMutation.SaveAndValidateSafebagScan {
      var bagnumber: String? = null
      var isScanned: Boolean? = null
      var tournumbers: List<String>? = null
      var locationName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bagnumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isScanned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> tournumbers = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> locationName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveAndValidateSafebagScansMutation.SaveAndValidateSafebagScan(
        bagnumber = bagnumber,
        isScanned = isScanned!!,
        tournumbers = tournumbers!!,
        locationName = locationName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveAndValidateSafebagScansMutation.SaveAndValidateSafebagScan,
    ) {
      writer.name("bagnumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bagnumber)

      writer.name("isScanned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isScanned)

      writer.name("tournumbers")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tournumbers)

      writer.name("locationName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationName)
    }
  }
  object Data : Adapter<SaveAndValidateSafebagScansMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("saveAndValidateSafebagScans")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveAndValidateSafebagScansMutation.Data {
      var saveAndValidateSafebagScans: List<SaveAndValidateSafebagScansMutation.SaveAndValidateSafebagScan>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> saveAndValidateSafebagScans =
              SaveAndValidateSafebagScan.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveAndValidateSafebagScansMutation.Data(
        saveAndValidateSafebagScans = saveAndValidateSafebagScans!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveAndValidateSafebagScansMutation.Data,
    ) {
      writer.name("saveAndValidateSafebagScans")
      SaveAndValidateSafebagScan.obj().list().toJson(writer, customScalarAdapters,
          value.saveAndValidateSafebagScans)
    }
  }
}
