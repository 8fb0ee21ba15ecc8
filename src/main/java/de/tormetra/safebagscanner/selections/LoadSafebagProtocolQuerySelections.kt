/*
 * Lists the fields that the loadSafebagProtocol query requests, with their GraphQL types, as a
 * tree of Apollo compiled selections rooted at __root. The root field takes the safebagId variable
 * and returns a list. Each entry is read through __loadSafebagProtocol, whose creator and location
 * fields descend into __creator and __location. The nested lists are declared first because the
 * object's properties initialize top to bottom, and the parent lists read them during their own
 * construction.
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

public object LoadSafebagProtocolQuerySelections {
  /**
   * Only id is non-null for the person, so loginname, firstname and lastname may each come back as
   * null.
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
   * Location selects both id and name, while the single-scan mutation requests only the id.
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
   * Only bagid, id and status are non-null here. Status is a SafebagScanStatus, which the single
   * saveSafebagScan mutation does not select.
   */
  private val __loadSafebagProtocol: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bagid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "creator",
      type = Person.type
    ).selections(__creator).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
      name = "status",
      type = SafebagScanStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subset",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "totalsum",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * The type builds up as notNull on the element, then list, then notNull on the list, giving
   * [SafebagScanResult!]!. Neither the list nor any entry may be null, though the list may be
   * empty. safebagId binds to the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loadSafebagProtocol",
      type = SafebagScanResult.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "safebagId",
        value = CompiledVariable("safebagId")
      ).build())
    ).selections(__loadSafebagProtocol).build()
  )
}
