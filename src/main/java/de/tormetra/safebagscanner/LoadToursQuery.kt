/*
 * Describes the GraphQL query for the tours in a time window between start and end. The runtime
 * writes end and then start through LoadToursQuery_VariablesAdapter. It parses the loadTours list
 * through LoadToursQuery_ResponseAdapter into Data, whose LoadTour rows have only non-null fields.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.LoadToursQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.LoadToursQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.LoadToursQuerySelections

/**
 * The tours between start and end; arrivedBags and status are worked out by the server from the
 * scans.
 */
data class LoadToursQuery(
  val end: String,
  val start: String
) : Query<LoadToursQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoadToursQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LoadToursQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Query.type
  ).selections(LoadToursQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "loadTours"

    // Both variables are typed Time! in the document but held as String here, so callers must pass
    // text the server accepts as a Time.
    val OPERATION_DOCUMENT: String
      get() = "query loadTours(\$end: Time!, \$start: Time!) { loadTours(end: \$end, start: \$start) { id name stops expectedBags arrivedBags status date } }"

    const val OPERATION_NAME: String = "loadTours"
  }

  data class Data(
    val loadTours: List<LoadTour>
  ) : Query.Data

  /**
   * Every field is non-null. The response adapter unwraps each field with !!, so a tour missing
   * any field makes the whole parse throw.
   */
  data class LoadTour(
    val id: Int,
    val name: String,
    val stops: Int,
    val expectedBags: Int,
    val arrivedBags: Int,
    val status: String,
    val date: String
  )
}
