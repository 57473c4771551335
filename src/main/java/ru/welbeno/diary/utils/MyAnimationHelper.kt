/*
 * Rotates a chevron view to an absolute angle, 0 degrees when open and 180 when closed, with the
 * shared interpolator and duration.
 */
package ru.welbeno.diary.utils

import android.view.View

object MyAnimationHelper {
    fun animateChevron(isOpenChooseList: Boolean, imageChevron: View) {
        L.d("myLog isOpenChooseList = ${isOpenChooseList}")
        imageChevron.animate()
            .setInterpolator(Const.interpolator)
            .setDuration(Const.MY_DURATION)
            .rotation(if (isOpenChooseList) 0f else 180f)
            .start()
    }
}
