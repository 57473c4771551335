package ru.welbeno.diary.utils.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Calendar
import ru.welbeno.diary.utils.L

/**
 * Reschedules a task reminder and dismisses its notification; any failure, such as a missing time
 * extra, is only logged.
 */
class OnPostponeClickReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try{
            val notificationID = intent.getIntExtra("k39tj04j098htj34890hjp498", 100)
            L.d("myLog OnPostponeClickReceiver notificationID = $notificationID")
            val alarmTime = intent.getSerializableExtra("dgh45sfd345htrjy545tdrgt54u6w54345") as Calendar
            // Adds 30 minutes to the alarm time carried in the intent, not to the current time:
            // 09:00 becomes 09:30 even if tapped at 09:10. Tapped after 09:30, it is 30 minutes
            // from the tap.
            alarmTime.add(Calendar.MINUTE, 30)
            if (alarmTime.before(Calendar.getInstance())) alarmTime.timeInMillis = Calendar.getInstance().timeInMillis + 30 * 60 * 1000
            MyNotificationManager().setAlarm(context, intent.getIntExtra("0t9k3er8gh432h98hr8h4h328h8", 0), intent.getStringExtra("124544w5ejutdr5s76278i8") ?: "task", alarmTime)
            val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(notificationID)
        }catch (e: Exception){
            L.d("myLog OnPostponeClickReceiver onReceive error ${e.localizedMessage} ")
        }
    }
}
