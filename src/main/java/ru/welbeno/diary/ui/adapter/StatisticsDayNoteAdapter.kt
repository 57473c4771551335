/*
 * Lists days. Each row shows the day's date name above a nested list of that day's notes, built by
 * StatisticsNotesListAdapter. A click on a nested note puts the day and the note into DayHeap and
 * then opens NoteCreateActivity to edit it. updateList swaps in a whole new day list and redraws
 * every row.
 */
package ru.welbeno.diary.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.ui.activity.NoteCreateActivity
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.myinterfaces.OnNoteClickListener

class StatisticsDayNoteAdapter(
    private val context: Context,
    private var dayList: ArrayList<DayRealm>
) : RecyclerView.Adapter<StatisticsDayNoteAdapter.MyViewHolder>() {


    fun updateList(updateList: ArrayList<DayRealm>) {
        this.dayList = updateList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_statistics_day_note, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The click listener below captures item, so a note always opens together with the day it
        // was listed under.
        var item: DayRealm = dayList[position]
        // Converts the stored date string into the readable date name shown in the row, using
        // context for resources.
        var date: String = DateConverter.strToDateName(context, item.date)
        L.d("myLog statistics dateDate = ${item.dateDate} dateConverer = $date")
        holder.textDate.text = date
        val noteList = item.noteList

        // A new inner adapter and layout manager are built on every bind. This means a recycled
        // row keeps nothing from the day it showed before.
        val adapter = StatisticsNotesListAdapter(
            context,
            noteList,
            object : OnNoteClickListener {
                override fun onNoteClick(note: NotesRealm) {
                    val intent = Intent(context, NoteCreateActivity::class.java)
                    // Opens the editor on an existing note: DayHeap carries the day and the note,
                    // and isNewNote = false selects editing.
                    DayHeap.dayRealm = item
                    DayHeap.oldNote = note
                    DayHeap.isNewNote = false
                    context.startActivity(intent)

                    L.d("myLog click on date $date on item $note")
                }
            }
        )
        val manager = LinearLayoutManager(context)
        // With reverseLayout the list is drawn from the bottom up, so the last note in noteList
        // appears first at the top of the row.
        manager.reverseLayout = true
        holder.noteRv.layoutManager = manager
        holder.noteRv.adapter = adapter
    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textDate = view.findViewById<TextView>(R.id.textDate)
        val noteRv = view.findViewById<RecyclerView>(R.id.noteListRv)
    }
}
