/*
 * Receives push messages and shows each one as a notification whose tap opens MainActivity.
 * onMessageReceived forwards the message to sendNotification. That method builds the notification
 * from the message's optional title and body, makes sure the channel exists on Android O and
 * later, and posts it. onNewToken only hands the new token to L.d.
 */
package ru.welbeno.diary.utils.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.PendingFlagHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        L.d("MyFirebaseMessage Refreshed token: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        L.d("onMessageReceived message")
        super.onMessageReceived(message)
        sendNotification(message)
    }

    fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java)
        // Request code 0 with a plain intent means every push shares one PendingIntent, so all
        // taps lead to the same MainActivity launch.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingFlagHelper.my_flag
        )
        // The channel id comes from a resource, so the builder and the channel created below agree
        // on it.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A message without a notification payload leaves the title and text null and still gets
        // posted.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this can run on every message.
            val channel = NotificationChannel(
                channelId,
                "Diary",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new push replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
