package ru.welbeno.diary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part, not a test: starts the app as a fresh install on a phone without Google's
 * store (MyApplication, then the manifest's launcher activity), follows the activities that the
 * app starts, prints the views on the screen on top and saves a screenshot in target/.
 * `-Dstarts=2` starts the app a second time in the same install. Run by README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        repeat(Integer.getInteger("starts", 1)) { n ->
            val top = Host().launch(launcher)
            println("== start ${n + 1}: ${top.javaClass.name}")
            printViews(top.window.decorView, "")
            screenshot(top, File(System.getProperty("user.dir"), "target/start-${n + 1}.png"))
        }
    }

    /** Plays the system's part for the activities: starts what the app starts, finishes and returns results. */
    class Host {
        val stack = ArrayList<ActivityController<out Activity>>()
        /** What each activity started for a result was asked with, kept before the activity can change its intent. */
        private val requests = HashMap<Activity, Intent>()
        val top: Activity get() = stack.last().get()

        fun launch(intent: Intent): Activity {
            stack.add(start(intent))
            return settle()
        }

        /** Runs the main looper (and lets background work post back) until no activity starts or finishes. */
        fun settle(): Activity {
            while (true) {
                repeat(10) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                shadowOf(Looper.getMainLooper()).idle()
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                if (next != null) {
                    if (next.component == null) continue
                    // Both logs hold every start; what only the tests answer (no component) stays in the results log.
                    var forResult = shadowOf(top).nextStartedActivityForResult
                    while (forResult != null && forResult.intent !== next) forResult = shadowOf(top).nextStartedActivityForResult
                    val request = Intent(next)
                    if (!top.isFinishing) stack.last().pause().stop()
                    stack.add(start(next))
                    if (forResult != null && forResult.requestCode >= 0) requests[top] = request
                    continue
                }
                val i = stack.indexOfFirst { it.get().isFinishing }
                if (i < 0 || stack.size == 1) return top
                val wasTop = i == stack.size - 1
                val done = stack.removeAt(i).let { if (wasTop) it.pause().stop() else it }.destroy().get()
                if (wasTop) {
                    val back = stack.last().restart()
                    requests.remove(done)?.let { shadowOf(back.get()).receiveResult(it, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                    back.resume()
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): ActivityController<out Activity> =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()
    }

    companion object {
        fun printViews(view: View, indent: String) {
            if (!view.isShown) return
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            println("$indent${view.javaClass.simpleName} $id$text")
            if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        }
    }
}
