/*
 * Describes a GraphQL query that fetches all safebag scans between a start and an end time. The
 * companion holds the query text, name and id, which id(), document() and name() return.
 * serializeVariables writes start and end through the variables adapter, adapter() turns the JSON
 * reply into Data, and rootField() gives the selection tree under "data".
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.tormetra.safebagscanner.adapter.LoadAllSafeBagScansQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.LoadAllSafeBagScansQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.LoadAllSafeBagScansQuerySelections
import de.tormetra.safebagscanner.type.SafebagScanStatus

/**
 * Both values fill the required $end and $start Time arguments of the document and are kept as the
 * Strings given.
 */
data class LoadAllSafeBagScansQuery(
    val end: String,
    val start: String
) : Query<LoadAllSafeBagScansQuery.Data> {
    data class Data(
        val loadAllSafebagScans: List<LoadAllSafebagScan?>
    ) : Query.Data

    /**
     * Only bagid, id and status are non-null; every other selected field may be absent in a reply.
     */
    data class LoadAllSafebagScan(
        val bagid: String,
        val create: String?,
        val creator: Creator?,
        val id: String,
        val location: Location?,
        val note: String?,
        val shiftId: String?,
        val status: SafebagScanStatus,
        val subset: Boolean?,
        val totalsum: Double?,
        val tourId: Int?
    )

    data class Creator(
        val id: String,
        val firstname: String?,
        val lastname: String?
    )

    data class Location(
        val id: String,
        val name: String?
    )

    companion object {
        const val OPERATION_ID: String =
            "f80e42128136e284afc674444e75fd83cd03fbf464ac779d53cd04b4dc6b7a8a"

        /**
         * The dollar signs are escaped so the variable names reach the server literally.
         */
        val OPERATION_DOCUMENT: String
            get() = "query loadAllSafeBagScans(\$end: Time!, \$start: Time!) { loadAllSafebagScans(end: \$end, start: \$start) { bagid create creator { id firstname lastname } id location { id name } note shiftId status subset totalsum tourId } }"

        const val OPERATION_NAME: String = "loadAllSafeBagScans"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LoadAllSafeBagScansQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The generated Data adapter is wrapped with obj() so it reads the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = LoadAllSafeBagScansQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The selections must match the fields in OPERATION_DOCUMENT, or the parsed reply will not
        // line up with the request.
        return CompiledField.Builder(
          name = "data",
          type = de.tormetra.safebagscanner.type.Query.type
        )
        .selections(LoadAllSafeBagScansQuerySelections.__root)
        .build()
    }
}
