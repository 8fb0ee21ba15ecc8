/*
 * Carries a login outcome: an optional error, an authentication flag and a nullable user id.
 */
package de.tormetra.safebagscanner.models

data class UserLoginResult(val error: String?, val authenticated: Boolean, val userId: Long?)
