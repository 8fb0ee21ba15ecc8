/*
 * Describes an Apollo Kotlin query that fetches one safe bag by id, with its creation value,
 * location and creator. Apollo writes safeBagId through the variables adapter, sends the document
 * or its id, and reads the response through the response adapter into Data.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.tormetra.safebagscanner.adapter.FindSafeBagQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.FindSafeBagQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.FindSafeBagQuerySelections

data class FindSafeBagQuery(
  val safeBagId: String,
) : Query<FindSafeBagQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = FindSafeBagQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FindSafeBagQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree here mirrors the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.tormetra.safebagscanner.type.Query.type
  )
    .selections(FindSafeBagQuerySelections.__root)
    .build()

  /**
   * Since findSafebag is non-null, Data can never hold a missing bag.
   */
  data class Data(
    val findSafebag: FindSafebag,
  ) : Query.Data

  /**
   * Only bagid is non-null, so callers must handle null create, location and creator.
   */
  data class FindSafebag(
    val bagid: String,
    val create: String?,
    val location: Location?,
    val creator: Creator?,
  )

  data class Location(
    val id: String,
    val name: String?,
  )

  data class Creator(
    val firstname: String?,
    val lastname: String?,
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "4add7c4be51d6ae1cce4d3d12b52edcc2702d463861df5ca8cc8ca9bc9df6712"

    /**
     * The getter rebuilds the string on each access, and ${'$'} yields a literal dollar sign
     * because a bare $ would start a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
        get() =
            "query findSafeBag(${'$'}safeBagId: String!) { findSafebag(safebagId: ${'$'}safeBagId) { bagid create location { id name } creator { firstname lastname id } } }"

    const val OPERATION_NAME: String = "findSafeBag"
  }
}
