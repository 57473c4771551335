package ru.welbeno.diary.outside

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.MySharPref
import java.time.LocalDate
import java.time.ZoneId

class WidgetTest : OutsideTest() {
    private val widget = WidgetHost(app)

    @After
    fun removeWidget() = widget.remove()

    /** Premium comes only from the store, which is unavailable here: the test writes it as the app stores it. */
    private fun setPremium() = MySharPref.setBoolean(app, Const.IS_PREMIUM, true)

    // Fails when a placed widget does not show the offer rows without premium, today's open tasks
    // with premium (the placeholder while there are none), or when the midnight refresh is not
    // scheduled and re-scheduled.
    @Test
    fun j34_widgetShowsTodayTasks() {
        val main = openDiary()
        widget.place()
        settle()
        assertEquals(app.getString(R.string.label_widget_head), widget.view.findViewById<TextView>(R.id.widgetHeadText).text)
        assertEquals(listOf(app.getString(R.string.buy_widget_for_one_day), app.getString(R.string.task_buy_premium)), widget.rows())

        setPremium()
        assertEquals(listOf(app.getString(R.string.no_task_widget)), widget.rows())
        createTask(main, "Run")
        createTask(main, "Read")
        assertEquals(listOf("Run", "Read"), widget.rows())

        val midnight = LocalDate.now().plusDays(1).atTime(0, 0, 1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val update = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == Const.ACTION_SCHEDULED_UPDATE }
        assertEquals(midnight, update.triggerAtTime)
        assertEquals(widget.provider, shadowOf(update.operation).savedIntent.component)
        alarms.fireAlarm(update)
        settle()
        assertEquals(midnight, alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == Const.ACTION_SCHEDULED_UPDATE }.triggerAtTime)
        assertEquals(listOf("Run", "Read"), widget.rows())
    }

    // Fails when ticking a task on the widget does not complete it (in the data, the widget and
    // the diary when it comes back), or when "+" does not open the new-task sheet in the app.
    @Test
    fun j35_widgetTickAndCreate() {
        val main = openDiary()
        createTask(main, "Run")
        createTask(main, "Read")
        setPremium()
        widget.place()
        settle()
        assertEquals(listOf("Run", "Read"), widget.rows())
        host.stack.last().pause().stop()

        widget.tapRow(0)
        settle()
        assertTrue(todayTask("Run").isComplete)
        assertFalse(todayTask("Read").isComplete)
        assertEquals(listOf("Read"), widget.rows())
        host.stack.last().restart().resume()
        settle()
        assertEquals("1", main.findViewById<TextView>(R.id.fragmentTodayCompleteCountTv).text.toString())

        widget.tapRow(0)
        settle()
        assertTrue(todayTask("Read").isComplete)
        assertEquals(listOf(app.getString(R.string.all_complete_widget)), widget.rows())
        assertEquals(View.VISIBLE, widget.row(0).findViewById<View>(R.id.widgetSmileIv).visibility)

        assertTrue(widget.view.findViewById<View>(R.id.widgetCreateTaskIv).performClick())
        val top = settle()
        assertTrue(top is MainActivity && top !== main)
        assertNotNull(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.dialogTaskNameEt) != null })
    }

    // Fails when the offer rows of a diary without premium do not open the premium offer, or when
    // the ad row grants the widget a day although no ad was shown.
    @Test
    fun j35_widgetOfferRows() {
        openDiary()
        widget.place()
        settle()
        widget.rows()
        widget.tapRow(1)
        val offer = settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yearPremium))
        ShadowDialog.getLatestDialog().dismiss()

        widget.tapRow(0)
        val ad = settle()
        assertTrue(ad is MainActivity && ad !== offer)
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertEquals(0L, MySharPref.getLong(app, Const.WIDGET_UPGRADE_TIME_END))
        assertEquals(listOf(app.getString(R.string.buy_widget_for_one_day), app.getString(R.string.task_buy_premium)), widget.rows())
    }
}
