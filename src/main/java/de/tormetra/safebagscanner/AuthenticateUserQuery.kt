/*
 * Describes the authenticateUser GraphQL query for the Apollo client. A caller builds it with a
 * username and password, and serializeVariables writes those as the $uname and $pwd variables. The
 * server's "data" object is read back through adapter() into Data and AuthenticateUser, which hold
 * whether authentication succeeded and the user id. The id, document and name all come from the
 * companion constants.
 */
package de.tormetra.safebagscanner

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.tormetra.safebagscanner.adapter.AuthenticateUserQuery_ResponseAdapter
import de.tormetra.safebagscanner.adapter.AuthenticateUserQuery_VariablesAdapter
import de.tormetra.safebagscanner.selections.AuthenticateUserQuerySelections

data class AuthenticateUserQuery(
  val uname: String,
  val pwd: String
) : Query<AuthenticateUserQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes uname and pwd under the variable names used in
    // OPERATION_DOCUMENT, so renaming a property or a variable on only one side breaks the
    // request.
    AuthenticateUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object, turning the "data" field into
   * a Data instance.
   */
  override fun adapter(): Adapter<Data> = AuthenticateUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.tormetra.safebagscanner.type.Query.type
  ).selections(AuthenticateUserQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "069120b830feaa64aade1289489ff391bb05e955399ee4246d18fe24f9691b4a"

    // authenticateUser is non-null here, but userId is nullable, so callers must check
    // authenticated and handle a missing id.
    val OPERATION_DOCUMENT: String
      get() = "query authenticateUser(\$uname: String!, \$pwd: String!) { authenticateUser(username: \$uname, password: \$pwd) { authenticated userId } }"

    const val OPERATION_NAME: String = "authenticateUser"
  }

  data class Data(
    val authenticateUser: AuthenticateUser
  ) : Query.Data

  data class AuthenticateUser(
    val authenticated: Boolean,
    val userId: String?
  )
}
