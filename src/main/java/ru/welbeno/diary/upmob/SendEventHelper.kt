/*
 * Sends one UpMob event whose ID is picked by position from the value that
 * MySharPref.getUpMobString returns for the context.
 */
package ru.welbeno.diary.upmob

import android.content.Context
import com.upmob.upmobevents.UpMob
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref

object SendEventHelper {

    fun mySendEvent(c: Context, numberEvent: Int) {
        val arrayIDsEvents = MySharPref.getUpMobString(c)
        try {
            // A numberEvent past the stored IDs, or a failing send, is caught below and only
            // printed, so callers never see an error.
            val idEvent = arrayIDsEvents[numberEvent]
            UpMob.sendEvent(idEvent)
            L.d("myLog UpMob SendEvent idEvent = $idEvent")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
