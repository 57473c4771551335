/*
 * Requests and shows an Appodeal rewarded video for one activity and reports back through two
 * lambdas: adsLoadingComplete tells whether a video loaded, and result tells whether the reward
 * was earned. showRewarded installs new SDK callbacks and then asks the SDK to show. A later load
 * event can go on to showAds, which checks state before showing, and a load failure goes to
 * loadingFail. Both of these clear isItFirstCall, so the first load outcome after a request is the
 * only one that can start a show or a failure report.
 */
package ru.welbeno.diary.utils.ads

import android.app.Activity
import android.widget.Toast
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.L

class AppodealApi(private val mActivity: Activity) {

    /**
     * True from showRewarded until the first load outcome or a shown video, so only that outcome
     * triggers a show or a failure report.
     */
    var isItFirstCall = false

    fun showRewarded(result: (Boolean) -> Unit, adsLoadingComplete: (Boolean) -> Unit) {

        // Set before the callbacks and the show request, so the first load outcome that follows is
        // handled.
        isItFirstCall = true
        L.d("AppodealApi showRewarded START")
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                L.d("onRewardedVideoLoaded")
                adsLoadingComplete.invoke(true)
                // Later loads still report true to adsLoadingComplete, but they do not show the
                // video again.
                if (isItFirstCall) {
                    showAds(result)
                }
            }

            override fun onRewardedVideoFailedToLoad() {
                L.d("onRewardedVideoFailedToLoad")
                // Later load failures are only logged, so the error toast appears at most once per
                // request.
                if (isItFirstCall) {
                    loadingFail(result, adsLoadingComplete)
                }
            }

            override fun onRewardedVideoShown() {
                L.d("onRewardedVideoShown")
                isItFirstCall = false
            }

            override fun onRewardedVideoShowFailed() {
                L.d("onRewardedVideoShowFailed")
            }

            override fun onRewardedVideoFinished(amount: Double, name: String?) {
                L.d("onRewardedVideoFinished")

                // The reward is reported only on finish, and closing the video does not call
                // result.
                result.invoke(
                    true
                )
            }

            override fun onRewardedVideoClosed(isFinished: Boolean) {
                L.d("onRewardedVideoClosed")
            }

            override fun onRewardedVideoExpired() {
                L.d("onRewardedVideoExpired")
            }

            override fun onRewardedVideoClicked() {
                L.d("onRewardedVideoClicked")
            }
        })
        Appodeal.show(mActivity, Appodeal.REWARDED_VIDEO)
    }

    fun showAds(result: (Boolean) -> Unit) {
        isItFirstCall = false
        L.d("Appodeal showAds call")
        val canShow = Appodeal.canShow(Appodeal.REWARDED_VIDEO, "default")
        L.d("Appodeal canShow = $canShow")
        val isInit = Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)
        L.d("Appodeal isInit = $isInit")
        val isLoaded = Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)
        L.d("Appodeal isLoaded = $isLoaded")
        // All three checks must pass. If any check fails, result gets false with no toast and
        // adsLoadingComplete is not called, unlike loadingFail.
        if (isInit && canShow && isLoaded) {
            L.d("Appodeal show")
            Appodeal.show(mActivity, Appodeal.REWARDED_VIDEO, "default")
        } else {
            L.d("Appodeal fail")
            result.invoke(
                false
            )
        }
    }

    private fun checkAdsState() {

        val canShow = Appodeal.canShow(Appodeal.REWARDED_VIDEO, "default")
        L.d("Appodeal canShow = $canShow")
        val isInit = Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)
        L.d("Appodeal isInit = $isInit")
        val isLoaded = Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)
        L.d("Appodeal isLoaded = $isLoaded")
    }

    /**
     * Clears the flag first, so later load events cannot repeat this report. Then it sends false
     * to both lambdas and shows the error toast.
     */
    fun loadingFail(result: (Boolean) -> Unit, adsLoadingComplete: (Boolean) -> Unit) {

        isItFirstCall = false

        L.d("Appodeal loadingFail call")
        adsLoadingComplete.invoke(
            false
        )
        result.invoke(
            false
        )
        Toast.makeText(mActivity, mActivity.getText(R.string.error), Toast.LENGTH_SHORT).show()
    }
}
