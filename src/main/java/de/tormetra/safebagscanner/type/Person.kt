/*
 * Provides Apollo's ObjectType descriptor for the GraphQL type "Person" as a constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class Person
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("Person").build()
    }
}
