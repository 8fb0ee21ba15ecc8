/*
 * Maps the GraphQL scalar "ID" to kotlin.String, so identifiers are handled as text.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("ClassName")
class GraphQLID
{
    companion object
    {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
