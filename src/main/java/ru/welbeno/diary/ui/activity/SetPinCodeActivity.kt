/*
 * Collects a four-digit PIN twice and stores it only when both entries match. Each keystroke
 * updates the indicator view through the text watcher. The first press of the next button stores
 * the entry in firstCode and clears the field. The second press compares the two entries; on a
 * match it saves the PIN and an enabled flag with MySharPref and finishes with RESULT_OK. Pressing
 * back during the confirm step returns to the first step instead of leaving the screen.
 */
package ru.welbeno.diary.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import ru.welbeno.diary.databinding.FragmentPinCodeBinding
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.MySharPref

class SetPinCodeActivity : AppCompatActivity() {

    private lateinit var binding: FragmentPinCodeBinding
    /**
     * Mirrors the current text length; the next button acts only when it is exactly 4.
     */
    var count: Int = 0
    /**
     * False while the first entry is typed and true while it is being confirmed; it is copied into
     * binding.isRepeatCode whenever it changes.
     */
    var isRepeateCode: Boolean = false
    var firstCode:String="0"
    var secondCode = "0"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListener()
        binding.editText.requestFocus()
    }

    fun setListener() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Null text counts as length 0.
                count = text?.length ?: 0
                binding.inputeCodeView.setInputeCount(count)
                // After a mismatch, deleting at least one digit hides the error again.
                if(count<4) binding.isError=false

            }
        })
        binding.backIv.setOnClickListener {
            onBackPressed()
        }
        binding.nextBtn.setOnClickListener {
            // A press with any other length does nothing.
            if (count == 4) {
                if (isRepeateCode) {
                    checkCode()
                } else {
                    saveCode()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (isRepeateCode) {
            firstCode="0"
            secondCode="0"
            isRepeateCode = false
            binding.isRepeatCode=isRepeateCode
            // Clearing the field fires afterTextChanged, which resets count to 0 and empties the
            // indicator.
            binding.editText.setText("")
        } else
            super.onBackPressed()
    }


    private fun saveCode() {
        firstCode= binding.editText.text.toString()
        isRepeateCode=true
        binding.isRepeatCode=isRepeateCode
        binding.editText.setText("")
    }

    private fun checkCode() {
        secondCode= binding.editText.text.toString()
        // On a mismatch the second entry stays in the field and the screen stays in the confirm
        // step, so the user edits it and presses next again.
        if (firstCode == secondCode) {
            binding.inputeCodeView.setCodeSuccess()
            MySharPref.setString(this, Const.RIGHT_PIN_CODE, firstCode)
            MySharPref.setBoolean(this,Const.IS_PIN_CODE_ENABLED,true)
            setResult(RESULT_OK)
            finish()
        } else {
            binding.inputeCodeView.setCodeError()
            binding.isError = true
        }
    }


}
