/*
 * Shows a day's tasks as tappable rows. Each bound row starts with its check icon shown and its
 * progress and more icons hidden. A tap flips the check and progress icons, then passes the task,
 * the day's date and the listener to RealmDataHelper. updateAdapter replaces both the list and the
 * day and rebinds every row, which also resets any row left showing progress.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.realm.RealmList
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.myinterfaces.OnTaskPickListener

/**
 * The day and the task list are replaceable fields, so a click handler reads the current day's
 * date when it fires, not the date from bind time.
 */
class TaskCompleteAdapter(
    private var dayRealm: DayRealm,
    private var list: RealmList<TaskRealm>,
    private val onTaskPickListener: OnTaskPickListener
) : RecyclerView.Adapter<TaskCompleteAdapter.ViewHolder>() {


    fun updateAdapter(updateList: RealmList<TaskRealm>, updateDay: DayRealm) {
        list = updateList
        dayRealm = updateDay
        notifyDataSetChanged()
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textTask: TextView = view.findViewById(R.id.itemTaskHeadTv)
        val check: ImageView = view.findViewById(R.id.itemTaskCheckIv)
        val progress: CircularProgressIndicator = view.findViewById(R.id.circularProgress)
        val more: ImageView = view.findViewById(R.id.itemTaskMoreIv)
        val click: View = view.findViewById(R.id.itemTaskViewForClick)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry is non-null asserted, so a null entry at this position throws instead of
        // binding an empty row.
        val task = list[position]!!
        holder.textTask.text = task.taskName
        // All three visibilities are set on every bind because holders are recycled; otherwise a
        // holder flipped to progress by an earlier tap would keep that state.
        holder.check.visibility = View.VISIBLE
        holder.progress.visibility = View.INVISIBLE
        holder.more.visibility = View.INVISIBLE

        holder.click.setOnClickListener {
            // The icons are flipped before the status change is requested. Given the state set
            // above, the first tap shows progress and hides the check, and a second tap before any
            // rebind flips them back.
            transition(holder)
            RealmDataHelper().changeTaskStatus(
                holder.itemView.context,
                dayRealm.date,
                task,
                onTaskPickListener
            )
            L.d("myLog task Click ${task.taskName}")
        }
    }

    // Swaps the check icon and the progress indicator while the status is being changed
    private fun transition(holder: ViewHolder) {
        holder.progress.visibility =
            if (holder.progress.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        holder.check.visibility =
            if (holder.check.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }


    override fun getItemCount(): Int {
        // The row count follows the list last passed in, either through the constructor or through
        // updateAdapter.
        return list.size
    }


}
