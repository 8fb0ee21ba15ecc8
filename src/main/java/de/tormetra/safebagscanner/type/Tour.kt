package de.tormetra.safebagscanner.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The suppression keeps the schema's type name as the class name.
 */
@Suppress("ClassName")
class Tour
{
    companion object
    {
        // Type descriptor for the schema object "Tour"; the name must match.
        val type: ObjectType = ObjectType.Builder("Tour").build()
    }
}
