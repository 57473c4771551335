package ru.welbeno.diary.utils

import android.content.res.Resources
import android.graphics.Rect
import kotlin.math.roundToInt

/**
 * Screen sizes come from the system display metrics, so no Context is needed.
 */
private val metrics get() = Resources.getSystem().displayMetrics

fun getDp2px(dp: Int): Int = (dp * metrics.density).roundToInt()

fun getDp2px(dp: Float): Int = (dp * metrics.density).roundToInt()

fun getPx2dp(px: Int): Int = (px / metrics.density).roundToInt()

val screenRectPx: Rect get() = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)

val screenRectDp: Rect get() = Rect(0, 0, getPx2dp(metrics.widthPixels), getPx2dp(metrics.heightPixels))

/**
 * Width in px of a centred dialog: the screen width less 32 dp on each side.
 */
fun getDialogWidth(): Int = metrics.widthPixels - getDp2px(64)

val dialogPremiumWidth: Int get() = metrics.widthPixels - getDp2px(32)

val dialogPremiumHeight: Int get() = metrics.heightPixels - getDp2px(64)
