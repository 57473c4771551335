/*
 * Shows a row of day-of-week toggles from a list of MyDayOfWeek, each day in a square cell of
 * itemWidth with its short name in Const.locale. A tap flips the item's isChecked in place. The
 * handler then swaps the oval background and the check icon directly on the views, without
 * rebinding the row. Finally it notifies the OnDayOfWeekClick listener, which receives no
 * arguments and must read the list to see the new state.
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
import java.time.format.TextStyle
import ru.welbeno.diary.R
import ru.welbeno.diary.model.MyDayOfWeek
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.myinterfaces.OnDayOfWeekClick

class DayOfWeekAdapter(
    private val context: Context,
    private val list: ArrayList<MyDayOfWeek>,
    private val itemWidth: Int,
    private val onDayOfWeekClick: OnDayOfWeekClick
) :
    RecyclerView.Adapter<DayOfWeekAdapter.ViewHolder>() {

    /**
     * Width and height are both set once, when the holder is created, so every cell is a square of
     * itemWidth.
     */
    class ViewHolder(itemView: View, itemWidth: Int) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.itemDayOfWeekTv)
        val imageCheck = itemView.findViewById<ImageView>(R.id.itemDayOfWeekCheckIv)
        init {
            val layoutParams = textView.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth
            textView.layoutParams = layoutParams
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_day_of_week, parent, false),
            itemWidth
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.textView.text = item.dayName.getDisplayName(TextStyle.SHORT, Const.locale)
        // The click handler below compares the view's background with shapeOff by reference, so
        // the toggle depends on these two instances from this bind.
        val shapeOff = ContextCompat.getDrawable(context, R.drawable.shape_oval_off)
        val shapeOn = ContextCompat.getDrawable(context, R.drawable.shape_oval_on)
        holder.textView.background = if (item.isChecked) shapeOn else shapeOff
        holder.imageCheck.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE

        holder.textView.setOnClickListener {
            item.isChecked=!item.isChecked
            // Both views are flipped from their own current state, not from item.isChecked; they
            // stay in step with the item only while this handler is the only thing that changes
            // them.
            holder.textView.background =if(holder.textView.background==shapeOff) shapeOn else shapeOff
            holder.imageCheck.visibility = if (holder.imageCheck.visibility==View.VISIBLE) View.INVISIBLE else View.VISIBLE
            onDayOfWeekClick.onClick()
        }

    }

    override fun getItemCount(): Int {
        // Always seven, whatever the list size, so the list needs at least seven entries or
        // list[position] throws IndexOutOfBoundsException.
        return 7
    }


}
