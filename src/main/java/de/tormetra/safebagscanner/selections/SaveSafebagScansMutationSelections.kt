/*
 * Describes the fields that the saveSafebagScans mutation requests, as a tree of Apollo compiled
 * selections rooted at __root. The root field binds its single argument to the safeBagScans
 * variable and returns a non-null list of non-null SafebagScanResult entries. Each entry is read
 * through __saveSafebagScans, which nests __location and __creator. Those two lists are declared
 * first because the object's properties initialize top to bottom, and the parent list reads them.
 */
package de.tormetra.safebagscanner.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.tormetra.safebagscanner.type.GraphQLBoolean
import de.tormetra.safebagscanner.type.GraphQLFloat
import de.tormetra.safebagscanner.type.GraphQLID
import de.tormetra.safebagscanner.type.GraphQLString
import de.tormetra.safebagscanner.type.Location
import de.tormetra.safebagscanner.type.Person
import de.tormetra.safebagscanner.type.SafebagScanResult
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.type.Time

public object SaveSafebagScansMutationSelections {
  /**
   * Location selects id and name here, while the single-scan mutation requests only id.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Person carries all four fields, unlike the single-scan mutation, which requests only id and
   * loginname.
   */
  private val __creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "loginname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastname",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These are the same fields, in the same order, as the single saveSafebagScan selection, plus
   * the non-null status at the end.
   */
  private val __saveSafebagScans: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = SafebagScanStatus.type.notNull()
    ).build()
  )

  /**
   * The argument name is plural, safeBagScans, and must match the operation's variable of that
   * name. The type [SafebagScanResult!]! means the list and all its entries are non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveSafebagScans",
      type = SafebagScanResult.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "safeBagScans",
        value = CompiledVariable("safeBagScans")
      ).build())
    ).selections(__saveSafebagScans).build()
  )
}
