/*
 * Maps the custom GraphQL scalar "Time" to kotlin.String, so times arrive as plain strings.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("ClassName")
class Time
{
    companion object
    {
        val type: CustomScalarType = CustomScalarType("Time", "kotlin.String")
    }
}
