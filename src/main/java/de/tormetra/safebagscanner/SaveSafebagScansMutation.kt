/*
 * Describes the GraphQL mutation that stores a batch of scans and returns the stored rows. The
 * input list is written under safeBagScans through SafebagScanInput_InputAdapter. The answer is
 * parsed into Data, a list of SaveSafebagScan rows with nested Location and Creator. Remote maps
 * each row through the same scanResult helper it uses for loaded scans, so these rows need the
 * same fields as the protocol query's rows.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.SaveSafebagScansMutation_ResponseAdapter
import de.tormetra.safebagscanner.adapter.SaveSafebagScansMutation_VariablesAdapter
import de.tormetra.safebagscanner.selections.SaveSafebagScansMutationSelections
import de.tormetra.safebagscanner.type.SafebagScanInput
import de.tormetra.safebagscanner.type.SafebagScanStatus

/**
 * Saves a batch of scans; the server answers with the stored scans.
 */
data class SaveSafebagScansMutation(
  val safeBagScans: List<SafebagScanInput>
) : Mutation<SaveSafebagScansMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SaveSafebagScansMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SaveSafebagScansMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Mutation.type
  ).selections(SaveSafebagScansMutationSelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "saveSafebagScans"

    // This selects the same fields as loadSafebagProtocol, in another order. The data class
    // follows this order, while Remote reads the fields by name, so the order does not matter
    // there.
    val OPERATION_DOCUMENT: String
      get() = "mutation saveSafebagScans(\$safeBagScans: [SafebagScanInput!]!) { saveSafebagScans(safeBagScans: \$safeBagScans) { id location { id name } create creator { id loginname firstname lastname } totalsum bagid shiftId subset note status } }"

    const val OPERATION_NAME: String = "saveSafebagScans"
  }

  data class Data(
    val saveSafebagScans: List<SaveSafebagScan>
  ) : Mutation.Data

  /**
   * id, bagid and status are required. Remote calls id.toLong(), so an id that is not a number
   * throws at that point.
   */
  data class SaveSafebagScan(
    val id: String,
    val location: Location?,
    val create: String?,
    val creator: Creator?,
    val totalsum: Double?,
    val bagid: String,
    val shiftId: String?,
    val subset: Boolean?,
    val note: String?,
    val status: SafebagScanStatus
  )

  /**
   * This has the same shape as LoadSafebagProtocolQuery.Location but is a separate type, so a
   * value of one cannot be passed where the other is expected.
   */
  data class Location(
    val id: String,
    val name: String?
  )

  /**
   * Same shape as LoadSafebagProtocolQuery.Creator, also a separate type.
   */
  data class Creator(
    val id: String,
    val loginname: String?,
    val firstname: String?,
    val lastname: String?
  )
}
