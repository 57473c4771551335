package ru.welbeno.diary.outside

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.android.internal.widget.IRemoteViewsFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.widget.TaskWidgetProvider
import ru.welbeno.diary.utils.widget.TaskWidgetService
import kotlin.concurrent.thread

/**
 * Plays the home screen's part for one placed widget: binds it to the provider and sends the
 * update broadcast, binds the list's RemoteViewsService and shows the factory's rows in the
 * widget's list, taps views and rows.
 */
class WidgetHost(private val context: Context) {
    val manager: AppWidgetManager = AppWidgetManager.getInstance(context)
    val provider = ComponentName(context, TaskWidgetProvider::class.java)
    val id = 7
    private val listIntent = Intent(context, TaskWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
    private var factory: IRemoteViewsFactory? = null

    val view: View get() = shadowOf(manager).getViewFor(id)
    private val list: ListView get() = view.findViewById(R.id.widgetListView)

    fun place() {
        shadowOf(manager).bindAppWidgetId(id, provider)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
    }

    /** Reloads the list as the host does after notifyAppWidgetViewDataChanged; returns the rows' texts. */
    fun rows(): List<String> {
        val f = factory ?: IRemoteViewsFactory.Stub.asInterface(
            Robolectric.buildService(TaskWidgetService::class.java, listIntent).create().get().onBind(listIntent)
        ).also { factory = it }
        // The host's calls reach the factory on a binder thread of the app.
        thread { f.onDataSetChanged() }.join()
        shadowOf(Looper.getMainLooper()).idle()
        list.adapter = object : BaseAdapter() {
            override fun getCount() = f.count
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = f.getItemId(position)
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                f.getViewAt(position).apply(parent.context, parent)
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 800, 1600)
        return (0 until list.childCount).map { row ->
            val v = list.getChildAt(row)
            (v.findViewById<TextView>(R.id.itemTaskHeadTv) ?: v.findViewById(R.id.widgetAllCompleteTV)).text.toString()
        }
    }

    fun row(position: Int): View = list.getChildAt(position)

    fun tapRow(position: Int) {
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    }

    /** Unbinds the list's service (its factories are kept per intent in a static map). */
    fun remove() {
        factory?.onDestroy(listIntent)
    }
}
