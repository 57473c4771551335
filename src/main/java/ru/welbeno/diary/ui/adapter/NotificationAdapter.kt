/*
 * Shows each string in list as one time row. A tap passes the string and its position to onClick,
 * and a long press passes them to onLongClick. list is a public var and nothing here calls notify,
 * so a caller that changes it must also notify the adapter.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.L

class NotificationAdapter(
    var list: ArrayList<String>,
    val onClick: (String, Int) -> Unit,
    val onLongClick: (String, Int) -> Unit

) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.timeTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        L.d("myLog item $position from ${list.size}")
        val item = list[position]
        holder.time.text = item
        holder.time.setOnClickListener {
            // The position is the one captured at bind time, so it is only correct if the list is
            // rebound after every change.
            onClick(item, position)
        }
        holder.time.setOnLongClickListener {
            onLongClick(item, position)
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return@setOnLongClickListener true
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
