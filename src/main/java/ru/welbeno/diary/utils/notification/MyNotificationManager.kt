/*
 * Schedules and cancels a single exact wake-up alarm that later delivers a broadcast to
 * MyReceiver. Both methods build an intent whose action is the task id followed by the minute
 * formatted as yyyy-MM-dd HH:mm. A cancel therefore matches a schedule only when the id and the
 * Calendar minute agree. setAlarm also attaches the task data that MyReceiver reads. Exceptions
 * are caught and only passed to L.d.
 */
package ru.welbeno.diary.utils.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.PendingFlagHelper

class MyNotificationManager {

    fun setAlarm(
        context: Context,
        id: Int,
        name: String,
        cal: Calendar
    ) {
        try {
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, MyReceiver::class.java)
            val dayDate = SimpleDateFormat("yyyy-MM-dd").format(cal.time)
            val t = SimpleDateFormat("yyyy-MM-dd HH:mm").format(cal.time)
            // Example: id 12 gives "12" followed by the formatted minute. This action keeps each
            // task-and-time PendingIntent distinct even though all of them share request code 1.
            intent.action = "$id$t"
            intent.putExtra(Const.TASK_NAME, name)
            intent.putExtra(Const.NOTIFICATION_TASK_ID, id)
            intent.putExtra(Const.DAY_DATE, dayDate)
            intent.putExtra(Const.TASK_TIME, cal)
            // The notification id is the alarm time in milliseconds narrowed to Int, so distinct
            // times give distinct ids unless their low 32 bits match.
            intent.putExtra(Const.NOTIFICATION_ID, cal.timeInMillis.toInt())

            val alarmIntent = PendingIntent.getBroadcast(
                context, 1, intent, PendingFlagHelper.my_flag
            )

            // RTC_WAKEUP with setExact fires at the wall-clock time even while the device sleeps.
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, alarmIntent)

            L.d("myLog alarm on ${intent.action}")
        } catch (e: Exception) {
            L.d("myLog setAlarm alarm error ${e.localizedMessage} ")
        }
    }

    fun deleteAlarm(
        context: Context,
        id: Int,
        taskName: String,
        cal: Calendar
    ) {
        try {
            val t = SimpleDateFormat("yyyy-MM-dd HH:mm").format(cal.time)
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val intent = Intent(context, MyReceiver::class.java)
            // Extras are ignored when PendingIntents are matched. Only this action, the receiver
            // class and request code 1 must equal the scheduled ones for cancel to find the alarm.
            intent.action = "$id$t"
            intent.putExtra(Const.TASK_NAME, taskName)

            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingFlagHelper.my_flag
            )

            alarmMgr.cancel(pendingIntent)
            L.d("myLog deleteAlarm intent action ${intent.action} ")
        } catch (e: Exception) {
            L.d("myLog deleteAlarm alarm error ${e.localizedMessage} ")
        }
    }
}
