package ru.welbeno.diary.outside

import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.notification.MyReceiver
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class ReminderTest : OutsideTest() {
    private lateinit var soon: LocalTime

    /** Reminder times are minutes of today. */
    @Before
    fun notNearMidnight() {
        val now = LocalTime.now()
        soon = now.plusMinutes(2).withSecond(0).withNano(0)
    }

    private fun millis(time: LocalTime) = LocalDate.now().atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun shown(name: String): Notification? = notifications.allNotifications.singleOrNull { shadowOf(it).contentText == name }

    // Fails when a reminder time does not set an alarm that reaches MyReceiver, when the alarm does
    // not show the notification with its complete and postpone actions, when a time already past
    // sets an alarm, or when an alarm shows a notification with notifications turned off.
    @Test
    fun j37_reminderNotification() {
        val main = openDiary()
        createTask(main, "Run", 0, "00:05", soon.toString(), soon.plusMinutes(1).toString())
        createTask(main, "Read", 0, soon.toString())
        assertEquals(listOf(millis(soon), millis(soon.plusMinutes(1))), reminders("Run").map { it.triggerAtTime })
        val read = reminders("Read").single()
        assertEquals(MyReceiver::class.java.name, shadowOf(read.operation).savedIntent.component!!.className)

        alarms.fireAlarm(reminders("Run").first())
        settle()
        val n = shown("Run")!!
        assertEquals(app.getString(R.string.time_of_achievement), shadowOf(n).contentTitle)
        assertEquals("DiaryID", n.channelId)
        assertEquals(listOf(app.getString(R.string.complete_notification), app.getString(R.string.after_30_min)), n.actions.map { it.title })
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

        main.binding.bottomNavigation.selectedItemId = R.id.settingsItem
        settle()
        click(main.findViewById(R.id.pushSwitch))
        assertFalse(MySharPref.needShowNotification(app))
        alarms.fireAlarm(read)
        settle()
        assertEquals(1, notifications.allNotifications.size)
    }

    // Fails when "complete" on a reminder does not complete the task (a counted task takes one
    // step), does not remove the notification, or does not bring the open diary up to date.
    @Test
    fun j38_completeFromNotification() {
        val main = openDiary()
        createTask(main, "Run", 0, soon.toString())
        createTask(main, "Read", 3, soon.plusMinutes(1).toString())
        (reminders("Run") + reminders("Read")).forEach { alarms.fireAlarm(it) }
        settle()
        assertEquals(2, notifications.allNotifications.size)

        shown("Run")!!.actions[0].actionIntent.send()
        val top = settle()
        assertTrue(todayTask("Run").isComplete)
        assertEquals(null, shown("Run"))
        assertTrue(top is MainActivity && top !== main)
        assertEquals("1", top.findViewById<android.widget.TextView>(R.id.fragmentTodayCompleteCountTv).text.toString())

        shown("Read")!!.actions[0].actionIntent.send()
        settle()
        assertFalse(todayTask("Read").isComplete)
        assertEquals(1, todayTask("Read").taskQuantityNow)
        assertEquals(0, notifications.allNotifications.size)
    }

    // Fails when "after 30 minutes" does not remove the notification and set the reminder again
    // 30 minutes after it was shown, or when that alarm does not show it again.
    @Test
    fun j39_postponeReminder() {
        val main = openDiary()
        createTask(main, "Run", 0, soon.toString())
        createTask(main, "Read", 0, soon.toString())
        val before = System.currentTimeMillis()
        alarms.fireAlarm(reminders("Run").single())
        settle()
        val after = System.currentTimeMillis()

        shown("Run")!!.actions[1].actionIntent.send()
        settle()
        assertEquals(0, notifications.allNotifications.size)
        val again = reminders("Run").single()
        val halfHour = 30 * 60 * 1000L
        assertTrue(again.triggerAtTime in before + halfHour..after + halfHour)
        assertEquals(millis(soon), reminders("Read").single().triggerAtTime)

        alarms.fireAlarm(again)
        settle()
        assertEquals(app.getString(R.string.time_of_achievement), shadowOf(shown("Run")!!).contentTitle)
    }
}
