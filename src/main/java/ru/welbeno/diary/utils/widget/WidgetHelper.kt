/*
 * Asks every placed TaskWidgetProvider widget to refresh by sending the provider an
 * ACTION_APPWIDGET_UPDATE broadcast. Any exception is printed and swallowed.
 */
package ru.welbeno.diary.utils.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import ru.welbeno.diary.utils.L

object WidgetHelper {
    fun updateWidget(context: Context) {
        try {
            L.d("Main Update Widget")
            val intent = Intent(context, TaskWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val mAppWidgetManager: AppWidgetManager =
                AppWidgetManager.getInstance(context)
            val mWidgetProvider = ComponentName(context, TaskWidgetProvider::class.java)
            val mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(mWidgetProvider)
            // The ids are looked up when the call is made, so widgets added or removed since the
            // last update are included.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mAppWidgetIds)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
