/*
 * Describes the GraphQL mutation that sends a batch of SafebagScanInput items and gets back one
 * validation row per answer. The batch is written under safeBagScans through
 * SafebagScanInput_InputAdapter. The answer is parsed into Data, a list of
 * SaveAndValidateSafebagScan rows. Remote turns each row into a SafebagValidationResult and joins
 * tournumbers into one string.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.SaveAndValidateSafebagScansMutation_ResponseAdapter
import de.tormetra.safebagscanner.adapter.SaveAndValidateSafebagScansMutation_VariablesAdapter
import de.tormetra.safebagscanner.selections.SaveAndValidateSafebagScansMutationSelections
import de.tormetra.safebagscanner.type.SafebagScanInput

/**
 * Saves a batch of scans and answers, for each tour they belong to, which of its bags were scanned.
 */
data class SaveAndValidateSafebagScansMutation(
  val safeBagScans: List<SafebagScanInput>
) : Mutation<SaveAndValidateSafebagScansMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SaveAndValidateSafebagScansMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SaveAndValidateSafebagScansMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Mutation.type
  ).selections(SaveAndValidateSafebagScansMutationSelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "saveAndValidateSafebagScans"

    // The variable is [SafebagScanInput!]!, so neither the list nor its items may be null. An
    // empty list is still a valid value.
    val OPERATION_DOCUMENT: String
      get() = "mutation saveAndValidateSafebagScans(\$safeBagScans: [SafebagScanInput!]!) { saveAndValidateSafebagScans(safeBagScans: \$safeBagScans) { bagnumber isScanned tournumbers locationName } }"

    const val OPERATION_NAME: String = "saveAndValidateSafebagScans"
  }

  data class Data(
    val saveAndValidateSafebagScans: List<SaveAndValidateSafebagScan>
  ) : Mutation.Data

  /**
   * bagnumber and locationName may be null, while isScanned and tournumbers are always present.
   * tournumbers may be empty, and Remote joins an empty list into an empty string.
   */
  data class SaveAndValidateSafebagScan(
    val bagnumber: String?,
    val isScanned: Boolean,
    val tournumbers: List<String>,
    val locationName: String?
  )
}
