/*
 * Shows note categories in a settings list. Each row has the category name and a trash icon, and
 * the icon reports the category and its position to onDeleteCategoryClick. ViewHolder looks its
 * views up once per holder rather than on every bind. listCategory is a var, so the caller can
 * replace it and then notify the adapter.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.R
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.myinterfaces.OnNoteCatSettingListener

class NoteCatSettingAdapter(
    var listCategory: ArrayList<NoteCategory>,
    var onNoteCatSettingListener: OnNoteCatSettingListener
) : RecyclerView.Adapter<NoteCatSettingAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val noteNameTv: TextView = view.findViewById(R.id.noteNameTv)
        val trashIv: ImageView = view.findViewById(R.id.trashIv)
        val topSplitView: View = view.findViewById(R.id.topSplitView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_note_cat_set, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The split view shows only on the last row. For example, with 3 categories only
            // position 2 shows it, and the other rows are GONE so they take no space.
            holder.topSplitView.visibility = if (position == listCategory.lastIndex) View.VISIBLE else View.GONE
            val category: NoteCategory = listCategory[position]
            holder.noteNameTv.text = category.name
            holder.trashIv.setOnClickListener {
                // Passes both the category object and its bind-time position, so the listener can
                // find the entry either way.
                onNoteCatSettingListener.onDeleteCategoryClick(category, position)
            }
        } catch (e: Exception) {
            // Any failure while binding is only logged, which leaves the row partly filled instead
            // of stopping the list.
            L.d("myLog onBindViewHolder error = ${e.localizedMessage}")
        }
    }

    override fun getItemCount(): Int = listCategory.size
}
