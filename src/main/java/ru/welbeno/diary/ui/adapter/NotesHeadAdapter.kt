/*
 * Shows one header row whose add button opens NoteCreateActivity to create a note for the current
 * day. The day is kept in dayRealm, which updateAdapter replaces before redrawing. The click
 * handler reads the field when it is clicked, so it always uses the latest day. The day reaches
 * the next screen through the shared DayHeap object, not through intent extras, so DayHeap has to
 * be filled before startActivity.
 */
package ru.welbeno.diary.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.ui.activity.NoteCreateActivity
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.L

class NotesHeadAdapter(
    private val context: Context,
    private var dayRealm: DayRealm
) : RecyclerView.Adapter<NotesHeadAdapter.ViewHolder>() {


    fun updateAdapter(newDay: DayRealm) {
        dayRealm = newDay
        notifyDataSetChanged()

        L.d("myLog NotesHeadAdapter updateData dayRealm = ${dayRealm}")
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addNotes: ImageView = view.findViewById(R.id.itemNotesHeadAddBtnIv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_notes_head, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position is ignored, since the adapter only ever has this one row.
        holder.addNotes.setOnClickListener {
            val intent = Intent(context, NoteCreateActivity::class.java)

            L.d("myLog NotesHeadAdapter addNotes.setOnClickListener dayRealm = ${dayRealm} ")
            DayHeap.dayRealm = dayRealm
            // Both DayHeap fields must be set before startActivity; isNewNote = true selects
            // creating a note.
            DayHeap.isNewNote = true
            L.d("myLog NotesHeadAdapter addNotes.setOnClickListener dayRealm = ${DayHeap.dayRealm} ")
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed at one: the header appears even when the day has no notes.
        return 1
    }
}
