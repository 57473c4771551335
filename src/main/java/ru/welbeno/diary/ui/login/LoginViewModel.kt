/*
 * Keeps the login form state and runs email/password registration and sign-in through taskApp.
 * Text handlers copy each field into LiveData and hide the error. regUser checks the email and
 * that both passwords match, registers asynchronously, then on success sets isNewUser and calls
 * loginUser. loginUser signs in with email credentials and on success calls the listener given to
 * initListener, so initListener must be called first. Messages reach the view through loginResult
 * and errorVisibility, and progressVisibility is true while a request is pending.
 */
package ru.welbeno.diary.ui.login

import android.app.Application
import android.util.Patterns
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.realm.mongodb.Credentials

import ru.welbeno.diary.R
import ru.welbeno.diary.taskApp
import ru.welbeno.diary.utils.L

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Invoking this before initListener has run throws UninitializedPropertyAccessException.
     */
    lateinit var loginListener: (Boolean, Boolean) -> Unit

    /**
     * Set only after a successful registration, and passed as the listener's second argument.
     */
    var isNewUser = false

    /**
     * The click handlers below set this: true for the sign-in form, false for registration.
     */
    val loginMode: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val errorVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val eMail: MutableLiveData<String> = MutableLiveData<String>()
    val passWord: MutableLiveData<String> = MutableLiveData<String>()
    val passWordRepeate: MutableLiveData<String> = MutableLiveData<String>()
    val loginResult: MutableLiveData<String> = MutableLiveData<String>()

    fun initListener(_loginListener: (Boolean, Boolean) -> Unit) {
        this.loginListener = _loginListener
    }

    /**
     * Only s is used; a null or empty text is stored as "". Any edit hides the error, and the two
     * handlers below work the same way.
     */
    fun editEMailListener(s: CharSequence?, start: Int, before: Int, count: Int) {
        eMail.value = if (s.isNullOrEmpty()) "" else s.toString()
        errorVisibility.value = false
    }

    fun editPassWordListener(s: CharSequence?, start: Int, before: Int, count: Int) {
        passWord.value = if (s.isNullOrEmpty()) "" else s.toString()
        errorVisibility.value = false
    }

    fun editPassWordRepeateListener(s: CharSequence?, start: Int, before: Int, count: Int) {
        passWordRepeate.value = if (s.isNullOrEmpty()) "" else s.toString()
        errorVisibility.value = false
    }

    fun allReadyHaveAccClick(v: View) {
        loginMode.value = true
    }

    fun forgotPasswordClick(v: View) {
    }

    fun setRegModeClick(v: View) {
        loginMode.value = false
    }

    /**
     * The email format is checked first, then password equality. Two password fields that were
     * never typed are both null and count as equal.
     */
    fun regUser(v: View) {

        if (!isEmailValid()) {
            loginResult.value = myGetString(R.string.error_email)
            errorVisibility.value = true
        } else {

            if (passWord.value == passWordRepeate.value) {

                progressVisibility.value = true

                taskApp.emailPassword.registerUserAsync(eMail.value, passWord.value) {

                    progressVisibility.value = false

                    if (!it.isSuccess) {

                        L.d("Error: " + eMail.value)
                        L.d("Error: " + it.error.localizedMessage)

                        loginResult.value = it.error.localizedMessage
                        errorVisibility.value = true
                    } else {

                        loginResult.value = myGetString(R.string.reg_success)
                        isNewUser = true

                        // The same email and password are used to sign in at once, so a successful
                        // registration ends in the listener with isNewUser true.
                        loginUser(v)

                        L.d("Successfully registered user.")
                        L.d("Successfully registered user info. = $it")
                    }
                }
            } else {

                loginResult.value = myGetString(R.string.error_password)
                errorVisibility.value = true
            }
        }

    }

    fun loginUser(v: View) {

        // Only the email format is checked before sending, so an empty password still goes to the
        // server.
        if (isEmailValid()) {

            progressVisibility.value = true

            taskApp.loginAsync(Credentials.emailPassword(eMail.value, passWord.value)) {

                progressVisibility.value = false

                if (!it.isSuccess) {

                    // Every failure shows the same error text, and the server's message goes only
                    // to the log.
                    loginResult.value = myGetString(R.string.error_login)

                    L.d("Error loginAsync: " + it.error.localizedMessage)
                    errorVisibility.value = true

                } else {

                    loginListener.invoke(true, isNewUser)

                    L.d("Successfully loginAsync user.")
                    L.d("Successfully loginAsync user info. = $it")
                }

            }
        } else {
            loginResult.value = myGetString(R.string.error_email)
            errorVisibility.value = true
        }
    }

    fun progressBarClick(v: View) {
        // Ни что не делаем, что бы ни как не отреагировать на клик
    }

    /**
     * A null email is matched as "", which fails, so an untouched field is invalid.
     */
    fun isEmailValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(eMail.value ?: "").matches()
    }

    /**
     * Strings come from the application's resources, so the view model keeps no Activity context.
     */
    private fun myGetString(stringId: Int): String {
        return getApplication<Application>().resources.getString(stringId)
    }

}
