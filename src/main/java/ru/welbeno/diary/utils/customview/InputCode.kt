/*
 * Shows progress through entering a four-place code with four CodeDot views driven by state
 * numbers. Entry progress uses states 1 and 2, while success and error paint all four dots with
 * states 3 and 4. Every branch sets all four dots, so each call fully replaces whatever the
 * previous call left.
 */
package ru.welbeno.diary.utils.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.welbeno.diary.databinding.CustomImputCodeBinding

class InputCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = CustomImputCodeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts every dot at state 1, the same picture as an input count of zero.
     */
    init {
        binding.firstDot.setDotState(1)
        binding.secondDot.setDotState(1)
        binding.thirdDot.setDotState(1)
        binding.fourthDot.setDotState(1)
    }
    /**
     * The first count dots get state 2 and the rest get state 1. For example, count 3 fills the
     * first three dots and leaves the fourth at 1. A count outside 0 to 4 matches no branch and
     * leaves the dots as they were.
     */
    fun setInputeCount(count: Int) {
        when (count) {
            0 -> {
                binding.firstDot.setDotState(1)
                binding.secondDot.setDotState(1)
                binding.thirdDot.setDotState(1)
                binding.fourthDot.setDotState(1)
            }
            1 -> {
                binding.firstDot.setDotState(2)
                binding.secondDot.setDotState(1)
                binding.thirdDot.setDotState(1)
                binding.fourthDot.setDotState(1)
            }
            2 -> {
                binding.firstDot.setDotState(2)
                binding.secondDot.setDotState(2)
                binding.thirdDot.setDotState(1)
                binding.fourthDot.setDotState(1)
            }
            3 -> {
                binding.firstDot.setDotState(2)
                binding.secondDot.setDotState(2)
                binding.thirdDot.setDotState(2)
                binding.fourthDot.setDotState(1)
            }
            4 -> {
                binding.firstDot.setDotState(2)
                binding.secondDot.setDotState(2)
                binding.thirdDot.setDotState(2)
                binding.fourthDot.setDotState(2)
            }
        }
    }

    /**
     * The success look stays until setInputeCount or setCodeError is called.
     */
    fun setCodeSuccess() {
        binding.firstDot.setDotState(3)
        binding.secondDot.setDotState(3)
        binding.thirdDot.setDotState(3)
        binding.fourthDot.setDotState(3)

    }
    fun setCodeError() {
        binding.firstDot.setDotState(4)
        binding.secondDot.setDotState(4)
        binding.thirdDot.setDotState(4)
        binding.fourthDot.setDotState(4)

    }
}
