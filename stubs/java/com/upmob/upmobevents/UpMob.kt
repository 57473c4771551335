// Stand-in for UpMob's event SDK (com.upmob.upmobevents): not the real library; sends nothing.
// Each event id it is given is only written to the log (tag "UpMob").
package com.upmob.upmobevents

import android.util.Log

object UpMob {
    @JvmStatic
    fun sendEvent(id: String) {
        Log.i("UpMob", "sendEvent $id")
    }
}
