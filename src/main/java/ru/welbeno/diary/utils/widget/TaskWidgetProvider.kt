/*
 * Runs the home-screen task list widget, rebuilding each placed widget's views and routing its
 * taps. onUpdate re-arms a midnight alarm and gives every widget fresh RemoteViews: the list is
 * bound to TaskWidgetService, and taps are wired back to this provider as broadcasts. onReceive
 * sorts those broadcasts by action. List taps open MainActivity for premium or rewarded rows, or
 * change the tapped task through RealmDataHelper and then request a redraw. The midnight alarm
 * reruns onUpdate, which schedules the next alarm, so the daily refresh keeps itself going.
 */
package ru.welbeno.diary.utils.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import java.util.Calendar
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.PendingFlagHelper
import ru.welbeno.diary.utils.data.RealmDataHelper

/**
 * Implementation of App Widget functionality.
 */
class TaskWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each call builds an equal PendingIntent (same component, action and request code 0).
        // AlarmManager replaces an alarm set for an equal PendingIntent, so repeated updates move
        // the midnight alarm instead of stacking copies.
        scheduleNextUpdate(context)
        L.d("myLog widget onUpdate")
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, appWidgetIds)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        L.d("myLog widget onEnabled")
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        L.d("myLog widget onDisabled")
    }

    /**
     * Handles only the custom actions set up below; the standard widget broadcasts pass through
     * untouched to super.onReceive.
     */
    override fun onReceive(context: Context?, _intent: Intent?) {
        L.d("myLog widget onReceive intent = $_intent")
        if(_intent != null) {
            if (_intent.action == Const.ACTION_WIDGET_CLICK) {
                // These flags are checked before any task id. Both they and the id arrive from the
                // row's fill-in intent, which is merged into the template set by setListClick.
                if (_intent.getBooleanExtra("WIDGET_PREMIUM_TASK223", false)) {
                    buyPremClick(context)
                } else if (_intent.getBooleanExtra(
                        "WIDGET_PREMIUM_TASK_REWARDED",
                        false
                    )
                ) {
                    openRewardedClick(context)
                } else {
                    // The id of the tapped task, which onListItemClick receives.
                    val taskId = _intent.getIntExtra(Const.TASK_ID, 0)
                    // -1 means the row sent no position, so the tap is logged and no task is
                    // changed.
                    val itemPosition = _intent.getIntExtra(Const.WIDGET_INTENT, -1)
                    L.d("myLog widget onReceive itemPosition = $itemPosition, taskId = $taskId")
                    if(itemPosition != -1){
                        L.d("myLog widget itemClick = $itemPosition")
                        onListItemClick(context!!, taskId)
                    }
                }
            } else if (_intent.action == Const.ACTION_CREATE_TASK) {
                openActivity(context)
            } else if (_intent.action == Const.ACTION_SCHEDULED_UPDATE) {
                L.d("myLog widget updateWidget onReceive intent = $_intent")
                // Reached when the alarm from scheduleNextUpdate fires.
                updateWidget(context)
            }
        }
        // Called for every intent, custom ones included. AppWidgetProvider turns
        // ACTION_APPWIDGET_UPDATE into an onUpdate call, and that is how the broadcast from
        // onListItemClick redraws the widgets.
        super.onReceive(context, _intent)
    }

    /**
     * Asks the manager for all ids of this provider rather than reading them from the intent, so
     * every placed widget refreshes.
     */
    private fun updateWidget(context: Context?) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if(context == null) return
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, TaskWidgetProvider::class.java))
        // There may be multiple widgets active, so update all of them
        onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context such as a
     * receiver. A failed start is printed and swallowed, leaving the widget as it was.
     */
    private fun openActivity(context: Context?) {
        try {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Const.ACTION_CREATE_TASK
            }
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same launch as openActivity; only the literal action string tells MainActivity what was
     * tapped.
     */
    private fun buyPremClick(context: Context?) {
        try {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = "ACTION_BUY_PREMIUM"
            }
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as buyPremClick, with its own action string.
     */
    private fun openRewardedClick(context: Context?) {
        try {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = "ACTION_SHOW_REWARDED"
            }
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lambda is passed to changeTaskFromWidget as a callback. When run, it broadcasts an
     * update carrying all of this provider's ids, which routes through super.onReceive into
     * onUpdate, and sets DayHeap.needUpdateAdapter.
     */
    private fun onListItemClick(context: Context, taskId: Int) {
        L.d("myLog widget taskId = $taskId")
        try {
            RealmDataHelper().changeTaskFromWidget(context, taskId) {
                L.d("myLog widget intent for update prepare")
                val intent = Intent(context, TaskWidgetProvider::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, TaskWidgetProvider::class.java))
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                context.sendBroadcast(intent)
                DayHeap.needUpdateAdapter = true
            }
        }catch (e: Exception){
            L.d("myLog widget onListClick exceptions = ${e.localizedMessage}")
        }
    }
}

/**
 * Builds new RemoteViews on each call, so every binding and click handler must be set again here
 * before the view is pushed.
 */
fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, appWidgetIds: IntArray) {
    L.d("myLog widget updateAppWidget")
    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.task_widget)
    setList(views, context, appWidgetId)
    setListClick(views, context, appWidgetId)
    setCreateTask(views, context, appWidgetId)

    // Instruct the widget manager to update the widget
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetListView)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * The widget id travels in the service intent, and the factory built in TaskWidgetService receives
 * it.
 */
fun setList(
    remoteViews: RemoteViews,
    context: Context,
    appWidgetId: Int
) {
    L.d("myLog widget setList")
    val intent = Intent(context, TaskWidgetService::class.java)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    remoteViews.setRemoteAdapter(R.id.widgetListView, intent)
}

/**
 * One template serves every row and every widget (request code 0). Each row's fill-in intent
 * supplies TASK_ID, WIDGET_INTENT or the premium and rewarded flags.
 */
fun setListClick(
    remoteViews: RemoteViews,
    context: Context,
    appWidgetId: Int
) {
    L.d("myLog widget setListClick my_flag_null = ${PendingFlagHelper.my_flag_null}")
    val intentClick = Intent(context, TaskWidgetProvider::class.java)
    intentClick.action = Const.ACTION_WIDGET_CLICK
    remoteViews.setPendingIntentTemplate(
        R.id.widgetListView, PendingIntent.getBroadcast(context, 0, intentClick, PendingFlagHelper.my_flag_null)
    )
}

/**
 * Uses appWidgetId as the request code, so widgets 5 and 7 get separate PendingIntents for the
 * create button.
 */
fun setCreateTask(
    remoteViews: RemoteViews,
    context: Context,
    appWidgetId: Int
) {
    L.d("myLog widget setCreateTask ")
    val intentCreate = Intent(context, TaskWidgetProvider::class.java)
    intentCreate.action = Const.ACTION_CREATE_TASK
    remoteViews.setOnClickPendingIntent(
        R.id.widgetCreateTaskIv, PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intentCreate,
            PendingFlagHelper.my_flag_null
        )
    )
}

/**
 * Targets 00:00:01 of the next day. Called at 15:20, it resets to today's 00:00:01 and adds one
 * day. Called at 00:00:01.2 while handling the alarm, it still lands on the next day, so it never
 * fires twice in one night.
 */
internal fun scheduleNextUpdate(context: Context){
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, TaskWidgetProvider::class.java)
    intent.action = Const.ACTION_SCHEDULED_UPDATE
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingFlagHelper.my_flag_null)
    val calendar = Calendar.getInstance()
    val hour = 0
    val minute = 0
    val second = 1
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    calendar.set(Calendar.MILLISECOND, 0)
    // Calendar.add carries over month and year ends, so 31 December becomes 1 January of the next
    // year.
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    // RTC_WAKEUP wakes the device, so the widget refreshes even while the screen is off.
    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    L.d("myLog widget scheduleNextUpdate setAlarm on midnight = $calendar")
}
