// Stand-in for the Appodeal ad SDK (com.appodeal.ads): not the real library; no ads are served here.
// initialize only records the ad types; nothing ever loads, so canShow/isLoaded are false and a show
// reports onRewardedVideoFailedToLoad on the main looper. No reward is given.
package com.appodeal.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper

object Appodeal {
    const val REWARDED_VIDEO = 128

    private var initializedTypes = 0
    private var callbacks: RewardedVideoCallbacks? = null

    @JvmStatic
    fun initialize(activity: Activity, appKey: String, adTypes: Int) {
        initializedTypes = initializedTypes or adTypes
    }

    @JvmStatic
    fun setTesting(testing: Boolean) {
    }

    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        this.callbacks = callbacks
    }

    @JvmStatic
    fun isInitialized(adType: Int) = (initializedTypes and adType) == adType

    @JvmStatic
    fun isLoaded(adType: Int) = false

    @JvmStatic
    fun canShow(adType: Int, placement: String) = false

    @JvmStatic
    fun show(activity: Activity, adType: Int) = show(activity, adType, "default")

    @JvmStatic
    fun show(activity: Activity, adType: Int, placement: String): Boolean {
        if ((adType and REWARDED_VIDEO) != 0) {
            val callbacks = callbacks
            Handler(Looper.getMainLooper()).post { callbacks?.onRewardedVideoFailedToLoad() }
        }
        return false
    }
}
