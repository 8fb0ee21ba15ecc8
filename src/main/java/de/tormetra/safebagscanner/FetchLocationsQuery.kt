/*
 * Describes the fetchLocations GraphQL query, which takes no arguments and returns every
 * location's id, type id and name. Because there are no fields, all instances behave as one value
 * through the custom equals and hashCode, and serializeVariables writes nothing. adapter() parses
 * the "data" object into Data, a list of LoadLocation entries, and rootField() supplies the
 * selection tree under the Query root type.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.FetchLocationsQuery_ResponseAdapter
import de.tormetra.safebagscanner.selections.FetchLocationsQuerySelections

class FetchLocationsQuery : Query<FetchLocationsQuery.Data> {
  /**
   * Compares classes exactly, so any two instances are equal, which is consistent with hashCode
   * below.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = FetchLocationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Query.type
  ).selections(FetchLocationsQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "91b7a070caff2a82bd6f89a2e6f64da266e7e4219ec3c3c358ee98fe1e1d9f16"

    val OPERATION_DOCUMENT: String
      get() = "query fetchLocations { loadLocations { id locationtypeID name } }"

    const val OPERATION_NAME: String = "fetchLocations"
  }

  data class Data(
    val loadLocations: List<LoadLocation>
  ) : Query.Data

  /**
   * Only id is non-null; locationtypeID and name may be absent for a location.
   */
  data class LoadLocation(
    val id: String,
    val locationtypeID: String?,
    val name: String?
  )
}
