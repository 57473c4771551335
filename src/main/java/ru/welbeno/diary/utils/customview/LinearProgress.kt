/*
 * A FrameLayout that inflates the progress layout into itself and animates its inner bar's width.
 * Callers pass a target width in pixels, not a percent.
 */
package ru.welbeno.diary.utils.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.welbeno.diary.databinding.ProgressBinding
import ru.welbeno.diary.utils.Const

class LinearProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Animates the bar from its current width to widthPx (in pixels) over 500 ms.
     */
    fun animateProgress(widthPx: Int) {
        val bar = binding.animateProgressLL
        // The animation starts from the bar's laid-out width, which is 0 before its first layout.
        val animator = ValueAnimator.ofInt(bar.width, widthPx).setDuration(500L)
        animator.interpolator = Const.interpolator
        animator.addUpdateListener {
            // The width is written into the existing layoutParams, and requestLayout applies it on
            // each frame.
            bar.layoutParams.width = it.animatedValue as Int
            bar.requestLayout()
        }
        animator.start()
    }
}
