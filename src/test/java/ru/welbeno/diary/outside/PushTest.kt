package ru.welbeno.diary.outside

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.notification.MyFirebaseMessagingService

class PushTest : OutsideTest() {

    /** A message as Google Play services hands it to the messaging service. */
    private fun message(id: String, vararg extras: Pair<String, String>) =
        Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id).apply {
            extras.forEach { (k, v) -> putExtra(k, v) }
        }

    // Fails when a pushed message does not show as a notification with its title and text that
    // opens the app, or when a message without a notification part breaks it.
    @Test
    fun j40_pushShowsNotification() {
        val main = openDiary()
        host.stack.last().pause().stop()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.handleIntent(message("m1", "gcm.n.e" to "1", "gcm.n.title" to "News", "gcm.n.body" to "Plan your week"))
        settle()
        val n = notifications.allNotifications.single()
        assertEquals("News", shadowOf(n).contentTitle)
        assertEquals("Plan your week", shadowOf(n).contentText)
        assertEquals(app.getString(R.string.default_notification_channel_id), n.channelId)

        service.handleIntent(message("m2", "key" to "value"))
        settle()
        assertNull(shadowOf(notifications.allNotifications.single()).contentTitle)

        notifications.allNotifications.single().contentIntent.send()
        val top = settle()
        assertTrue(top is MainActivity && top !== main)
    }
}
