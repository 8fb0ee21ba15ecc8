package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.SaveSafebagScanMutation

/**
 * @generated from [SaveSafebagScanMutation.Data]
 */
object SaveSafebagScanMutation_ResponseAdapter {
  /**
   * @generated from [SaveSafebagScanMutation.Data]
   */
  object Data : Adapter<SaveSafebagScanMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("saveSafebagScan")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScanMutation.Data {
      var _saveSafebagScan_0: SaveSafebagScanMutation.SaveSafebagScan? = null
      while (true) {
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          0 -> _saveSafebagScan_0 =
              SaveSafebagScan.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScanMutation.Data(
          saveSafebagScan = _saveSafebagScan_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScanMutation.Data,
    ) {
      writer.name("saveSafebagScan")
      SaveSafebagScan.obj().toJson(writer, customScalarAdapters,
          value.saveSafebagScan)
    }
  }

  /**
   * @generated from [SaveSafebagScanMutation.SaveSafebagScan]
   */
  object SaveSafebagScan : Adapter<SaveSafebagScanMutation.SaveSafebagScan> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "location",
        "create",
        "creator",
        "totalsum",
        "bagid",
        "shiftId",
        "subset",
        "note"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScanMutation.SaveSafebagScan {
      var _id_0: String? = null
      var _location_1: SaveSafebagScanMutation.Location? = null
      var _create_2: String? = null
      var _creator_3: SaveSafebagScanMutation.Creator? = null
      var _totalsum_4: Double? = null
      var _bagid_5: String? = null
      var _shiftId_6: String? = null
      var _subset_7: Boolean? = null
      var _note_8: String? = null
      while (true) {
        when (reader.selectName(SaveSafebagScan.RESPONSE_NAMES)) {
          0 -> _id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _location_1 = Location.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> _create_2 = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _creator_3 = Creator.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          4 -> _totalsum_4 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _bagid_5 = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _shiftId_6 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _subset_7 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _note_8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScanMutation.SaveSafebagScan(
          id = _id_0!!,
          location = _location_1,
          create = _create_2,
          creator = _creator_3,
          totalsum = _totalsum_4,
          bagid = _bagid_5!!,
          shiftId = _shiftId_6,
          subset = _subset_7,
          note = _note_8
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScanMutation.SaveSafebagScan,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters,
          value.location)
      writer.name("create")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.create)
      writer.name("creator")
      Creator.obj().nullable().toJson(writer, customScalarAdapters,
          value.creator)
      writer.name("totalsum")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalsum)
      writer.name("bagid")
      StringAdapter.toJson(writer, customScalarAdapters, value.bagid)
      writer.name("shiftId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shiftId)
      writer.name("subset")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subset)
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
  }

  /**
   * @generated from [SaveSafebagScanMutation.Location]
   */
  object Location : Adapter<SaveSafebagScanMutation.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScanMutation.Location {
      var _id_0: String? = null
      while (true) {
        when (reader.selectName(Location.RESPONSE_NAMES)) {
          0 -> _id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScanMutation.Location(
          id = _id_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScanMutation.Location,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @generated from [SaveSafebagScanMutation.Creator]
   */
  object Creator : Adapter<SaveSafebagScanMutation.Creator> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "loginname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScanMutation.Creator {
      var _id_0: String? = null
      var _loginname_1: String? = null
      while (true) {
        when (reader.selectName(Creator.RESPONSE_NAMES)) {
          0 -> _id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _loginname_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScanMutation.Creator(
          id = _id_0!!,
          loginname = _loginname_1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScanMutation.Creator,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loginname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginname)
    }
  }
}
