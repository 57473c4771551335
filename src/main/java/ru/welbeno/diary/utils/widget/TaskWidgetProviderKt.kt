@file:JvmName("TaskWidgetProviderKt")

package ru.welbeno.diary.utils.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import java.util.Calendar
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.PendingFlagHelper

/**
 * Binds the list adapter, the item click template and the create button, then pushes the views to
 * this widget id.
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

fun setListClick(
    remoteViews: RemoteViews,
    context: Context,
    appWidgetId: Int
) {
    L.d("myLog widget setListClick my_flag_null = ${PendingFlagHelper.my_flag_null}")
    val intentClick = Intent(context, TaskWidgetProvider::class.java)
    intentClick.action = "action_click_widget_T3205ujdsif8"
    // Each list item fills in its own task id and position; they are merged into this template
    // broadcast.
    remoteViews.setPendingIntentTemplate(
        R.id.widgetListView, PendingIntent.getBroadcast(context, 0, intentClick, PendingFlagHelper.my_flag_null)
    )
}

fun setCreateTask(
    remoteViews: RemoteViews,
    context: Context,
    appWidgetId: Int
) {
    L.d("myLog widget setCreateTask ")
    val intentCreate = Intent(context, TaskWidgetProvider::class.java)
    intentCreate.action = "ACTION_CREATE_TASKFOR3list29click"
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
 * Targets 00:00:01 on the next day; for example, a call at 15:20 fires at 00:00:01 that night.
 */
internal fun scheduleNextUpdate(context: Context){
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, TaskWidgetProvider::class.java)
    intent.action = "ACTION_SCHEDULED_UPDATE3321123123k"
    // A fixed request code and action yield the same PendingIntent, so setting the alarm replaces
    // any pending one instead of adding another.
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingFlagHelper.my_flag_null)
    val calendar = Calendar.getInstance()
    val hour = 0
    val minute = 0
    val second = 1
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    // RTC_WAKEUP with setExact fires at the wall-clock time even if the device is asleep.
    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    L.d("myLog widget scheduleNextUpdate setAlarm on midnight = $calendar")
}
