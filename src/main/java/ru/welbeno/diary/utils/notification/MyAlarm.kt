/*
 * Turns one task's comma-separated list of times for a given day into alarms that
 * MyNotificationManager schedules or cancels, one per time. DateConverter combines each entry with
 * the day string into a Calendar.
 */
package ru.welbeno.diary.utils.notification

import android.content.Context
import java.util.Calendar
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.L

class MyAlarm {

    fun setAlarm(
        context: Context,
        id: Int,
        name: String,
        times: String,
        day: String
    ) {
        // If any entry fails to parse, the loop ends at that point and the later times in the list
        // stay unscheduled.
        try {
            L.d("myLog setAlarm times = $times")
            val timeList = times.split(",")
            for (time in timeList) {
                L.d("myLog setAlarm time = $time")
                val date = DateConverter.strWithTimeToCalendar(day, time)
                L.d("myLog setAlarm date.after = ${date.timeInMillis >= Calendar.getInstance().timeInMillis}")
                // Only strictly future times are scheduled, so a time equal to now or already past
                // is skipped without error.
                if (date.timeInMillis > Calendar.getInstance().timeInMillis) {
                    MyNotificationManager().setAlarm(context, id, name, date)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteAlarm(
        context: Context,
        id: Int,
        name: String,
        times: String,
        day: String
    ) {
        try {
            L.d("myLog deleteAlarm times = $times")
            // Cancelling covers every listed time, past ones included. The id, day and times must
            // match those given to setAlarm so the rebuilt action strings match.
            val timeList = times.split(",")
            for (time in timeList) {
                val date = DateConverter.strWithTimeToCalendar(day, time)
                MyNotificationManager().deleteAlarm(context, id, name, date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
