/*
 * Converts the JSON response of the safe bag lookup query to and from FindSafeBagQuery model
 * objects. Data is the entry point: it reads the findSafebag object through FindSafebag, which
 * passes its location and creator sub-objects to the Location and Creator adapters. Each fromJson
 * collects fields into nullable locals while the reader walks the object, then builds the model
 * and forces the required fields to be present. Each toJson writes the same fields back in the
 * order of its RESPONSE_NAMES list.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.FindSafeBagQuery

public object FindSafeBagQuery_ResponseAdapter {
    /**
     * Handles only the fields of one bag record; Data wraps it with obj(), so the surrounding
     * braces are read and written outside this object.
     */
    public object FindSafebag : Adapter<FindSafeBagQuery.FindSafebag> {
        /**
         * selectName returns a position in this list, so the numbered branches in fromJson depend
         * on this order; a new field needs an entry here and a branch with the same index.
         */
        public val RESPONSE_NAMES: List<String> = listOf("bagid", "create", "location", "creator")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FindSafeBagQuery.FindSafebag {
            // Every local starts as null, so a field absent from the JSON stays null; for bagid
            // that makes the !! in the constructor call throw.
            var bagid: String? = null
            var create: String? = null
            var location: FindSafeBagQuery.Location? = null
            var creator: FindSafeBagQuery.Creator? = null
            // Runs until selectName gives a result that no numbered branch matches, which ends
            // reading this object's fields.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bagid = StringAdapter.fromJson(reader, customScalarAdapters)
                    // create may be JSON null; the nullable() wrapper turns that into Kotlin null
                    // instead of passing it to StringAdapter.
                    1 -> create = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // obj() reads the nested object's braces around Location.fromJson, and
                    // nullable() lets a JSON null location come back as null.
                    2 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example {"bagid":"B7","create":null} gives bagid "B7" with create, location and
            // creator all null, while an object without bagid throws NullPointerException here.
            return FindSafeBagQuery.FindSafebag(
                bagid = bagid!!,
                create = create,
                location = location,
                creator = creator,
            )
        }

        /**
         * Writes only name and value pairs in RESPONSE_NAMES order; the object braces come from
         * the obj() wrapper used by Data.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindSafeBagQuery.FindSafebag,
        ) {
            writer.name("bagid")
            StringAdapter.toJson(writer, customScalarAdapters, value.bagid)
            writer.name("create")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.create)
            writer.name("location")
            Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
            writer.name("creator")
            Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
        }
    }

    public object Location : Adapter<FindSafeBagQuery.Location> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "name")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FindSafeBagQuery.Location {
            // id must be set by the loop or the !! below throws; name may stay null.
            var id: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindSafeBagQuery.Location(
                id = id!!,
                name = name,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindSafeBagQuery.Location,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * The field order here puts id last, unlike the creator adapter of the scan list query, so the
     * branch indexes follow this object's own list.
     */
    public object Creator : Adapter<FindSafeBagQuery.Creator> {
        public val RESPONSE_NAMES: List<String> = listOf("firstname", "lastname", "id")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FindSafeBagQuery.Creator {
            var firstname: String? = null
            var lastname: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindSafeBagQuery.Creator(
                firstname = firstname,
                lastname = lastname,
                id = id!!,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindSafeBagQuery.Creator,
        ) {
            writer.name("firstname")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
            writer.name("lastname")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Top-level adapter for the query data, whose single field holds the bag record.
     */
    public object Data : Adapter<FindSafeBagQuery.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("findSafebag")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FindSafeBagQuery.Data {
            var findSafebag: FindSafeBagQuery.FindSafebag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the nested fields, findSafebag is read without nullable(), and the !!
                    // below also rejects a missing field, so the result always carries a bag
                    // record.
                    0 -> findSafebag = FindSafebag.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindSafeBagQuery.Data(
                findSafebag = findSafebag!!,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindSafeBagQuery.Data,
        ) {
            writer.name("findSafebag")
            FindSafebag.obj().toJson(writer, customScalarAdapters, value.findSafebag)
        }
    }
}
