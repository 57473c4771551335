/*
 * Handles the complete action of a task notification. Inside one Realm transaction it finds the
 * day by DAY_DATE and the task by NOTIFICATION_TASK_ID, then either advances a multi-step counter
 * or marks the task complete. It then either starts MainActivity or refreshes the widget, and
 * cancels the notification by its id. The Realm instance is closed in finally, whatever happens.
 */
package ru.welbeno.diary.utils.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.realm.Realm
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.widget.WidgetHelper

class OnNotifyClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction {
                val currentDay = realm.where(DayRealm::class.java)
                    .equalTo("date", intent.getStringExtra(Const.DAY_DATE))
                    .findFirst()
                L.d("myLog OnPostponeClickReceiver currentDay = ${currentDay?.date}")
                // A missing day makes !! throw, which aborts the transaction and also skips the
                // notification cancel below.
                for (taskRealm in currentDay!!.taskList) {
                    if (taskRealm.taskId == intent.getIntExtra(
                            Const.NOTIFICATION_TASK_ID,
                            0
                        )
                    ) {
                        // Example: target 5 and now 3 gives 5-3=2>1, so now becomes 4. At now 4
                        // the difference is 1, so the task is marked complete instead of the
                        // counter reaching 5. Targets of 2 or less complete on the first press.
                        if (taskRealm.taskQuantityTarget > 2 && taskRealm.taskQuantityTarget - taskRealm.taskQuantityNow > 1
                        ) {
                            taskRealm.taskQuantityNow = taskRealm.taskQuantityNow + 1

                        } else {
                            taskRealm.isComplete = true
                        }
                        // The flag is set for every matched task, whether it stepped its counter
                        // or was completed.
                        DayHeap.needUpdateAdapter = true
                        if (MySharPref.isDairyOpen(context)) {
                            val mainActivity = Intent(context, MainActivity::class.java)
                            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                            // receiver's non-activity context.
                            mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(mainActivity)
                        } else {
                            WidgetHelper.updateWidget(context)
                        }
                        // Only the first task with a matching id is updated.
                        break
                    }
                }
            }

            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Uses the same default of 100 as MyReceiver, so a missing extra still targets the
            // same id.
            notificationManager.cancel(intent.getIntExtra(Const.NOTIFICATION_ID, 100))
        } catch (e: Exception) {
            e.printStackTrace()
            L.d("myLog OnNotifyClickReceiver onReceive error $Unit ")
        } finally {
            realm.close()
        }
    }
}
