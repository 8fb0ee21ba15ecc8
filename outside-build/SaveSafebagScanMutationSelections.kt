/*
 * Describes, as nested Apollo compiled selections, which fields the saveSafebagScan mutation
 * requests and how each field is typed. The response is read against this shape. __root is the
 * only public entry point; its field points to __saveSafebagScan, which in turn nests __location
 * and __creator. The private lists sit above the lists that use them because object properties
 * initialize in declaration order, so each nested list already exists when its parent is built.
 */
package de.tormetra.safebagscanner.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.tormetra.safebagscanner.type.GraphQLBoolean
import de.tormetra.safebagscanner.type.GraphQLFloat
import de.tormetra.safebagscanner.type.GraphQLID
import de.tormetra.safebagscanner.type.GraphQLString
import de.tormetra.safebagscanner.type.Location
import de.tormetra.safebagscanner.type.Person
import de.tormetra.safebagscanner.type.SafebagScanResult
import de.tormetra.safebagscanner.type.Time

public object SaveSafebagScanMutationSelections {
  /**
   * Only the location id is selected; the other scan operations also request the name.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Only id and loginname are selected, so firstname and lastname are not available from this
   * mutation's result.
   */
  private val __creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "loginname",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This selection has no status field, unlike the scan selections that return lists.
   */
  private val __saveSafebagScan: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "create",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "creator",
      type = Person.type
    ).selections(__creator).build(),
    CompiledField.Builder(
      name = "totalsum",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "bagid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shiftId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "subset",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The result is a single non-null SafebagScanResult rather than a list. The argument value is
   * bound at execution time to the operation variable named safeBagScan, so renaming one side
   * alone breaks the binding.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveSafebagScan",
      type = SafebagScanResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "safeBagScan",
        value = CompiledVariable("safeBagScan")
      ).build())
    ).selections(__saveSafebagScan).build()
  )
}
