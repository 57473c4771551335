/*
 * Runs the diary's settings screen. Three toggle rows (pin code, notifications, sync) mirror flags
 * in shared preferences. Five touch-animated rows open note category settings, app rating, a
 * feedback email, sharing and diary deletion, and a button opens the premium purchase dialog.
 * setSwitch copies the stored flags onto the switches while raising isSetChecked, so the pin and
 * sync listeners ignore those programmatic changes. Pin and sync changes go through MainActivity
 * flows whose callbacks call setSwitch again, so the switches end up showing what was actually
 * stored. Premium status comes from the shared viewModel and is pushed into the binding.
 */
package ru.welbeno.diary.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.FragmentSettingsBinding
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.activity.NoteCatSettingActivity
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.dialogs.DialogDeleteDiary
import ru.welbeno.diary.utils.dialogs.DialogReviewApp
import ru.welbeno.diary.utils.dialogs.DialogReviewBad
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogPremium
import ru.welbeno.diary.utils.myinterfaces.OnDialogAnswerListener

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    // Suppresses switch listeners while switches are set programmatically
    var isSetChecked = false

    /**
     * All five action rows share this listener. ACTION_DOWN dims the view to 0.8 alpha, and every
     * other action restores full alpha. Only ACTION_UP dispatches by view id, so a cancelled or
     * moved gesture restores the look without running an action.
     */
    private val myOnTouchListener =
        View.OnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.animate().setInterpolator(
                    Const.interpolator
                )
                    .setDuration(Const.MY_DURATION)
                    .alpha(0.8f)
                    .start()
            } else {
                v.animate().setInterpolator(
                    Const.interpolator
                )
                    .setDuration(Const.MY_DURATION)
                    .alpha(1f)
                    .start()
                if (event.action == MotionEvent.ACTION_UP) {
                    when (v.id) {
                        R.id.fragmentSettingsNoteCategoryBtn -> startNoteSetting()
                        R.id.fragmentSettingsEstimateBtn -> putReview()
                        R.id.fragmentSettingsPostReviewBtn -> sendEmail()
                        R.id.fragmentSettingsShareBtn -> startShare()
                        R.id.deleteDiaryTv -> deleteDiaryDialog()
                    }
                }
            }
            // Returning true consumes every event, so these views never get normal click handling.
            // Their actions come only from the ACTION_UP branch above.
            true
        }

    companion object {
        val TAG: String = SettingsFragment::class.java.simpleName

        fun newInstance() = SettingsFragment()
    }


    override fun setObserve() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding is never touched after that.
        viewModel.isPremium.observe(viewLifecycleOwner) {
            binding.setIsPremium(it)
        }
    }

    override fun setListener() {
        L.d("myLog setting setListener")
        // The host activity must be MainActivity. Many handlers below cast to it the same way.
        val activityBinding = (activity as MainActivity).binding
        // post defers the work until after layout, because before layout the measured height would
        // still be 0. Bottom padding equal to the navigation bar's height keeps the last rows from
        // being hidden behind it.
        activityBinding.bottomNavigation.post {
            binding.settingsScrollView.setPadding(
                0, 0, 0,
                activityBinding.bottomNavigation.height
            )
        }
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setClickListeners() {
        // The switches are filled before any checked-change listener is attached, so this first
        // fill triggers nothing.
        setSwitch()
        binding.run {
            // Tapping a row flips its child switch, which then runs that switch's checked-change
            // listener below.
            pinSwitch.setOnClickListener { pinChildSwitch.isChecked = !pinChildSwitch.isChecked }
            pushSwitch.setOnClickListener { pushChildSwitch.isChecked = !pushChildSwitch.isChecked }
            syncSwitch.setOnClickListener { syncChildSwitch.isChecked = !syncChildSwitch.isChecked }

            pushChildSwitch.setOnCheckedChangeListener { _, isChecked: Boolean ->
                L.d("myLog setClickListeners setChecked = $isChecked")
                // This runs even during setSwitch, which simply writes back the value it just
                // read.
                MySharPref.setNeedShowNotification(requireContext(), isChecked)
            }

            pinChildSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                L.d("myLog pinSwitch setChecked = $isChecked , isSetChecked = $isSetChecked")
                if (!isSetChecked) {
                    // Enabling starts pin setup. The callback re-reads preferences, so the switch
                    // shows whatever the setup stored.
                    if (isChecked) {
                        (activity as MainActivity).startSetPinCodeActivity { setSwitch() }
                    } else {
                        (activity as MainActivity).openPinCodeActivity { result ->
                            L.d("myLog openPinCodeActivity result = $result")
                            // The flag is cleared only when pin entry succeeds. Otherwise
                            // setSwitch turns the switch back on from the unchanged preference.
                            if (result) MySharPref.setBoolean(
                                requireContext(),
                                Const.IS_PIN_CODE_ENABLED,
                                false
                            )
                            setSwitch()
                        }
                    }
                }
            }

            syncChildSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                L.d("myLog ssyncSwitch etChecked = $isChecked, isSetChecked = $isSetChecked")
                if (!isSetChecked) {
                    // Enabling sync before the migration flag is set opens login instead of
                    // storing anything. In every other case, including switching off, the value is
                    // stored directly.
                    if (isChecked && !MySharPref.getBoolean(
                            requireContext(),
                            Const.IS_MIGRATE_TO_MONGO_SUCCESS
                        )
                    ) {
                        (activity as MainActivity).openLoginActivity { result: Boolean ->
                            L.d("openLogin result in fragment")
                            // The switch is re-read first, so it reflects stored state whether or
                            // not login succeeded.
                            setSwitch()
                            if (result) (activity as MainActivity).checkUserIsLogin()
                        }
                    } else MySharPref.setBoolean(
                        requireContext(),
                        Const.IS_SYNC_REALM_ENABLED,
                        isChecked
                    )
                }
            }
            fragmentSettingsNoteCategoryBtn.setOnTouchListener(myOnTouchListener)
            fragmentSettingsEstimateBtn.setOnTouchListener(myOnTouchListener)
            fragmentSettingsPostReviewBtn.setOnTouchListener(myOnTouchListener)
            fragmentSettingsShareBtn.setOnTouchListener(myOnTouchListener)
            deleteDiaryTv.setOnTouchListener(myOnTouchListener)
            buyPremiumBtn.setOnClickListener {
                DialogPremium(
                    requireContext(),
                    (activity as MainActivity).billingViewModel,
                    viewModel,
                    viewLifecycleOwner
                )
            }
        }
    }

    /**
     * Example: with pin true, sync false and notifications true, the switches become on, off, on,
     * and the pin and sync listeners skip because isSetChecked is true.
     */
    fun setSwitch() {
        L.d("setSwitch")
        val isPinCodeEnabled = MySharPref.getBoolean(requireContext(), Const.IS_PIN_CODE_ENABLED)
        val isSyncRealmEnabled =
            MySharPref.getBoolean(requireContext(), Const.IS_SYNC_REALM_ENABLED)
        val isShowNotification: Boolean = MySharPref.needShowNotification(requireContext())
        L.d("setSwitch IS_PIN_CODE_ENABLED $isPinCodeEnabled")
        L.d("setSwitch IS_SYNC_REALM_ENABLED $isSyncRealmEnabled")
        L.d("setSwitch needShowNotification $isShowNotification")
        isSetChecked = true
        L.d("setSwitch isSetChecked = $isSetChecked")
        binding.run {
            pinChildSwitch.isChecked = isPinCodeEnabled
            syncChildSwitch.isChecked = isSyncRealmEnabled
            pushChildSwitch.isChecked = isShowNotification
        }
        // isSetChecked stays raised for 100 ms after the switches are set. Any pin or sync change
        // made within that window is ignored by their listeners.
        Handler().postDelayed({
            isSetChecked = false
            L.d("setSwitch isSetChecked = $isSetChecked")
        }, 100)
    }

    private fun startNoteSetting() {
        L.d("myLog startNoteSetting")
        val intent = Intent(requireContext(), NoteCatSettingActivity::class.java)
        requireContext().startActivity(intent)
    }

    private fun deleteDiaryDialog() {
        DialogDeleteDiary(requireContext(), object : OnDialogAnswerListener {
            override fun onBtnClick(isGood: Boolean) {
                // The progress bar is shown before RealmDataHelper deletes the diary. isGood is
                // not consulted here.
                binding.settingProgressBar.visibility = View.VISIBLE
                val data = RealmDataHelper()
                data.deleteDiary(requireContext())
            }
        })
    }

    /**
     * Rating uses two steps. A negative answer opens DialogReviewBad, and any answer there leads
     * to the feedback email. A positive answer goes to the Play in-app review.
     */
    private fun putReview() {
        DialogReviewApp(requireContext(), object : OnDialogAnswerListener {
            override fun onBtnClick(isGood: Boolean) {
                if (!isGood) {
                    DialogReviewBad(requireContext(), object : OnDialogAnswerListener {
                        override fun onBtnClick(isGood: Boolean) {
                            sendEmail()
                        }
                    })
                } else {
                    goodReview()
                }
            }
        })
    }

    private fun goodReview() {
        try {
            // requestReviewFlow is asynchronous. The review is launched only when the request task
            // succeeds, and the flow's completion listener only logs, since the in-app review API
            // does not report whether a review was left.
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    L.d("myLog ${task.result}")
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener { L.d("myLog $reviewInfo flow = $flow") }
                } else {
                    // There was some problem, log or handle the error code.
                    L.d("myLog ${task.exception}")
                }

            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously while creating the manager or requesting the
            // flow reach this catch, not those inside the listeners.
            e.printStackTrace()
            L.d("myLog goodReview error $Unit")
        }
    }

    //через емэйл приложения отправить письмо разработчику
    fun sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps. If none can handle it,
        // ActivityNotFoundException is caught and a toast is shown.
        val i = Intent(Intent.ACTION_SENDTO)
        i.data = Uri.parse("mailto:feedback@diary.example")
        try {
            startActivity(Intent.createChooser(i, getString(R.string.send_developer)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.no_email_clients), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun startShare() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The text joins tasty_app and app_name with no separator, then adds a space and APP_URL.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.tasty_app) + getString(R.string.app_name) +
                " " + Const.APP_URL
        )
        shareIntent.type = "text/plain"
        // The intent is sent with type text/plain and no chooser, so the system picks or asks for
        // the target app.
        startActivity(shareIntent)
    }
}
