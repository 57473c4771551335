package ru.welbeno.diary.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.realm.Realm
import io.realm.RealmList
import io.realm.mongodb.Credentials
import io.realm.mongodb.sync.SyncConfiguration
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.projectRealm
import ru.welbeno.diary.taskApp
import ru.welbeno.diary.ui.activity.EnterPinCodeActivity
import ru.welbeno.diary.ui.activity.FirstStartActivity
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.activity.SetPinCodeActivity
import ru.welbeno.diary.ui.fragment.SettingsFragment
import ru.welbeno.diary.ui.login.LoginActivity
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.myinterfaces.OnTaskCreateClick

/**
 * Jobs of the first start, the pin lock and the settings tab (issue #12), each from the app's start.
 */
class SettingsJobsTest : AppTest() {

    /** Lets time pass (delayed posts, animations), then lets the host follow the activities. */
    private fun pass(ms: Long = 300): android.app.Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return settle()
    }

    /** A finger's tap: reaches touch listeners, and clicks only a clickable view. */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun openSettings(main: MainActivity): SettingsFragment {
        main.binding.bottomNavigation.selectedItemId = R.id.settingsItem
        pass()
        return main.supportFragmentManager.findFragmentByTag(SettingsFragment.TAG) as SettingsFragment
    }

    /** The one way a test makes the diary premium: the preference the app stores it in. */
    private fun paid() = MySharPref.setBoolean(app, "IS_PREMIUM", true)

    private fun pinEnabled() = MySharPref.getBoolean(app, "IS_PIN_CODE_ENABLED")

    /** SetPinCodeActivity: types the code and presses next. */
    private fun enterNewPin(code: String) {
        val screen = host.top as SetPinCodeActivity
        screen.findViewById<EditText>(R.id.editText).setText(code)
        click(screen.findViewById(R.id.nextBtn))
    }

    /** EnterPinCodeActivity's key pad: digits, 'f' fingerprint, '<' delete. */
    private fun pressKeys(keys: String) {
        val pad = host.top.findViewById<RecyclerView>(R.id.keyBoardRv)
        for (k in keys) {
            val position = when (k) { 'f' -> 9; '0' -> 10; '<' -> 11; else -> k - '1' }
            click(pad.findViewHolderForAdapterPosition(position)!!.itemView)
        }
    }

    private fun pinError(): View = host.top.findViewById<ViewGroup>(R.id.inputCodeView).let { input ->
        (input.parent as ViewGroup).let { p -> (0 until p.childCount).map { p.getChildAt(it) } }
            .first { it is TextView && it.text == app.getString(R.string.wrong_pin_code) }
    }

    /** Settings → pin row → the code twice. */
    private fun setPin(settings: SettingsFragment, code: String) {
        tap(settings.binding.pinSwitch)
        settle()
        enterNewPin(code)
        enterNewPin(code)
        pass()
    }

    /** Tasks with a reminder at noon tomorrow, made by the app's own task code. */
    private fun addReminderTasks(vararg names: String) {
        val tomorrow = LocalDate.now().plusDays(1)
        val day = Realm.getDefaultInstance().where(DayRealm::class.java)
            .equalTo("date", tomorrow.toString()).findFirst()!!
        for (name in names) RealmDataHelper().createTask(
            app, day, tomorrow, name, false, false, RealmList(), 1, true, "12:00", 0,
            object : OnTaskCreateClick { override fun onCreateClick() {} })
        settle()
    }

    private fun taskNames(realm: Realm?) = realm!!.where(TaskRealm::class.java).findAll().map { it.taskName }.toSet()

    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    // Fails when the first-start pages, their dots or "begin" break: the diary is not reached or the pages come back.
    @Test
    fun j3_firstStartPages() {
        val first = startApp() as FirstStartActivity
        val pager = first.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(View.INVISIBLE, pager.getChildAt(0).findViewById<View>(R.id.beginBtn).visibility)
        val dots = listOf(R.id.topDot1, R.id.topDot2, R.id.topDot3, R.id.topDot4, R.id.topDot5).map { first.findViewById<View>(it) }
        for (page in 1..4) {
            pager.currentItem = page
            pass()
            assertEquals(dots.indices.map { if (it == page) getDp2px(18) else getDp2px(6) }, dots.map { it.layoutParams.width })
        }
        val begin = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.beginBtn) }
            .single { it.visibility == View.VISIBLE }
        assertTrue(click(begin) is MainActivity)
        assertEquals(1, host.stack.size)
    }

    // Fails when the pin cannot be turned on (twice, matching) or off (after the right pin) from Settings.
    @Test
    fun j26_pinOnAndOff() {
        paid()
        val settings = openSettings(openDiary())
        tap(settings.binding.pinSwitch)
        assertTrue(settle() is SetPinCodeActivity)
        enterNewPin("12")
        val title = host.top.findViewById<TextView>(R.id.titleTv)
        assertEquals(app.getString(R.string.enter_pin_code), title.text)
        enterNewPin("1234")
        assertEquals(app.getString(R.string.repeate_pin_code), title.text)
        enterNewPin("1243")
        assertEquals(View.VISIBLE, host.top.findViewById<View>(R.id.errorTextView).visibility)
        assertFalse(pinEnabled())
        enterNewPin("1234")
        assertTrue(pass() is MainActivity)
        assertEquals("1234", MySharPref.getString(app, "RIGHT_PIN_CODE"))
        assertTrue(pinEnabled() && settings.binding.pinChildSwitch.isChecked)

        // Off asks for the pin; a wrong one, then back, leaves it on.
        tap(settings.binding.pinSwitch)
        assertTrue(settle() is EnterPinCodeActivity)
        pressKeys("4321")
        host.top.onBackPressed()
        pass()
        assertTrue(pinEnabled() && settings.binding.pinChildSwitch.isChecked)
        tap(settings.binding.pinSwitch)
        settle()
        pressKeys("1234")
        assertTrue(pass(400) is MainActivity)
        assertFalse(pinEnabled() || settings.binding.pinChildSwitch.isChecked)
    }

    // Fails when a set pin does not lock the diary, a wrong pin opens it, the right one does not, or leaving the lock opens it.
    @Test
    fun j4_unlockWithPin() {
        paid()
        setPin(openSettings(openDiary()), "2580")
        host.top.onBackPressed()            // out of the app
        settle()

        // Leaving the pin screen closes the diary.
        assertTrue(startApp() is EnterPinCodeActivity)
        val locked = host.stack[host.stack.size - 2].get()
        host.top.onBackPressed()
        settle()
        assertTrue(locked.isFinishing)

        assertTrue(startApp() is EnterPinCodeActivity)
        pressKeys("f")                      // no fingerprint on this device: the pin stays
        assertTrue(host.top is EnterPinCodeActivity)
        pressKeys("2581")
        assertEquals(View.VISIBLE, pinError().visibility)
        pressKeys("0")                      // a fifth digit is ignored
        pass()
        assertTrue(host.top is EnterPinCodeActivity)
        pressKeys("<0")
        val main = pass(400) as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) != null)
    }

    // Fails when the premium offer does not open, does not list the plans, or buys something while the store is unavailable.
    @Test
    fun j27_premiumOffer() {
        val main = openDiary()
        val settings = openSettings(main)
        click(settings.binding.buyPremiumBtn)
        val offer = dialog
        assertTrue(offer.isShowing)
        val plans = listOf(R.id.yearPremium, R.id.monthPremium, R.id.foreverPremium).map { offer.findViewById<View>(it) }
        assertEquals(listOf("", "", ""), plans.map { it.findViewById<TextView>(R.id.priceTv).text.toString() })
        click(plans[0])
        assertEquals(1, main.viewModel.premiumSelector.value)
        click(offer.findViewById(R.id.purchasePremiumTv))
        assertFalse(offer.isShowing)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(main.billingViewModel.productsWithProductDetails.value.isNullOrEmpty())
        assertFalse(MySharPref.getBoolean(app, "IS_PREMIUM"))
        assertEquals(View.VISIBLE, settings.binding.openPremiumLl.visibility)
    }

    // Fails when Settings does not follow the premium state: the offer, the status and the premium-only rows.
    @Test
    fun j28_settingsShowsPremium() {
        var settings = openSettings(openDiary())
        settings.binding.run {
            assertEquals(View.GONE, premiumStatusTv.visibility)
            assertEquals(View.VISIBLE, openPremiumLl.visibility)
            assertFalse(pinSwitch.isClickable || syncSwitch.isClickable)
            tap(pinSwitch)
            assertTrue(pass() is MainActivity)
        }
        paid()
        settings = openSettings(startApp() as MainActivity)
        settings.binding.run {
            assertEquals(View.VISIBLE, premiumStatusTv.visibility)
            assertEquals(View.GONE, openPremiumLl.visibility)
            assertTrue(pinSwitch.isClickable && syncSwitch.isClickable)
        }
    }

    // Fails when the notifications switch does not stop or restore the reminders' notifications.
    @Test
    fun j29_reminderNotifications() {
        val settings = openSettings(openDiary())
        addReminderTasks("Run", "Read")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val push = settings.binding.pushChildSwitch
        assertTrue(push.isChecked)
        tap(settings.binding.pushSwitch)
        pass()
        assertFalse(push.isChecked || MySharPref.needShowNotification(app))
        alarms[0].operation!!.send()
        settle()
        assertEquals(0, notifications.allNotifications.size)
        tap(settings.binding.pushSwitch)
        pass()
        assertTrue(push.isChecked && MySharPref.needShowNotification(app))
        alarms[1].operation!!.send()
        settle()
        assertEquals(app.getString(R.string.time_of_achievement), notifications.allNotifications.single().extras.getString("android.title"))
    }

    private fun errorText(login: LoginActivity) = login.findViewById<TextView>(R.id.errorTV)
        .let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    private fun fields(login: LoginActivity) = login.findViewById<ViewGroup>(R.id.editInfoLayout)
        .let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filterIsInstance<EditText>() }

    // Fails when sync cannot be turned on by registering (empty e-mail and unequal passwords are refused), the diary is not moved to the synced store, or sync cannot be turned off.
    @Test
    fun j30_syncRegister() {
        paid()
        val settings = openSettings(openDiary())
        addReminderTasks("Run", "Read")
        tap(settings.binding.syncSwitch)
        val login = settle() as LoginActivity
        val (email, password, repeat) = fields(login)
        val register = login.findViewById<View>(R.id.loginBtn)
        click(register)
        assertEquals(app.getString(R.string.error_email), errorText(login))
        email.setText("ann@mail.ru")
        password.setText("secret1")
        repeat.setText("secret2")
        click(register)
        assertEquals(app.getString(R.string.error_password), errorText(login))
        repeat.setText("secret1")
        val main = click(register) as MainActivity

        assertTrue(MySharPref.getBoolean(app, "IS_SYNC_REALM_ENABLED") && MySharPref.getBoolean(app, "IS_MIGRATE_TO_MONGO_SUCCESS"))
        assertEquals(1, projectRealm!!.where(MyDiaryRealm::class.java).findAll().size)
        assertEquals(setOf("Run", "Read"), RealmDataHelper().getDiary().daysList.flatMap { it.taskList }.map { it.taskName }.toSet())
        assertEquals(0, Realm.getDefaultInstance().where(MyDiaryRealm::class.java).findAll().size)

        val synced = openSettings(main)
        assertTrue(synced.binding.syncChildSwitch.isChecked)
        tap(synced.binding.syncSwitch)
        pass()
        assertFalse(synced.binding.syncChildSwitch.isChecked || MySharPref.getBoolean(app, "IS_SYNC_REALM_ENABLED"))
    }

    // Fails when logging in to an existing account does not refuse a wrong password, does not ask local or cloud, or does not open the cloud diary.
    @Test
    fun j30_syncLoginKeepsCloudDiary() {
        paid()
        val settings = openSettings(openDiary())
        // An account made on another phone, with its diary in the cloud.
        taskApp.emailPassword.registerUserAsync("bob@mail.ru", "pw123") {}
        taskApp.loginAsync(Credentials.emailPassword("bob@mail.ru", "pw123")) {}
        settle()
        val user = taskApp.currentUser()!!
        Realm.getInstance(SyncConfiguration.Builder(user, "user=" + user.id).build()).executeTransaction {
            it.insertOrUpdate(MyDiaryRealm(dairyName = "Cloud", taskList = RealmList<TaskRealm>().apply {
                add(TaskRealm(taskId = 1, taskName = "Swim"))
                add(TaskRealm(taskId = 2, taskName = "Walk"))
            }))
        }
        addReminderTasks("Run")

        tap(settings.binding.syncSwitch)
        val login = settle() as LoginActivity
        click(login.findViewById(R.id.forgotAllreadyHaveTv))
        val (email, password) = fields(login).filter { it.visibility == View.VISIBLE }
        email.setText("bob@mail.ru")
        password.setText("pw12")
        assertTrue(click(login.findViewById(R.id.loginBtn)) is LoginActivity)
        assertEquals(app.getString(R.string.error_login), errorText(login))
        password.setText("pw123")
        click(login.findViewById(R.id.loginBtn))

        val choice = dialog
        val counts = choice.findViewById<TextView>(R.id.hintTv).text.toString()
        assertEquals(app.getString(R.string.realm_local) + " 1\n" + app.getString(R.string.realm_cloud) + " 2", counts)
        click(choice.findViewById(R.id.okTv))
        assertEquals("Cloud", (host.top as MainActivity).viewModel.realmDataHelper.getDiary().dairyName)
        assertEquals(setOf("Run"), taskNames(Realm.getDefaultInstance()))
        assertTrue(MySharPref.getBoolean(app, "IS_SYNC_REALM_ENABLED") && !MySharPref.getBoolean(app, "IS_NEW_USER"))
    }

    // Fails when rating does not ask the store for the in-app review on a like, or a dislike does not lead to the e-mail.
    @Test
    fun j31_rateApp() {
        val settings = openSettings(openDiary())
        ShadowLog.clear()
        tap(settings.binding.fragmentSettingsEstimateBtn)
        click(dialog.findViewById(R.id.reviewLike))
        repeat(10) { pass(50) }
        val review = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        assertTrue(review.any { "requestInAppReview" in it } && review.any { "Failed to bind to the service." in it })
        assertTrue(host.top is MainActivity)

        tap(settings.binding.fragmentSettingsEstimateBtn)
        click(dialog.findViewById(R.id.reviewDislike))
        dialog.findViewById<View>(R.id.okTv).performClick()
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    // Fails when "write to the developer" does not offer an e-mail or "share" does not send the app's link.
    @Test
    fun j32_mailAndShare() {
        val settings = openSettings(openDiary())
        tap(settings.binding.fragmentSettingsPostReviewBtn)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.scheme)
        tap(settings.binding.fragmentSettingsShareBtn)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(app.getString(R.string.app_name) in text && "details?id=ru.welbeno.diary" in text)
    }

    // Fails when deleting the diary keeps data or reminders, runs without the OK, or does not start the app anew.
    @Test
    fun j33_deleteDiary() {
        val settings = openSettings(openDiary())
        addReminderTasks("Run", "Read")
        assertEquals(2, alarms.size)
        tap(settings.binding.deleteDiaryTv)
        click(dialog.findViewById(R.id.cancelTv))
        assertEquals(setOf("Run", "Read"), taskNames(Realm.getDefaultInstance()))
        assertEquals(2, alarms.size)
        tap(settings.binding.deleteDiaryTv)
        click(dialog.findViewById(R.id.okTv))
        assertTrue(host.top is FirstStartActivity)
        assertEquals(0, alarms.size)
        assertEquals(emptySet<String>(), taskNames(Realm.getDefaultInstance()))
        assertEquals(1, Realm.getDefaultInstance().where(MyDiaryRealm::class.java).findAll().size)
    }
}
