/*
 * Describes the findPersonById GraphQL query, which looks up one person by numeric id. The
 * personId property becomes the $personId variable through serializeVariables, and the reply's
 * "data" object is parsed by adapter() into Data and GetPersonById. The query text, id and name
 * come from the companion constants, and rootField() describes the selected fields under the Query
 * root type.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.FindPersonByIdQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.FindPersonByIdQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.FindPersonByIdQuerySelections

data class FindPersonByIdQuery(
  val personId: Int
) : Query<FindPersonByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes personId under the name $personId, which must match the variable in
    // OPERATION_DOCUMENT.
    FindPersonByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindPersonByIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Query.type
  ).selections(FindPersonByIdQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "a0a472c4a967464b71ba4c5deadb8955e06353564f3e7a2fea3b7f3642f6f1f1"

    val OPERATION_DOCUMENT: String
      get() = "query findPersonById(\$personId: Int!) { getPersonById(personId: \$personId) { firstname lastname id } }"

    const val OPERATION_NAME: String = "findPersonById"
  }

  data class Data(
    val getPersonById: GetPersonById
  ) : Query.Data

  /**
   * firstname and lastname are nullable, so callers must handle a person with either name missing.
   */
  data class GetPersonById(
    val firstname: String?,
    val lastname: String?,
    val id: String
  )
}
