/*
 * Signs a user in through UserRepository and restores a remembered login on start.
 * logInButtonClicked validates the credentials and loads the profile. It then stores the user id
 * and success time through PreferencesRepository, writes the session into the shared AppState and
 * calls one of the two callbacks. checkLogin reads those two stored values and marks the state
 * logged in while the last success is recent.
 */
package de.tormetra.safebagscanner.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.tormetra.safebagscanner.models.Person
import de.tormetra.safebagscanner.repository.PreferencesRepository
import de.tormetra.safebagscanner.repository.UserRepository
import de.tormetra.safebagscanner.ui.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.temporal.ChronoUnit

class LoginViewModel(

    private val userRepository: UserRepository = UserRepository(),
    private val preferencesRepository: PreferencesRepository,
    val uiState: MutableStateFlow<AppState>

    ) : ViewModel() {

    fun logInButtonClicked(usernameInput: String, passwordInput: String, onLoginSuccess: () -> Unit, onLoginFailed: () -> Unit) {

        viewModelScope.launch {

            val loginResult = userRepository.validateUserData(usernameInput, passwordInput)

            var userDates: Person? = null

            // The profile is loaded whenever an id comes back, before authenticated is checked.
            loginResult.userId?.let {

                userDates = userRepository.ladeUserDaten(it.toInt())

            }

            // Only authenticated picks the branch, so userProfile may be set to null if no id was
            // returned.
            if (loginResult.authenticated) {

                // Stored so that checkLogin can skip the login on the next start; stored first, so
                // that the state change and onLoginSuccess follow each other without a pause.
                preferencesRepository.saveLoggedInUserId(loginResult.userId)
                // This stores milliseconds since the epoch, which checkLogin compares against a
                // 30-day window.
                preferencesRepository.updateLastCredentialSuccessCheck(System.currentTimeMillis())

                uiState.update { currentState ->

                    currentState.copy(

                        userProfile = userDates,
                        isLoggedin = true,
                        username = usernameInput,
                        userId = loginResult.userId,
                        hasError = false

                    )


                }

                onLoginSuccess()

            } else {

                // Only the error flag changes; any earlier login fields in the state are kept.
                uiState.update { currentState ->

                    currentState.copy(

                        hasError = true

                    )

                }

                onLoginFailed()

            }


        }


    }

    fun checkLogin() {

        viewModelScope.launch {

            // first() reads each stored value once instead of collecting later changes.
            val lastCredentialCheck = preferencesRepository.getLastCredentialSuccessCheck.first()
            val userId = preferencesRepository.getLoggedInUserId.first()

            // Stay logged in if the last successful credential check is less than 30 days old
            if (Instant.ofEpochMilli(lastCredentialCheck).isAfter(Instant.now().minus(30, ChronoUnit.DAYS)) && userId != 0L) {

                // This is reached, for example, for a success stored 29 days ago with a nonzero
                // id. At 31 days, or with id 0, the state is left unchanged, and username and
                // userProfile are never restored here.
                uiState.update { currentState ->

                    currentState.copy(

                        isLoggedin = true,
                        userId = userId

                    )
                }

            }

        }

    }


}
