/*
 * Writes the login variables uname and pwd of AuthenticateUserQuery into the request JSON. Reading
 * them back is not supported and throws IllegalStateException.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.tormetra.safebagscanner.AuthenticateUserQuery

object AuthenticateUserQuery_VariablesAdapter : Adapter<AuthenticateUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateUserQuery) {
    writer.name("uname")
    // Both values go out as plain JSON strings. Remote replaces a null user name or password with
    // an empty string before building the query.
    StringAdapter.toJson(writer, customScalarAdapters, value.uname)
    writer.name("pwd")
    StringAdapter.toJson(writer, customScalarAdapters, value.pwd)
  }
}
