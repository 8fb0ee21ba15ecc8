/*
 * Describes the GraphQL query that loads every stored scan of one safebag, chosen by its id. The
 * apollo3 runtime builds the request from id, document and name. It writes the safebagId variable
 * through LoadSafebagProtocolQuery_VariablesAdapter and parses the answer through the Data
 * response adapter into a list of LoadSafebagProtocol rows with nested Creator and Location.
 * rootField gives the runtime the compiled selection tree, placed under the "data" field of the
 * Query type.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.LoadSafebagProtocolQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.LoadSafebagProtocolQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.LoadSafebagProtocolQuerySelections
import de.tormetra.safebagscanner.type.SafebagScanStatus

/**
 * Every scan of one bag, its history.
 */
data class LoadSafebagProtocolQuery(
  val safebagId: String
) : Query<LoadSafebagProtocolQuery.Data> {
  /**
   * OPERATION_ID and OPERATION_NAME hold the same text, so id and name return the same value.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only the safebagId pair is written. The document declares it String!, and the non-null
    // Kotlin property already keeps null out.
    LoadSafebagProtocolQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the enclosing JSON object around the
   * fields.
   */
  override fun adapter(): Adapter<Data> = LoadSafebagProtocolQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Query.type
  ).selections(LoadSafebagProtocolQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "loadSafebagProtocol"

    // This is a getter but always returns the same text. Its field list must match the properties
    // of LoadSafebagProtocol, because the response is read into that class.
    val OPERATION_DOCUMENT: String
      get() = "query loadSafebagProtocol(\$safebagId: String!) { loadSafebagProtocol(safebagId: \$safebagId) { bagid create creator { id loginname firstname lastname } id location { id name } note shiftId status subset totalsum } }"

    const val OPERATION_NAME: String = "loadSafebagProtocol"
  }

  data class Data(
    val loadSafebagProtocol: List<LoadSafebagProtocol>
  ) : Query.Data

  /**
   * One scan row. bagid, id and status are required; every other field may be null.
   */
  data class LoadSafebagProtocol(
    val bagid: String,
    val create: String?,
    val creator: Creator?,
    val id: String,
    val location: Location?,
    val note: String?,
    val shiftId: String?,
    val status: SafebagScanStatus,
    val subset: Boolean?,
    val totalsum: Double?
  )

  /**
   * Creator only has a non-null id; any of the three name fields may be missing.
   */
  data class Creator(
    val id: String,
    val loginname: String?,
    val firstname: String?,
    val lastname: String?
  )

  data class Location(
    val id: String,
    val name: String?
  )
}
