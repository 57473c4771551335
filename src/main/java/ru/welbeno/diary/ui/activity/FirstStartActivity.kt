/*
 * Shows onboarding pages in a ViewPager with a row of five indicator dots above them. When a page
 * is selected, its dot widens from 6dp to 18dp and the previously selected dot shrinks back, with
 * oldDot tracking which dot was last widened. Pressing back closes this screen and opens
 * MainActivity.
 */
package ru.welbeno.diary.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.animation.ValueAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.ActivityFirstStartBinding
import ru.welbeno.diary.ui.adapter.FirstStartPagerAdapter
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.getDp2px

class FirstStartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFirstStartBinding
    /**
     * Index of the previously selected page. It starts at 0 to match the first page shown.
     */
    private var oldDot = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirstStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window.statusBarColor setter exists only from API 21, so older devices keep their
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        binding.viewPager.adapter = FirstStartPagerAdapter(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // This must run before oldDot is updated, so the previous dot is the one that
                // shrinks.
                startAnimate(position, oldDot)
                oldDot = position
                L.d("viewPager onPageSelected position = $position")
            }
            override fun onPageScrollStateChanged(state: Int) {
                L.d("viewPager onPageScrollStateChanged state = $state")
            }
        })
    }

    override fun onBackPressed() {
        finish()
        startActivity(Intent(this, MainActivity::class.java))
    }

    fun startAnimate(newPos: Int, oldPos: Int) {
        val newDot = getDotView(newPos)
        val oldDot = getDotView(oldPos)
        startAnimation(false, newDot)
        startAnimation(true, oldDot)
    }

    /**
     * Positions 4 and above all map to the fifth dot.
     */
    private fun getDotView(pos: Int): View = when (pos) {
        0 -> binding.topDot1
        1 -> binding.topDot2
        2 -> binding.topDot3
        3 -> binding.topDot4
        else -> binding.topDot5
    }

    fun startAnimation(reverse: Boolean, view: View) {
        // Animates the dot width between 6dp and 18dp, converted to pixels.
        val animator = ValueAnimator.ofInt(getDp2px(6), getDp2px(18)).setDuration(Const.MY_DURATION)
        animator.interpolator = Const.interpolator
        animator.addUpdateListener {
            view.layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }
        // reverse() plays the animation from 18dp down to 6dp, which shrinks the old dot.
        if (reverse) animator.reverse() else animator.start()
    }
}
