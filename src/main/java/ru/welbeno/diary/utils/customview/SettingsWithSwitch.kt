/*
 * A settings row with a title, a description and a switch, where the text comes from XML
 * attributes through data binding. Tapping anywhere on the row's settingWithSwitchCl container
 * toggles the switch. setSwitchListener forwards every checked change, whether from a tap or from
 * setChecked, to the caller's callback.
 */
package ru.welbeno.diary.utils.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.CustomSettingsWithSwitchBinding

class SettingsWithSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        CustomSettingsWithSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    val settingsSwitch = binding.childSwitch

    /**
     * Kotlin runs this after the binding and settingsSwitch initializers above, so both are ready
     * before the click listener and the attributes use them.
     */
    init {
        binding.settingWithSwitchCl.setOnClickListener {
            settingsSwitch.isChecked = !settingsSwitch.isChecked
        }
        setAttributes(attrs)
    }

    /**
     * Each call replaces the switch's single checked-change listener, so only the most recent
     * callback receives results.
     */
    fun setSwitchListener(returnResult: (Boolean) -> Unit) {
        val switch = this.findViewById<SwitchMaterial>(R.id.childSwitch)
        switch.setOnCheckedChangeListener { _, isChecked ->
            returnResult(isChecked)
        }
    }

    /**
     * Assigns only when the value differs. A matching value leaves the switch and its listener
     * untouched.
     */
    fun setChecked(_isChecked: Boolean) {
        if (binding.childSwitch.isChecked != _isChecked) {
            binding.childSwitch.isChecked = _isChecked
        }
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // A missing attribute gives null.
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsWithSwitch, 0, 0)
        val titleText = ta.getString(R.styleable.SettingsWithSwitch_switchTitle)
        val descriptionText = ta.getString(R.styleable.SettingsWithSwitch_switchDescription)
        binding.titleText = titleText
        binding.descriptionText = descriptionText
        // Recycled once both strings are read, because the array is unusable afterwards.
        ta.recycle()
    }

}
