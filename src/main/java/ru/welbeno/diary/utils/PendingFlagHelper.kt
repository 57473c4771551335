/*
 * Picks PendingIntent flags by SDK level, adding mutability flags from Android 12 (S) on.
 */
package ru.welbeno.diary.utils

import android.app.PendingIntent
import android.os.Build

object PendingFlagHelper {

    val my_flag =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Below S this is zero, meaning no extra flags.
     */
    val my_flag_null =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0

}
