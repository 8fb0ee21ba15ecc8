/*
 * Converts the JSON response of the query that loads all safe bag scans to and from
 * LoadAllSafeBagScansQuery model objects. Data reads the loadAllSafebagScans array and hands each
 * element to LoadAllSafebagScan, which delegates its creator, location and status fields to
 * Creator, Location and SafebagScanStatus_ResponseAdapter. Each fromJson gathers fields into
 * nullable locals and builds the model once the object's fields are read, requiring bagid, id,
 * status and the list itself. Each toJson writes the fields back in RESPONSE_NAMES order.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.LoadAllSafeBagScansQuery
import de.tormetra.safebagscanner.type.SafebagScanStatus
import de.tormetra.safebagscanner.type.adapter.SafebagScanStatus_ResponseAdapter

public object LoadAllSafeBagScansQuery_ResponseAdapter {
    /**
     * Maps one scan entry; Data reads elements through obj().nullable(), so a null array element
     * is returned as null before reaching this adapter.
     */
    public object LoadAllSafebagScan : Adapter<LoadAllSafeBagScansQuery.LoadAllSafebagScan> {
        /**
         * Indexes 0..10 correspond to the when branches below; keep the two in the same order.
         */
        public val RESPONSE_NAMES: List<String> =
            listOf("bagid", "create", "creator", "id", "location", "note", "shiftId", "status", "subset",
                "totalsum", "tourId")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                LoadAllSafeBagScansQuery.LoadAllSafebagScan {
            // All eleven locals start as null; the three the constructor forces with !! (bagid,
            // id, status) make a missing field throw NullPointerException.
            var bagid: String? = null
            var create: String? = null
            var creator: LoadAllSafeBagScansQuery.Creator? = null
            var id: String? = null
            var location: LoadAllSafeBagScansQuery.Location? = null
            var note: String? = null
            var shiftId: String? = null
            var status: SafebagScanStatus? = null
            var subset: Boolean? = null
            var totalsum: Double? = null
            var tourId: Int? = null
            // The loop ends when selectName returns anything outside 0..10, which falls to the
            // else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bagid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> create = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> shiftId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // status is read by the enum adapter without nullable(), matching the !! at
                    // construction; it is the only required field that is not a string.
                    7 -> status =
                            SafebagScanStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    8 -> subset = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // totalsum is read as a Double, so a JSON number such as 12 becomes 12.0.
                    9 -> totalsum = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // tourId is read as an Int, while shiftId above is a String; each field uses
                    // the adapter for its own type.
                    10 -> tourId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example an element with only bagid, id and status set gives a scan whose other
            // eight properties are null.
            return LoadAllSafeBagScansQuery.LoadAllSafebagScan(
                bagid = bagid!!,
                create = create,
                creator = creator,
                id = id!!,
                location = location,
                note = note,
                shiftId = shiftId,
                status = status!!,
                subset = subset,
                totalsum = totalsum,
                tourId = tourId,
            )
        }

        /**
         * Writes the eleven fields in the same order as RESPONSE_NAMES; the braces around them
         * come from the obj() wrapper in Data.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoadAllSafeBagScansQuery.LoadAllSafebagScan,
        ) {
            writer.name("bagid")
            StringAdapter.toJson(writer, customScalarAdapters, value.bagid)
            writer.name("create")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.create)
            writer.name("creator")
            Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("location")
            Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
            writer.name("note")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
            writer.name("shiftId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shiftId)
            writer.name("status")
            // status is non-null in the model, so it is written without a nullable() wrapper.
            SafebagScanStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("subset")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subset)
            writer.name("totalsum")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalsum)
            writer.name("tourId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.tourId)
        }
    }

    /**
     * Top-level adapter for the query data, whose only field is the scan list.
     */
    public object Data : Adapter<LoadAllSafeBagScansQuery.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("loadAllSafebagScans")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                LoadAllSafeBagScansQuery.Data {
            // The list is required but its elements may be null, which is why each element type is
            // nullable inside a nullable local.
            var loadAllSafebagScans: List<LoadAllSafeBagScansQuery.LoadAllSafebagScan?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads the JSON array, nullable() accepts null entries and obj()
                    // handles each element's braces; for [{...}, null] the result has two entries,
                    // the second null.
                    0 -> loadAllSafebagScans =
                            LoadAllSafebagScan.obj().nullable().list().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // A missing loadAllSafebagScans field throws at the !!, while an empty array yields an
            // empty list.
            return LoadAllSafeBagScansQuery.Data(
                loadAllSafebagScans = loadAllSafebagScans!!,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoadAllSafeBagScansQuery.Data,
        ) {
            writer.name("loadAllSafebagScans")
            // Mirrors the read chain, so null entries in the list are written as JSON null.
            LoadAllSafebagScan.obj().nullable().list().toJson(writer, customScalarAdapters,
                    value.loadAllSafebagScans)
        }
    }

    /**
     * Creator of a scan; its field order puts id first, unlike the creator in the safe bag lookup,
     * and the branch indexes follow this object's own list.
     */
    public object Creator : Adapter<LoadAllSafeBagScansQuery.Creator> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "firstname", "lastname")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                LoadAllSafeBagScansQuery.Creator {
            var id: String? = null
            var firstname: String? = null
            var lastname: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is required and throws at the !! if absent; both names may remain null.
            return LoadAllSafeBagScansQuery.Creator(
                id = id!!,
                firstname = firstname,
                lastname = lastname,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoadAllSafeBagScansQuery.Creator,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstname")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
            writer.name("lastname")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        }
    }

    /**
     * Location of a scan with the same two fields as the lookup query's Location, but built as a
     * separate model type.
     */
    public object Location : Adapter<LoadAllSafeBagScansQuery.Location> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "name")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                LoadAllSafeBagScansQuery.Location {
            var id: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing id throws here, while a null or missing name yields null.
            return LoadAllSafeBagScansQuery.Location(
                id = id!!,
                name = name,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoadAllSafeBagScansQuery.Location,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
