/*
 * Gates entry behind a four-digit PIN typed on an on-screen keypad or behind a biometric prompt,
 * and finishes with RESULT_OK once either one succeeds. onCreate loads the stored PIN, builds the
 * keypad grid and the biometric prompt, and shows the prompt at once. Each keypad tap either
 * appends a digit, reopens the prompt or deletes the last digit. On the fourth digit, checkCode
 * compares the input with the stored PIN. A mismatch shows an error and leaves the input at four
 * digits.
 */
package ru.welbeno.diary.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import java.util.concurrent.Executor
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.ActivityEnterPinCodeBinding
import ru.welbeno.diary.model.NumberModel
import ru.welbeno.diary.ui.adapter.KeyBoardAdapter
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref

class EnterPinCodeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEnterPinCodeBinding
    private lateinit var adapter: KeyBoardAdapter

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Read from shared preferences in onCreate and compared with the input by plain string
     * equality in checkCode.
     */
    var rightPinCode = ""
    /**
     * Grows by one character per digit tap and never goes past four, because of the length guard
     * in the keypad callback.
     */
    var enteredPinCode = ""

    var countRepeat = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        rightPinCode = MySharPref.getString(this, Const.RIGHT_PIN_CODE)

        setAdapter()

        setBiometric()
        // setBiometric has to run first, because it initialises the lateinit biometricPrompt and
        // promptInfo that startBiometricAuth uses.
        startBiometricAuth()

        val biometricManager = BiometricManager.from(this)

        val canAuth = biometricManager.canAuthenticate(BIOMETRIC_WEAK)

        L.d("myLog canAuth = $canAuth")
    }

    private fun setAdapter() {
        // Non-button entries are digits. A button flagged isFingerPrint reopens the biometric
        // prompt, and any other button acts as delete.
        adapter = KeyBoardAdapter(getNumberList()) {
            when {
                it.isButton.not() -> {
                    // After a wrong four-digit entry this guard ignores further digits until
                    // delete shortens the input, for example "1234" becomes "123" and then one
                    // digit can be added.
                    if (enteredPinCode.length < 4) addChar(it.number)
                }
                it.isButton && it.isFingerPrint -> startBiometricAuth()
                else -> removeChar()
            }
        }
        // Three columns turn the twelve entries from getNumberList into four rows: 1-2-3, 4-5-6,
        // 7-8-9, then fingerprint, 0 and delete.
        binding.keyBoardRv.layoutManager = GridLayoutManager(this, 3)
        binding.keyBoardRv.adapter = adapter
    }

    private fun addChar(number: String) {
        enteredPinCode += number

        // The fourth digit triggers the comparison instead of updating the filled-dot count.
        if (enteredPinCode.length == 4) {
            checkCode()
        } else binding.inputCodeView.setInputeCount(enteredPinCode.length)
    }

    private fun removeChar() {
        if (enteredPinCode.isNotEmpty()) {
            // Drops the last character, for example "123" becomes "12".
            enteredPinCode = enteredPinCode.substring(0, enteredPinCode.lastIndex)
            binding.inputCodeView.setInputeCount(enteredPinCode.length)
        }
    }

    private fun checkCode() {
        L.d("checkCode rightPinCode length = ${rightPinCode.length}")
        L.d("checkCode enteredPinCode length = ${enteredPinCode.length}")

        // Clears the earlier error before each comparison, so a correct retry does not leave the
        // old message showing.
        binding.setErrorVisibility(false)

        if (enteredPinCode == rightPinCode) {
            binding.inputCodeView.setCodeSuccess()
            // The 300 ms delay lets the success state appear before the activity closes.
            binding.inputCodeView.postDelayed({ returnResult(true) }, 300)
        } else setErrorMessage()
    }

    private fun setErrorMessage() {
        binding.inputCodeView.setCodeError()
        binding.setErrorVisibility(true)
    }

    private fun returnResult(isSuccess: Boolean) {
        setResult(if (isSuccess) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    private fun getNumberList(): ArrayList<NumberModel> {
        val list = ArrayList<NumberModel>()
        for (i in 1..9) list.add(NumberModel((i).toString()))
        // The order of these adds sets the grid positions, with the fingerprint key bottom-left, 0
        // in the middle and delete bottom-right.
        list.add(NumberModel(isButton = true, isFingerPrint = true))
        list.add(NumberModel("0"))
        list.add(NumberModel(isButton = true))
        return list
    }

    private fun startBiometricAuth() = biometricPrompt.authenticate(promptInfo)

    private fun setBiometric() {
        executor = ContextCompat.getMainExecutor(this)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                binding.inputCodeView.setCodeSuccess()
                // Unlike the PIN path, biometric success finishes at once with no delay.
                returnResult(true)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Called for an attempt that was not recognised. The prompt stays open, so only
                // this toast reports it.
                Toast.makeText(applicationContext, "Authentication failed", Toast.LENGTH_SHORT).show()
            }
        }
        biometricPrompt = BiometricPrompt(this, executor, callback)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.enter_diar_diary))
                .setNegativeButtonText(getString(R.string.cancel_auth))
                .build()
    }
}
