/*
 * Provides Apollo's ObjectType descriptor for the GraphQL type "SafebagValidationResult" as a
 * companion constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class SafebagValidationResult
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("SafebagValidationResult").build()
    }
}
