/*
 * Loads a myTarget rewarded ad for one activity and shows it as soon as it loads. Each
 * showRewarded call builds a new RewardedAd, attaches a listener and then starts loading.
 * adsLoadingComplete reports whether an ad loaded, and result gets true once the reward is
 * granted.
 */
package ru.welbeno.diary.utils.ads

import android.app.Activity
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L

class MyTargetApi(private val mActivity: Activity) {

    /**
     * Reassigned on each showRewarded call, before the listener that reads it is attached.
     */
    private lateinit var adReward: RewardedAd

    fun showRewarded(result: (Boolean) -> Unit, adsLoadingComplete: (Boolean) -> Unit) {
        L.d("MyTargetApi showRewarded START")
        adReward = RewardedAd(Const.MY_TARGET_SLOT_REWARDED, mActivity)
        adReward.listener = object : RewardedAd.RewardedAdListener {
            override fun onLoad(ad: RewardedAd) {
                L.d("MyTargetApi RewardedAd onLoad")
                adsLoadingComplete.invoke(true)
                adReward.show()
            }

            override fun onNoAd(reason: String, ad: RewardedAd) {
                L.d("MyTargetApi RewardedAd onNoAd")
                // With no ad, only adsLoadingComplete hears false, and result is not called.
                adsLoadingComplete.invoke(false)
            }

            override fun onClick(ad: RewardedAd) {
                L.d("MyTargetApi RewardedAd onClick")
            }

            override fun onDisplay(ad: RewardedAd) {
                L.d("MyTargetApi RewardedAd onDisplay")
            }

            override fun onDismiss(ad: RewardedAd) {
                L.d("MyTargetApi RewardedAd onDismiss")
            }

            override fun onReward(reward: Reward, ad: RewardedAd) {
                result.invoke(true)
            }
        }

        // Loading starts only after the listener is set, so onLoad or onNoAd reaches it.
        adReward.load()
    }
}
