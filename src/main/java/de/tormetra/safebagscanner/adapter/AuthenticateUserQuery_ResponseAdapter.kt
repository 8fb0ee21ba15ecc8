/*
 * Converts the JSON response of the user authentication query into AuthenticateUserQuery.Data and
 * back. Data reads one authenticateUser field and passes that nested object to AuthenticateUser,
 * which reads the authenticated flag and the optional userId. Each fromJson accepts fields in any
 * order, keeps them in local nullables, and checks required ones only when it builds the result.
 * Each toJson writes the same fields in a fixed order.
 */
package de.tormetra.safebagscanner.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.tormetra.safebagscanner.AuthenticateUserQuery

object AuthenticateUserQuery_ResponseAdapter {
  object Data : Adapter<AuthenticateUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("authenticateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserQuery.Data {
      var _authenticateUser: AuthenticateUserQuery.AuthenticateUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the inner JSON object is opened and closed around
          // its field loop.
          0 -> _authenticateUser = AuthenticateUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateUserQuery.Data(
        authenticateUser = _authenticateUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthenticateUserQuery.Data
    ) {
      writer.name("authenticateUser")
      // The obj() wrapper writes the object braces, so AuthenticateUser.toJson emits only
      // name/value pairs.
      AuthenticateUser.obj().toJson(writer, customScalarAdapters, value.authenticateUser)
    }
  }

  object AuthenticateUser : Adapter<AuthenticateUserQuery.AuthenticateUser> {
    /**
     * Positions in this list must match the when branches below: 0 is authenticated and 1 is
     * userId.
     */
    val RESPONSE_NAMES: List<String> = listOf("authenticated", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserQuery.AuthenticateUser {
      var _authenticated: Boolean? = null
      var _userId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _authenticated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateUserQuery.AuthenticateUser(
        authenticated = _authenticated!!,
        userId = _userId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthenticateUserQuery.AuthenticateUser
    ) {
      writer.name("authenticated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.authenticated)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
