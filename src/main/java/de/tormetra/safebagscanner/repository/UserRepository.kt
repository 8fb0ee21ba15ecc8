/*
 * Forwards login checks and user-data loading to Remote without changing arguments or results.
 */
package de.tormetra.safebagscanner.repository

import de.tormetra.safebagscanner.models.Person
import de.tormetra.safebagscanner.models.UserLoginResult

class UserRepository {

    /**
     * A null user name or password is passed on to Remote as it is.
     */
    suspend fun validateUserData(userName: String?, password: String?): UserLoginResult {
        return Remote.validateUserLogin(userName, password)
    }

    suspend fun ladeUserDaten(personId: Int): Person {
        return Remote.ladeUserDaten(personId)
    }

}
