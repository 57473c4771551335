/*
 * Handles the alarm broadcast scheduled by MyNotificationManager and, when the stored preference
 * allows, posts a task notification with two actions. setTaskInfo copies the incoming extras into
 * two intents. One goes to OnNotifyClickReceiver (the complete action) and one to
 * OnPostponeClickReceiver (the action labelled after_30_min), each wrapped in its own
 * PendingIntent. Tapping the notification body opens MainActivity. The notification id comes from
 * the alarm's NOTIFICATION_ID extra, so the action receivers can cancel this same notification.
 */
package ru.welbeno.diary.utils.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.Calendar
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.PendingFlagHelper

/**
 * Создание уведомлений дней (Receiver, который обрабатывает сообщения, отправленные
 * PendingIntent)
 */
class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            L.d("myLog MyReceiver intent = $intent")
            L.d("myLog MyReceiver intent action = ${intent.action}")
            L.d("myLog MyReceiver intent taskName = ${intent.getStringExtra(Const.TASK_NAME)}")
            L.d("myLog MyReceiver intent DAY_DATE = ${intent.getStringExtra(Const.DAY_DATE)}")
            L.d("myLog MyReceiver intent NOTIFICATION_ID = ${intent.getIntExtra(Const.NOTIFICATION_ID, 100)}")
            L.d("myLog MyReceiver intent NOTIFICATION_TASK_ID = ${intent.getIntExtra(Const.NOTIFICATION_TASK_ID, 0)}")

            // When needShowNotification returns false, the broadcast is dropped silently and
            // nothing reschedules the alarm.
            if (MySharPref.needShowNotification(context)) {
                val taskName: String? = intent.getStringExtra(Const.TASK_NAME)

                //Ставим интент
                val mNotificationId: Int

                var completeTaskIntent = Intent(context, OnNotifyClickReceiver::class.java)
                setTaskInfo(intent, completeTaskIntent)
                // Appending the current time makes the action unique. The shared request code 0
                // then still yields a separate PendingIntent per notification, instead of reusing
                // an earlier one with stale extras.
                completeTaskIntent.action = intent.action + System.currentTimeMillis() + "completeIntent"
                val completePendingIntent = PendingIntent.getBroadcast(context, 0, completeTaskIntent, PendingFlagHelper.my_flag)

                var postponeTaskIntent = Intent(context, OnPostponeClickReceiver::class.java)
                setTaskInfo(intent, postponeTaskIntent)
                // The postpone intent targets a different receiver class than the complete intent,
                // which keeps the two PendingIntents apart even within the same millisecond.
                postponeTaskIntent.action = intent.action + System.currentTimeMillis() + " postponeIntent"
                val postponePendingIntent = PendingIntent.getBroadcast(context, 0, postponeTaskIntent, PendingFlagHelper.my_flag)

                // Channel id "DiaryID" must match the channel created below. On Android O and
                // later, a notification posted to a missing channel is not shown.
                val mBuilder = NotificationCompat.Builder(context, "DiaryID")
                    .setContentTitle(context.getString(R.string.time_of_achievement))
                    .setContentText(taskName)
                    .addAction(
                        0,
                        context.getString(R.string.complete_notification),
                        completePendingIntent
                    )
                    .addAction(
                        0,
                        context.getString(R.string.after_30_min),
                        postponePendingIntent
                    )
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context, 0, Intent(context, MainActivity::class.java),
                            PendingFlagHelper.my_flag
                        )
                    )

                // The brown tint is applied only from Lollipop on; both branches set the same
                // small icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val titleColor = ContextCompat.getColor(context, R.color.brown)
                    mBuilder.setSmallIcon(R.drawable.ic_notification).color = titleColor
                } else {
                    mBuilder.setSmallIcon(R.drawable.ic_notification)
                }

                // Этот ID для каждого уведомления должен быть уникальным!
                mNotificationId = intent.getIntExtra(Const.NOTIFICATION_ID, 100)
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Создаем NotificationChannel
                    val channelId = "DiaryID"
                    val channelName = "Diary"
                    val channelDescription = "Diary task notification"
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val notificationChannel = NotificationChannel(channelId, channelName, importance)
                    notificationChannel.description = channelDescription
                    // Re-creating the channel on every broadcast is allowed, and an existing
                    // channel keeps its importance.
                    mNotificationManager.createNotificationChannel(notificationChannel)
                }

                // The id comes from NOTIFICATION_ID, defaulting to 100 when absent, so
                // notifications lacking that extra replace one another.
                mNotificationManager.notify(mNotificationId, mBuilder.build())
                L.d("myLog  mBuilder.build() ")
            }
        } catch (e: Exception) {
            // Any exception ends the broadcast with no notification posted.
            e.printStackTrace()
            L.d("myLog MyReceiver error $Unit")
        }
    }

    /**
     * Copies the name, task id, day and notification id so the action receivers can find the task
     * and cancel this notification. Missing int extras fall back to 0 and 100.
     */
    private fun setTaskInfo(taskIntent: Intent, notificationIntent: Intent) {
        notificationIntent.putExtra(Const.TASK_NAME, taskIntent.getStringExtra(Const.TASK_NAME))
        notificationIntent.putExtra(Const.NOTIFICATION_TASK_ID, taskIntent.getIntExtra(Const.NOTIFICATION_TASK_ID, 0))
        notificationIntent.putExtra(Const.DAY_DATE, taskIntent.getStringExtra(Const.DAY_DATE))
        // TASK_TIME here is the moment the notification was built, not the scheduled Calendar that
        // the alarm carried.
        notificationIntent.putExtra(Const.TASK_TIME, Calendar.getInstance())
        notificationIntent.putExtra(Const.NOTIFICATION_ID, taskIntent.getIntExtra(Const.NOTIFICATION_ID, 100))
        L.d("setTaskInfo dayDate = ${taskIntent.getStringExtra(Const.DAY_DATE)} ")
    }
}
