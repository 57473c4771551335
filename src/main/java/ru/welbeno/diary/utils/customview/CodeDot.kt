/*
 * A single round indicator whose background drawable reflects a numeric state. It inflates its own
 * layout and swaps the oval shown in its dot view whenever setDotState is called.
 */
package ru.welbeno.diary.utils.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.CustomDotBinding

class CodeDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true adds the dot layout as a child of this LinearLayout.
     */
    val binding = CustomDotBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDotState(dot_state: Int) {
        // States 1, 2 and 3 each pick one oval drawable. Every other value, including the 4 that
        // InputCode sends for an error, gets the red oval.
        binding.dotView.background = when (dot_state) {
            1 -> ContextCompat.getDrawable(context, R.drawable.shape_oval_brown20)
            2 -> ContextCompat.getDrawable(context, R.drawable.shape_oval_brown)
            3 -> ContextCompat.getDrawable(context, R.drawable.shape_oval_green)
            else -> ContextCompat.getDrawable(context, R.drawable.shape_oval_red)
        }
    }
}
