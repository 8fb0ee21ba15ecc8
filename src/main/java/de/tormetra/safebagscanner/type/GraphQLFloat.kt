/*
 * Maps the GraphQL scalar "Float" to kotlin.Float as a CustomScalarType descriptor.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("ClassName")
class GraphQLFloat
{
    companion object
    {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
