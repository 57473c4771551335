// Stand-in for the myTarget ad SDK (com.my.target): not the real library; no ads are served here.
// load() always answers onNoAd on the main looper; show() has nothing to show. No reward is given.
package com.my.target.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class RewardedAd(slotId: Int, context: Context) {

    interface RewardedAdListener {
        fun onLoad(ad: RewardedAd)
        fun onNoAd(reason: String, ad: RewardedAd)
        fun onClick(ad: RewardedAd)
        fun onDisplay(ad: RewardedAd)
        fun onDismiss(ad: RewardedAd)
        fun onReward(reward: Reward, ad: RewardedAd)
    }

    var listener: RewardedAdListener? = null

    fun load() {
        Handler(Looper.getMainLooper()).post { listener?.onNoAd("no ad", this) }
    }

    fun show() {
    }
}
