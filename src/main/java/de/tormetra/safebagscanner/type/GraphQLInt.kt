/*
 * Maps the GraphQL scalar "Int" to kotlin.Int as a CustomScalarType descriptor.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("ClassName")
class GraphQLInt
{
    companion object
    {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
