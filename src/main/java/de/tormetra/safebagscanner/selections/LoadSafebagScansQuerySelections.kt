/*
 * Defines the response shape of the loadSafebagScans query as Apollo compiled selections. __root
 * carries three arguments, each bound to an operation variable, and returns a list whose entries
 * are read through __loadSafebagScans. That list nests __creator and __location for the person and
 * location objects. Each of these lists is a separate copy held by this object, so changing a
 * field here does not affect the other operations that select similar fields. The nested lists
 * come first because object properties initialize in declaration order.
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

public object LoadSafebagScansQuerySelections {
  /**
   * These are the same four person fields as in the protocol query, but kept in a separate list.
   * Only id is guaranteed non-null.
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
   * This has the same field set as the protocol query in a different order. bagid, id and status
   * are the non-null fields.
   */
  private val __loadSafebagScans: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bagid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creator",
      type = Person.type
    ).selections(__creator).build(),
    CompiledField.Builder(
      name = "create",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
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
      name = "totalsum",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = SafebagScanStatus.type.notNull()
    ).build()
  )

  /**
   * This element type has no notNull, unlike the other list results, which gives
   * [SafebagScanResult]!. The list itself is always present, but individual entries may be null.
   * The arguments end, start and userId each bind to the operation variable with the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loadSafebagScans",
      type = SafebagScanResult.type.list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "end",
        value = CompiledVariable("end")
      ).build(),
      CompiledArgument.Builder(
        name = "start",
        value = CompiledVariable("start")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build())
    ).selections(__loadSafebagScans).build()
  )
}
