/*
 * Maps the GraphQL scalar "String" to kotlin.String through one CustomScalarType descriptor.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("ClassName")
class GraphQLString
{
    companion object
    {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
