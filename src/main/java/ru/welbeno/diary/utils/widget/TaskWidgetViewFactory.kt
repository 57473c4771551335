/*
 * Builds the rows of a task list app widget from today's tasks, or, for users without premium
 * access, two fixed offer rows. The list host calls onDataSetChanged first, which sets isPremium,
 * widgetItems and allComplete. getCount and getViewAt then read those fields to decide how many
 * rows exist and which of three layouts each row uses. Each row's click carries extras in a
 * fill-in intent, and task rows show a progress ring drawn by getCircle. When the task count
 * changes, the code also asks for every widget of TaskWidgetProvider to be updated.
 */
package ru.welbeno.diary.utils.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.ContextCompat

import io.realm.Realm
import io.realm.RealmConfiguration

import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar

import kotlin.math.min

import ru.welbeno.diary.R
import ru.welbeno.diary.model.TaskWidget
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.data.MyRealmMigration
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.getDp2px

class TaskWidgetViewFactory(
    private val mContext: Context,
    intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Replaced whole by the list from the task callback; in the non-premium branch it is cleared
     * and given one placeholder item instead.
     */
    private var widgetItems = ArrayList<TaskWidget>()
    /**
     * Holds AppWidgetManager.INVALID_APPWIDGET_ID if the starting intent had no widget id. This id
     * goes into every task row's click extras.
     */
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    /**
     * Set from the task callback; when there are no tasks, it picks the "all complete" text and
     * smile over the "no tasks" text.
     */
    private var allComplete = false
    /**
     * Recomputed on every onDataSetChanged. getCount and getViewAt take their branch from it, so
     * those two always agree on the row count.
     */
    private var isPremium: Boolean = false
    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        L.d("myLog widget onDataSetChanged")
        isPremium = MySharPref.getBoolean(mContext, "IS_PREMIUM")

        val currentTime: Long = Calendar.getInstance().timeInMillis
        val widEndPremTime = MySharPref.getLong(mContext, "WIDGET_UPGRADE_TIME_END")
        val widStartPremTime = MySharPref.getLong(mContext, "WIDGET_UPGRADE_TIME_START")
        // Both bounds are strict, so at exactly the start or end millisecond the timed upgrade
        // does not count.
        if (widEndPremTime > currentTime && widStartPremTime < currentTime){
            isPremium = true
        }

        if (isPremium){
            val prepData = RealmDataHelper()
            val localDate = LocalDate.now()
            // Asks for the task list of today's date. The callback gets the list, whether all
            // tasks are complete, and an error flag.
            prepData.getTaskListForWidget(mContext, localDate) { widList: ArrayList<TaskWidget>, isAllTaskComplete: Boolean, isError: Boolean ->
                val oldSize = widgetItems.size
                L.d("widget size = $oldSize list.size = ${widList.size}")
                // The old size is read before widgetItems is replaced, so a change in task count
                // sets off a full widget update. An error result never does.
                if (oldSize != widList.size && !isError){
                    preparedAndUpdateWidget()
                }

                widgetItems = widList
                allComplete = isAllTaskComplete

                // This configuration is only used to log Realm's global and local instance counts;
                // it opens no instance itself.
                val realmConfig = RealmConfiguration.Builder()
                    .name("myDiary.realm")
                    .allowWritesOnUiThread(true)
                    .schemaVersion(1)
                    .migration(MyRealmMigration())
                    .build()
                val globalInstanceCount = Realm.getGlobalInstanceCount(realmConfig)
                L.d("realm get count globalInstanceCount = $globalInstanceCount")
                val localInstanceCount = Realm.getLocalInstanceCount(realmConfig)
                L.d("realm get count localInstanceCount = $localInstanceCount")
            }
        }
        else {
            allComplete = false
            // clear() is needed because this list may still hold tasks from an earlier premium
            // load.
            widgetItems.clear()
            val taskBuyPremium = mContext.getString(R.string.task_buy_premium)
            widgetItems.add(TaskWidget(taskName = taskBuyPremium))
        }
    }

    /**
     * Collects the ids of every widget placed from TaskWidgetProvider and passes them, along with
     * this factory's own widget id, to updateAppWidget.
     */
    private fun preparedAndUpdateWidget(){
        L.d("preparedAndUpdateWidget()")
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(mContext)
        val thisWidget = ComponentName(mContext, TaskWidgetProvider::class.java)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        updateAppWidget(mContext, appWidgetManager, appWidgetId, allWidgetIds)
    }

    override fun onDestroy() {
        L.d("myLog widget onDestroy")
    }

    override fun getCount(): Int {
        val returnSize: Int
        // Matches the two offer rows in getViewAt: position 0 is the one-day offer and every other
        // position is the buy-premium row.
        if (!isPremium) returnSize = 2
        else{
            // With an empty list, one row is still reported so the placeholder layout can show
            // "all complete" or "no tasks".
            returnSize = if (widgetItems.size == 0) 1
            else widgetItems.size
        }
        L.d("myLog widget getCount() result = $returnSize")
        return returnSize
    }

    override fun getViewAt(position: Int): RemoteViews{
        L.d("myLog widget getViewAt position = $position")
        val remoteViews : RemoteViews
        if (!isPremium) {
            // Both offer rows share the same click view. Only the boolean extra key differs, which
            // tells the receiver which offer was tapped.
            if (position == 0) {
                remoteViews =  RemoteViews(mContext.packageName , R.layout.item_task_widget);
                remoteViews.setTextViewText(R.id.itemTaskHeadTv, mContext.getString(R.string.buy_widget_for_one_day))
                remoteViews.setImageViewBitmap(R.id.itemTaskEllipseIv , getCircle(0f))

                val fillInIntent = Intent()
                val extras = Bundle()
                L.d("setItemPosition = $position")
                extras.putBoolean("WIDGET_PREMIUM_TASK_REWARDED", true)
                fillInIntent.putExtras(extras)
                remoteViews.setOnClickFillInIntent(R.id.itemWidgetLayout, fillInIntent)
            }
            else{
                remoteViews =  RemoteViews(mContext.packageName ,
                    R.layout.item_task_widget_buy_prem);

                remoteViews.setImageViewBitmap(R.id.itemTaskEllipseIv , getCircle(0f))

                val fillInIntent = Intent()
                val extras = Bundle()
                L.d("setItemPosition = $position")
                extras.putBoolean("WIDGET_PREMIUM_TASK223", true)
                fillInIntent.putExtras(extras)
                remoteViews.setOnClickFillInIntent(R.id.itemWidgetLayout, fillInIntent)
            }
        }
        else {
            // When this branch runs, getCount has returned 1, so only position 0 reaches here.
            if (widgetItems.size == 0){
                remoteViews =  RemoteViews(mContext.packageName , R.layout.item_task_widget_plug);
                val text = if (allComplete) mContext.getString(R.string.all_complete_widget)
                else mContext.getString(R.string.no_task_widget)

                L.d("widgetItems.size == 0 allComplete = $allComplete text = $text")
                remoteViews.setTextViewText(R.id.widgetAllCompleteTV, text)
                remoteViews.setViewVisibility(R.id.widgetSmileIv, if (allComplete) View.VISIBLE else View.GONE)
            }
            else{
                remoteViews =  RemoteViews(mContext.packageName ,
                    R.layout.item_task_widget);

                L.d("return RemoteViews  widgetItems size = ${widgetItems.size} position = $position")
                // If the list has shrunk below this position, the row keeps the bare task layout
                // with no text and no click intent.
                if (widgetItems.size > position){
                    val widItem = widgetItems[position]
                    var angle = 0f
                    if (widItem.taskQuantityTarget > 1){
                        remoteViews.setTextViewText(R.id.itemTaskQuantityTv, widItem.taskQuantityNow.toString())
                        // The fraction of the target reached, turned into degrees. For example,
                        // target 4 and now 3 give 360 / 4 * 3 = 270°. Targets of 0 or 1 skip this
                        // step, so there is no division by zero and the ring stays empty.
                        angle = 360f / widItem.taskQuantityTarget * widItem.taskQuantityNow
                    }

                    remoteViews.setImageViewBitmap(R.id.itemTaskEllipseIv , getCircle(angle))
                    remoteViews.setTextViewText(R.id.itemTaskHeadTv, widItem.taskName)
                    L.d("myLog widget getViewAt taskName = ${widItem.taskName}, taskId = ${widItem.taskId}")
                    // INVISIBLE rather than GONE keeps the counter's space, so the task names line
                    // up whether or not a counter shows.
                    remoteViews.setViewVisibility(R.id.itemTaskQuantityTv,
                        if (widItem.taskQuantityTarget > 1) View.VISIBLE else View.INVISIBLE)

                    val fillInIntent = Intent()
                    val extras = Bundle()
                    L.d("setItemPosition = $position")
                    // The click receiver reads these extras under the same keys.
                    extras.putInt(Const.WIDGET_INTENT, position)
                    extras.putInt(Const.WIDGET_ID, appWidgetId)
                    extras.putInt(Const.TASK_ID, widItem.taskId)
                    fillInIntent.putExtras(extras)
                    remoteViews.setOnClickFillInIntent(R.id.itemWidgetLayout, fillInIntent)
                }
            }

        }
        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? { return null }

    /**
     * Three layouts are used: item_task_widget, item_task_widget_buy_prem and
     * item_task_widget_plug.
     */
    override fun getViewTypeCount(): Int { return 3 }

    /**
     * Ids are positions, so any row at the same index is treated as the same item, even when the
     * task there has changed.
     */
    override fun getItemId(position: Int): Long { return position.toLong() }

    override fun hasStableIds(): Boolean { return true }

    /**
     * Draws a square bitmap, 24 dp on each side, with a brown progress arc sweeping angle degrees.
     * Over it goes a full ring in a lighter brown, on the same radius.
     */
    private fun getCircle(angle: Float): Bitmap{
        val sizeBitmap = getDp2px(24)
        val bitmap = Bitmap.createBitmap(sizeBitmap, sizeBitmap, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(mContext, R.color.brown)
            isAntiAlias = true
            strokeWidth = getDp2px(2).toFloat()
        }
        val radiusPadding = 4
        val rectF = RectF()

        val halfSize = sizeBitmap / 2f
        //получаем меньший радиус для отрисовки
        val radius = min(canvas.width, canvas.height / 2) - radiusPadding
        rectF.set(halfSize - radius, halfSize - radius, halfSize + radius, halfSize + radius)
        // 270° is the top of the circle. Positive sweeps go clockwise, so progress fills from 12
        // o'clock.
        canvas.drawArc(rectF, 270f, angle, false, paint)

        val ringPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(mContext, R.color.brown20)
            isAntiAlias = true
            strokeWidth = getDp2px(2).toFloat()
        }
        // The full ring is drawn after the arc, so it is painted over the arc.
        canvas.drawCircle((canvas.width / 2).toFloat(),(canvas.height / 2).toFloat(),radius.toFloat(),ringPaint)
        return bitmap
    }
}
