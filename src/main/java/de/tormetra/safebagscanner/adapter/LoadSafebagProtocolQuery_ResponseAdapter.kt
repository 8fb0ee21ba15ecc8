/*
 * Converts the JSON response of the LoadSafebagProtocol query to and from Kotlin model objects
 * using Apollo adapters. The Data adapter reads the "loadSafebagProtocol" array and passes each
 * element to the LoadSafebagProtocol adapter. That adapter hands its nested "creator" and
 * "location" objects to the Creator and Location adapters, and its "status" to
 * SafebagScanStatus_ResponseAdapter. Every fromJson gathers fields into local nullable vars while
 * reader.selectName matches names from RESPONSE_NAMES, then builds the model, forcing required
 * fields with !!. Every toJson writes the same names in the same order.
 */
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

import de.tormetra.safebagscanner.LoadSafebagProtocolQuery
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.type.adapter.SafebagScanStatus_ResponseAdapter

object LoadSafebagProtocolQuery_ResponseAdapter {

  object Data: Adapter<LoadSafebagProtocolQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadSafebagProtocolQuery.Data {
      // Stays null until the key is read; if the response never contains "loadSafebagProtocol",
      // the !! below throws a NullPointerException.
      var _loadSafebagProtocol: List<LoadSafebagProtocolQuery.LoadSafebagProtocol>? = null
      while (true) {
        // selectName gives the position of the next field name within RESPONSE_NAMES; only index 0
        // is handled here, and any other result ends the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles each element as a JSON object and list() reads the JSON array; unlike
          // creator and location below, neither the list nor its elements get a nullable()
          // wrapper.
          0 -> _loadSafebagProtocol = LoadSafebagProtocol.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagProtocolQuery.Data(
        loadSafebagProtocol = _loadSafebagProtocol!!
      )
    }

    /**
     * Writes only the name/value pair; opening and closing the surrounding JSON object happens
     * outside this method, as the obj() wrapper does for nested adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoadSafebagProtocolQuery.Data) {
      writer.name("loadSafebagProtocol")
      LoadSafebagProtocol.obj().list().toJson(writer, customScalarAdapters, value.loadSafebagProtocol)
    }

    /**
     * The position of each name must match the index in the when branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("loadSafebagProtocol")
  }

  object LoadSafebagProtocol: Adapter<LoadSafebagProtocolQuery.LoadSafebagProtocol> {
    /**
     * Only bagid, id and status are required; the other seven fields end up null both when the
     * JSON value is null and when the key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadSafebagProtocolQuery.LoadSafebagProtocol {
      var _bagid: String? = null
      var _create: String? = null
      var _creator: LoadSafebagProtocolQuery.Creator? = null
      var _id: String? = null
      var _location: LoadSafebagProtocolQuery.Location? = null
      var _note: String? = null
      var _shiftId: String? = null
      var _status: SafebagScanStatus? = null
      var _subset: Boolean? = null
      var _totalsum: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bagid = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses StringAdapter.nullable() while note and shiftId use NullableStringAdapter; both
          // yield a String? that is null for a JSON null.
          1 -> _create = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _shiftId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Not wrapped in nullable(), so status is read as a required value.
          7 -> _status = SafebagScanStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _subset = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _totalsum = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object holding only bagid, id and status produces a protocol with create,
      // creator, location, note, shiftId, subset and totalsum all null. An object without status
      // throws a NullPointerException here instead.
      return LoadSafebagProtocolQuery.LoadSafebagProtocol(
        bagid = _bagid!!,
        create = _create,
        creator = _creator,
        id = _id!!,
        location = _location,
        note = _note,
        shiftId = _shiftId,
        status = _status!!,
        subset = _subset,
        totalsum = _totalsum
      )
    }

    /**
     * All ten keys are always written, and null fields come out as JSON null rather than being
     * left out, so a written object reads back through fromJson with the same values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoadSafebagProtocolQuery.LoadSafebagProtocol) {
      writer.name("bagid")
      StringAdapter.toJson(writer, customScalarAdapters, value.bagid)
      writer.name("create")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.create)
      writer.name("creator")
      Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("shiftId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shiftId)
      writer.name("status")
      SafebagScanStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("subset")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subset)
      writer.name("totalsum")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalsum)
    }

    /**
     * Order fixes the indexes used in fromJson, for example "status" is index 7 and so is handled
     * by branch 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("bagid", "create", "creator", "id", "location", "note", "shiftId", "status", "subset", "totalsum")
  }

  object Creator: Adapter<LoadSafebagProtocolQuery.Creator> {
    /**
     * Only id is required; loginname, firstname and lastname may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadSafebagProtocolQuery.Creator {
      var _id: String? = null
      var _loginname: String? = null
      var _firstname: String? = null
      var _lastname: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _loginname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagProtocolQuery.Creator(
        id = _id!!,
        loginname = _loginname,
        firstname = _firstname,
        lastname = _lastname
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoadSafebagProtocolQuery.Creator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loginname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginname)
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    }

    /**
     * Same order as the when branches: "id" is 0 through "lastname" at 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "loginname", "firstname", "lastname")
  }

  object Location: Adapter<LoadSafebagProtocolQuery.Location> {
    /**
     * id must be present or the !! below throws; name is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadSafebagProtocolQuery.Location {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadSafebagProtocolQuery.Location(
        id = _id!!,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoadSafebagProtocolQuery.Location) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * "id" maps to branch 0 and "name" to branch 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }
}
