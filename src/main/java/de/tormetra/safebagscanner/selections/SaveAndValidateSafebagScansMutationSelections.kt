/*
 * Declares the response shape of the saveAndValidateSafebagScans mutation as Apollo compiled
 * selections. __root takes the safeBagScans variable and returns a non-null list of non-null
 * SafebagValidationResult entries. Each entry is read through the flat
 * __saveAndValidateSafebagScans list, which has no nested selections.
 */
package de.tormetra.safebagscanner.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.tormetra.safebagscanner.type.GraphQLBoolean
import de.tormetra.safebagscanner.type.GraphQLID
import de.tormetra.safebagscanner.type.GraphQLString
import de.tormetra.safebagscanner.type.SafebagValidationResult

public object SaveAndValidateSafebagScansMutationSelections {
  /**
   * isScanned is always present. tournumbers is typed [ID!]!, so it may be empty but never holds a
   * null ID. bagnumber and locationName may be null.
   */
  private val __saveAndValidateSafebagScans: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bagnumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isScanned",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tournumbers",
      type = GraphQLID.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "locationName",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveAndValidateSafebagScans",
      type = SafebagValidationResult.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "safeBagScans",
        value = CompiledVariable("safeBagScans")
      ).build())
    ).selections(__saveAndValidateSafebagScans).build()
  )
}
