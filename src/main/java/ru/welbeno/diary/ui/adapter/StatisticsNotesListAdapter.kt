/*
 * Binds each note's name and description into one of two row layouts and passes row clicks to the
 * listener the caller supplies. forDay is fixed at construction. It picks both the layout inflated
 * in onCreateViewHolder and the view ids looked up in MyViewHolder, so the two choices have to
 * stay in step.
 */
package ru.welbeno.diary.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import ru.welbeno.diary.R
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.utils.myinterfaces.OnNoteClickListener

/**
 * Lists the notes of one day and reports clicks through onNoteClickListener. forDay selects the
 * today page's note strip (item_notes) instead of the statistics rows.
 */
class StatisticsNotesListAdapter(
    private val context: Context,
    private var list: RealmList<NotesRealm>,
    private val onNoteClickListener: OnNoteClickListener,
    private val forDay: Boolean = false
) : RecyclerView.Adapter<StatisticsNotesListAdapter.MyViewHolder>() {
    class MyViewHolder(view: View, forDay: Boolean) : RecyclerView.ViewHolder(view) {
        /**
         * Each id must exist in the layout that onCreateViewHolder inflated for the same forDay
         * value; otherwise findViewById finds nothing.
         */
        val noteLayout = view.findViewById<ConstraintLayout>(if (forDay) R.id.itemNoteLayout else R.id.itemNoteForStatistics)
        val noteHead = view.findViewById<TextView>(if (forDay) R.id.itemNotesHeadTv else R.id.itemNotesStatisticsHeadTv)
        val noteDescription = view.findViewById<TextView>(if (forDay) R.id.itemNotesDescriptionTv else R.id.itemNotesStatisticsDescriptionTv)

    }

    fun updateAdapter(list: RealmList<NotesRealm>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(if (forDay) R.layout.item_notes else R.layout.item_note_for_statistics, parent, false)
        return MyViewHolder(view, forDay)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The !! assumes the RealmList holds no null at this position; a null element throws here.
        val realm = list[position]!!

        // The heading is shown only for notes that have a real category
        if (realm.notesCategory.isNotEmpty() && !realm.notesCategory.contains(context.getString(R.string.no_category), true)) {
            // The heading is made VISIBLE again explicitly because a recycled holder may have been
            // set GONE by an earlier note. The check ignores case, so a category holding the
            // no_category text in capitals still hides the heading.
            holder.noteHead.visibility = View.VISIBLE
            holder.noteHead.text = realm.noteName
        } else holder.noteHead.visibility = View.GONE

        holder.noteDescription.text = realm.notesDescription
        holder.noteLayout.setOnClickListener {
            onNoteClickListener.onNoteClick(realm)
        }
    }

    override fun getItemCount(): Int {
        // The count follows whichever RealmList was last passed in through the constructor or
        // updateAdapter.
        return list.size
    }
}
