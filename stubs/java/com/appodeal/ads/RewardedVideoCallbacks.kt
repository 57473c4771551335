// Stand-in for the Appodeal ad SDK (com.appodeal.ads): not the real library; no ads are served here.
// Events of a rewarded video; the stand-in only ever reports a failed load.
package com.appodeal.ads

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, name: String?)
    fun onRewardedVideoClosed(isFinished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoClicked()
}
