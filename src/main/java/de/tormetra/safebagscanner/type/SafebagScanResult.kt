/*
 * Provides Apollo's ObjectType descriptor for the GraphQL type "SafebagScanResult" as a constant.
 */
package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ClassName")
class SafebagScanResult
{
    companion object
    {
        val type: ObjectType = ObjectType.Builder("SafebagScanResult").build()
    }
}
