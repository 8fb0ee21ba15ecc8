/*
 * Provides Apollo's ObjectType descriptor for the GraphQL root type "Mutation" as a constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class Mutation
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
