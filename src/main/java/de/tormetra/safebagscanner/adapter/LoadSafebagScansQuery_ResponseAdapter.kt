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
import de.tormetra.safebagscanner.LoadSafebagScansQuery
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.type.adapter.SafebagScanStatus_ResponseAdapter

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "IMPLICIT_CAST_TO_ANY", "USELESS_CAST", "RemoveExplicitTypeArguments",
    "UNUSED_EXPRESSION", "RemoveRedundantQualifierName", "unused")
object LoadSafebagScansQuery_ResponseAdapter {
  object Creator : Adapter<LoadSafebagScansQuery.Creator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "loginname", "firstname", "lastname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSafebagScansQuery.Creator {
      var _id: String? = null
      var loginname: String? = null
      var firstname: String? = null
      var lastname: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loginname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagScansQuery.Creator(
        id = _id!!,
        loginname = loginname,
        firstname = firstname,
        lastname = lastname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadSafebagScansQuery.Creator,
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
  object Location : Adapter<LoadSafebagScansQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSafebagScansQuery.Location {
      var _id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagScansQuery.Location(
        id = _id!!,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadSafebagScansQuery.Location,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
  object LoadSafebagScan : Adapter<LoadSafebagScansQuery.LoadSafebagScan> {
    val RESPONSE_NAMES: List<String> = listOf("id", "bagid", "creator", "create", "location", "note", "shiftId", "subset", "totalsum", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSafebagScansQuery.LoadSafebagScan {
      var _id: String? = null
      var bagid: String? = null
      var creator: LoadSafebagScansQuery.Creator? = null
      var create: String? = null
      var location: LoadSafebagScansQuery.Location? = null
      var note: String? = null
      var shiftId: String? = null
      var subset: Boolean? = null
      var totalsum: Double? = null
      var status: SafebagScanStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bagid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> create = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> shiftId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> subset = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> totalsum = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> status = SafebagScanStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagScansQuery.LoadSafebagScan(
        id = _id!!,
        bagid = bagid!!,
        creator = creator,
        create = create,
        location = location,
        note = note,
        shiftId = shiftId,
        subset = subset,
        totalsum = totalsum,
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadSafebagScansQuery.LoadSafebagScan,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("bagid")
      StringAdapter.toJson(writer, customScalarAdapters, value.bagid)

      writer.name("creator")
      Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)

      writer.name("create")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.create)

      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)

      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

      writer.name("shiftId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shiftId)

      writer.name("subset")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subset)

      writer.name("totalsum")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalsum)

      writer.name("status")
      SafebagScanStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
  object Data : Adapter<LoadSafebagScansQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("loadSafebagScans")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSafebagScansQuery.Data {
      var loadSafebagScans: List<LoadSafebagScansQuery.LoadSafebagScan?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loadSafebagScans =
              LoadSafebagScan.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagScansQuery.Data(
        loadSafebagScans = loadSafebagScans!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadSafebagScansQuery.Data,
    ) {
      writer.name("loadSafebagScans")
      LoadSafebagScan.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.loadSafebagScans)
    }
  }
}
