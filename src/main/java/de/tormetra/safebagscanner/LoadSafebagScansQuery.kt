/*
 * Describes the Apollo GraphQL query that loads the safebag scans for one user, optionally bounded
 * by start and end times. The operation id, document text and name come from the companion
 * constants. serializeVariables hands this object's fields to the generated variables adapter.
 * adapter() parses the JSON response into Data, which holds a list of scans, each with a nested
 * Creator and Location. rootField links the schema's root Query type to the generated selections.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.tormetra.safebagscanner.adapter.LoadSafebagScansQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.LoadSafebagScansQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.LoadSafebagScansQuerySelections
import de.tormetra.safebagscanner.type.SafebagScanStatus

/**
 * Both time bounds default to Absent, so they are left out of the variables;
 * Optional.Present(null) would send an explicit null instead.
 */
data class LoadSafebagScansQuery(
  val end: Optional<String?> = Optional.Absent,
  val start: Optional<String?> = Optional.Absent,
  val userId: String,
) : Query<LoadSafebagScansQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoadSafebagScansQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = LoadSafebagScansQuery_ResponseAdapter.Data.obj()

  // The root type is the schema's Query type, not the Apollo Query interface.
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.tormetra.safebagscanner.type.Query.type
  ).selections(LoadSafebagScansQuerySelections.__root).build()

  /**
   * Entries are nullable, so callers must handle null items inside an otherwise non-null list.
   */
  public data class Data(
    public val loadSafebagScans: List<LoadSafebagScan?>,
  ) : Query.Data

  public data class LoadSafebagScan(
    public val id: String,
    public val bagid: String,
    public val creator: Creator?,
    public val create: String?,
    public val location: Location?,
    public val note: String?,
    public val shiftId: String?,
    public val subset: Boolean?,
    public val totalsum: Double?,
    public val status: SafebagScanStatus,
  )

  public data class Creator(
    public val id: String,
    public val loginname: String?,
    public val firstname: String?,
    public val lastname: String?,
  )

  public data class Location(
    public val id: String,
    public val name: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "dc2b20e49bdd730bd1b08a804954cf868e216e50b9d221e0d438420ffce96eba"

    /**
     * The getter builds the string on each access; ${'$'} puts a literal dollar sign into the
     * text, which the GraphQL variable syntax needs.
     */
    public val OPERATION_DOCUMENT: String
      get(): String = "query loadSafebagScans(${'$'}end: Time, ${'$'}start: Time, ${'$'}userId: ID!) { loadSafebagScans(end: ${'$'}end, start: ${'$'}start, userId: ${'$'}userId) { id bagid creator { id loginname firstname lastname } create location { id name } note shiftId subset totalsum status } }"

    public const val OPERATION_NAME: String = "loadSafebagScans"
  }
}
