/*
 * Lists tasks, each with a pause marker and a completion-percentage badge. Binding sets the name
 * and pause icon at once, then starts a coroutine per holder that computes the task's statistic
 * over the day list in the background and paints the badge on the main thread. Each holder keeps
 * its job, so a rebind cancels the earlier computation. updateAdapter replaces both the task list
 * and the day list and rebinds every row.
 */
package ru.welbeno.diary.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.RealmDataHelper

class TaskStatisticsAdapter(
    private val context: Context,
    private var list: RealmList<TaskRealm>,
    private var dayList: ArrayList<DayRealm>
) : RecyclerView.Adapter<TaskStatisticsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val taskName: TextView = view.findViewById(R.id.taskName)
        val pauseIv: ImageView = view.findViewById(R.id.pauseIv)
        val completeCount: TextView = view.findViewById(R.id.completeCount)
        // The statistic of the task last bound here; a rebind cancels the one before.
        var statisticsJob: Job? = null
    }

    fun updateAdapter(newTaskList: RealmList<TaskRealm>, newDayList: ArrayList<DayRealm>) {
        list = newTaskList
        dayList = newDayList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_statistics_task, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry is non-null asserted, so a null entry at this position throws here.
        val task = list[position]!!

        if (task.taskOnPause) {
            holder.pauseIv.visibility = View.VISIBLE
            // A paused task shows its name, then " ,", then the pause string from resources,
            // alongside the visible pause icon.
            holder.taskName.text =
                "${task.taskName} ," + context.getString(R.string.task_on_pause)
        } else {
            holder.pauseIv.visibility = View.INVISIBLE
            holder.taskName.text = task.taskName
        }
        // The statistic is computed off the main thread. Only the view updates below switch back
        // to Main, and not for a job cancelled by a later rebind of this holder.
        holder.statisticsJob?.cancel()
        // GlobalScope with no dispatcher runs the block on Dispatchers.Default, and the job is not
        // bound to any view lifecycle; it ends only when it completes or is cancelled above.
        holder.statisticsJob = GlobalScope.launch {
            setStatistics(holder, task)
        }

    }


    // Computes the completion percentage and colours the badge: red below 10, orange below 80, green otherwise
    private suspend fun setStatistics(holder: ViewHolder, task: TaskRealm) {
        L.d("myLog getTaskStatistics dayList ${dayList.size}")
        // dayList is read when the coroutine runs, not at bind time, so an updateAdapter call made
        // in between makes it use the newer day list.
        val statistics = RealmDataHelper().getTaskStatistics(task.taskId, dayList)
        withContext(Dispatchers.Main) {
            // Boundary cases: 9 gives red, 10 and 79 give orange, 80 and 100 give green.
            if (statistics < 10) {
                holder.completeCount.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_day_red)
            } else
                if (10 <= statistics && statistics < 80) {
                    holder.completeCount.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_day_orange)
                } else {
                    holder.completeCount.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_day_green)
                }
            // The badge text is the number with a percent sign, for example 45 shows as "45%", set
            // in the same main-thread block as the colour.
            holder.completeCount.text = "$statistics%"
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
