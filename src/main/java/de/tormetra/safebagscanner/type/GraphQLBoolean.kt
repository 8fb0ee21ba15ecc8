/*
 * Maps the GraphQL scalar "Boolean" to kotlin.Boolean through one CustomScalarType descriptor.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("ClassName")
class GraphQLBoolean
{
    companion object
    {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
