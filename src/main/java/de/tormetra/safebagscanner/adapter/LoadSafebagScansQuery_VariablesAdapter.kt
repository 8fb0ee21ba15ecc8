package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.tormetra.safebagscanner.LoadSafebagScansQuery

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "IMPLICIT_CAST_TO_ANY", "USELESS_CAST", "RemoveExplicitTypeArguments",
    "UNUSED_EXPRESSION", "RemoveRedundantQualifierName", "unused")
object LoadSafebagScansQuery_VariablesAdapter : Adapter<LoadSafebagScansQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoadSafebagScansQuery,
  ) {
    if (value.end is Optional.Present) {
      writer.name("end")
      StringAdapter.nullable().present().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.end)
    }

    if (value.start is Optional.Present) {
      writer.name("start")
      StringAdapter.nullable().present().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.start)
    }

    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
