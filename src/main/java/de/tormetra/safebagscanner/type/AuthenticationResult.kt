/*
 * Provides Apollo's ObjectType descriptor for the GraphQL type "AuthenticationResult" as a
 * companion constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class AuthenticationResult
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("AuthenticationResult").build()
    }
}
