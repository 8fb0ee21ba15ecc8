/*
 * Provides Apollo's ObjectType descriptor for the GraphQL type "Location" as a companion constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class Location
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("Location").build()
    }
}
