/*
 * Provides Apollo's ObjectType descriptor for the GraphQL root type "Query" as a constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class Query
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
