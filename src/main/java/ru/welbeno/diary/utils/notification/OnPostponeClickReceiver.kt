package ru.welbeno.diary.utils.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Calendar
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L

/**
 * Reschedules a task reminder and dismisses its notification; any failure, such as a missing time
 * extra, is only logged.
 */
class OnPostponeClickReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try{
            val notificationID = intent.getIntExtra(Const.NOTIFICATION_ID, 100)
            L.d("myLog OnPostponeClickReceiver notificationID = $notificationID")
            val alarmTime = intent.getSerializableExtra(Const.TASK_TIME) as Calendar
            // Adds 30 minutes to the alarm time carried in the intent, not to the current time:
            // 09:00 becomes 09:30 even if tapped at 09:10. Tapped after 09:30, it is 30 minutes
            // from the tap.
            alarmTime.add(Calendar.MINUTE, 30)
            if (alarmTime.before(Calendar.getInstance())) alarmTime.timeInMillis = Calendar.getInstance().timeInMillis + 30 * 60 * 1000
            MyNotificationManager().setAlarm(context, intent.getIntExtra(Const.NOTIFICATION_TASK_ID, 0), intent.getStringExtra(Const.TASK_NAME) ?: "task", alarmTime)
            val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(notificationID)
        }catch (e: Exception){
            L.d("myLog OnPostponeClickReceiver onReceive error ${e.localizedMessage} ")
        }
    }
}
