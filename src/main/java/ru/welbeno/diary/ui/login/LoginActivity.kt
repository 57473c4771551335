/*
 * Hosts the sign-in and registration screen and binds the layout to LoginViewModel, copying its
 * mode, error, message and progress LiveData into the binding. When the view model reports a
 * successful sign-in, the activity saves the sync and new-user flags to shared preferences and
 * opens MainActivity. The back icon finishes the activity with a cancelled result.
 */
package ru.welbeno.diary.ui.login

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import ru.welbeno.diary.databinding.ActivityLoginBinding
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        L.d("onCreate")

        setObserve()
    }

    private fun setObserve() {

        binding.viewModel = viewModel

        // This callback must be set here because the view model invokes it after a successful
        // sign-in. The shown caller passes true as the first flag, and isNewUser is true only when
        // a registration preceded the sign-in.
        viewModel.initListener { isLoginUser, isNewUser ->

            MySharPref.setBoolean(this@LoginActivity, Const.IS_SYNC_REALM_ENABLED, isLoginUser)
            MySharPref.setBoolean(this@LoginActivity, Const.IS_NEW_USER, isNewUser)

            val intent = Intent(this@LoginActivity, MainActivity::class.java)

            // If MainActivity is already in the task, every activity above it, including this one,
            // is cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            startActivity(intent)
        }

        viewModel.loginMode.observe(this, { binding.loginMode = it })
        viewModel.errorVisibility.observe(this, { binding.errorVisibility = it })
        viewModel.loginResult.observe(this, { binding.loginResultMsg = it })
        viewModel.progressVisibility.observe(this, { binding.progressVisibility = it })

        // backIv is nullable in the binding, so the listener is attached only when the inflated
        // layout contains that view.
        binding.backIv?.setOnClickListener {

            setResult(RESULT_CANCELED)

            finish()
        }
    }
}
