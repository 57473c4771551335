package ru.welbeno.diary

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.welbeno.diary.ui.activity.FirstStartActivity
import ru.welbeno.diary.ui.activity.MainActivity
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * Base of the jobs' tests: each test is a fresh install on a phone without Google's store, started
 * as README's start does (MyApplication, then the launcher), with the host following the activities.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val host = AppStart.Host()

    @Before
    fun newProcess() {
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        // A fresh install is a new process: no synced store open, and lifecycle 2.3's view model
        // factory does not keep an earlier test's Application in its static.
        projectRealm = null
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    fun startApp(): Activity = host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** A fresh install's start, out of the first-start pages with back, to the diary's today tab. */
    fun openDiary(): MainActivity {
        var first = startApp()
        // The diary is made by two background transactions before the first-start pages open.
        repeat(50) { if (first !is FirstStartActivity) first = settle() }
        check(first is FirstStartActivity) { "first start shows ${first.javaClass}" }
        first.onBackPressed()
        return settle() as MainActivity
    }

    fun settle(): Activity = host.settle()

    fun click(view: View): Activity {
        check(view.performClick()) { "nothing listens to ${view.javaClass.simpleName}" }
        return settle()
    }

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    companion object {
        init {
            // Local midday at any hour: a run, and the app under test, never meets local midnight.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        }
    }
}
