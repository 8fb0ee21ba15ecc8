/*
 * Holds the compiled selection tree for LoadToursQuery. It contains the root field loadTours,
 * whose end and start arguments are bound to variables, and the seven scalar fields chosen on each
 * Tour. LoadToursQuery.rootField passes __root to the runtime.
 */
package de.tormetra.safebagscanner.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.tormetra.safebagscanner.type.GraphQLInt
import de.tormetra.safebagscanner.type.GraphQLString
import de.tormetra.safebagscanner.type.Tour

public object LoadToursQuerySelections {
  /**
   * All seven fields are notNull, which matches the non-null properties of LoadTour and the !!
   * unwrapping in its response adapter.
   */
  private val __loadTours: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "stops", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "expectedBags", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "arrivedBags", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "status", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "date", type = GraphQLString.type.notNull()).build()
  )

  /**
   * The type reads as [Tour!]!, so neither the list nor its entries may be null. The
   * CompiledVariable names must match the $end and $start variables of the document.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loadTours",
      type = Tour.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "end", value = CompiledVariable("end")).build(),
      CompiledArgument.Builder(name = "start", value = CompiledVariable("start")).build())
    ).selections(__loadTours).build()
  )
}
