package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.SaveSafebagScansMutation
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.type.adapter.SafebagScanStatus_ResponseAdapter

/**
 * @generated from [SaveSafebagScansMutation.Data]
 */
object SaveSafebagScansMutation_ResponseAdapter {
  /**
   * @generated from [SaveSafebagScansMutation.Data]
   */
  object Data : Adapter<SaveSafebagScansMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("saveSafebagScans")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScansMutation.Data {
      var _saveSafebagScans_0: List<SaveSafebagScansMutation.SaveSafebagScan>? = null
      while (true) {
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          0 -> _saveSafebagScans_0 = SaveSafebagScan.obj().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScansMutation.Data(
          saveSafebagScans = _saveSafebagScans_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScansMutation.Data,
    ) {
      writer.name("saveSafebagScans")
      SaveSafebagScan.obj().list().toJson(writer, customScalarAdapters,
          value.saveSafebagScans)
    }
  }

  /**
   * @generated from [SaveSafebagScansMutation.SaveSafebagScan]
   */
  object SaveSafebagScan : Adapter<SaveSafebagScansMutation.SaveSafebagScan> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "location",
        "create",
        "creator",
        "totalsum",
        "bagid",
        "shiftId",
        "subset",
        "note",
        "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScansMutation.SaveSafebagScan {
      var _id_0: String? = null
      var _location_1: SaveSafebagScansMutation.Location? = null
      var _create_2: String? = null
      var _creator_3: SaveSafebagScansMutation.Creator? = null
      var _totalsum_4: Double? = null
      var _bagid_5: String? = null
      var _shiftId_6: String? = null
      var _subset_7: Boolean? = null
      var _note_8: String? = null
      var _status_9: SafebagScanStatus? = null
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
          9 -> _status_9 = SafebagScanStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScansMutation.SaveSafebagScan(
          id = _id_0!!,
          location = _location_1,
          create = _create_2,
          creator = _creator_3,
          totalsum = _totalsum_4,
          bagid = _bagid_5!!,
          shiftId = _shiftId_6,
          subset = _subset_7,
          note = _note_8,
          status = _status_9!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScansMutation.SaveSafebagScan,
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
      writer.name("status")
      SafebagScanStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * @generated from [SaveSafebagScansMutation.Location]
   */
  object Location : Adapter<SaveSafebagScansMutation.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScansMutation.Location {
      var _id_0: String? = null
      var _name_1: String? = null
      while (true) {
        when (reader.selectName(Location.RESPONSE_NAMES)) {
          0 -> _id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScansMutation.Location(
          id = _id_0!!,
          name = _name_1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScansMutation.Location,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @generated from [SaveSafebagScansMutation.Creator]
   */
  object Creator : Adapter<SaveSafebagScansMutation.Creator> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "loginname", "firstname", "lastname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSafebagScansMutation.Creator {
      var _id_0: String? = null
      var _loginname_1: String? = null
      var _firstname_2: String? = null
      var _lastname_3: String? = null
      while (true) {
        when (reader.selectName(Creator.RESPONSE_NAMES)) {
          0 -> _id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _loginname_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _firstname_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastname_3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveSafebagScansMutation.Creator(
          id = _id_0!!,
          loginname = _loginname_1,
          firstname = _firstname_2,
          lastname = _lastname_3
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSafebagScansMutation.Creator,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loginname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginname)
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    }
  }
}
