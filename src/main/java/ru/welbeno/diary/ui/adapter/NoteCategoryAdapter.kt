/*
 * Shows category strings as clickable rows and reports the tapped string to
 * OnCategoryClickListener. The constructor copies the given list into the adapter's own ArrayList.
 * updateData instead adopts the passed list as it is and redraws every row with
 * notifyDataSetChanged.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.myinterfaces.OnCategoryClickListener

class NoteCategoryAdapter(list: ArrayList<String>,
                          private val onCategoryClickListener: OnCategoryClickListener) :
        RecyclerView.Adapter<NoteCategoryAdapter.MyViewHolder>() {
    private var listCategory: ArrayList<String> = ArrayList()

    init {
        // Because of this copy, later edits to the constructor's list do not reach the adapter
        // until updateData is called.
        listCategory.addAll(list)
    }

    fun updateData(listUpdate: ArrayList<String>) {
        // Keeps the caller's list object itself rather than a copy, so later edits to it show up
        // on the next bind.
        this.listCategory = listUpdate
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            NoteCategoryAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notes_category, parent, false)
        return NoteCategoryAdapter.MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.categoryText.text = listCategory[position]
        holder.itemNoteCategory.setOnClickListener {
            // The string is looked up at click time by the bind-time position. After updateData
            // every row is rebound, so the lookup follows the new list.
            onCategoryClickListener.onCategoryClick(listCategory[position])
        }
    }

    override fun getItemCount() = listCategory.size

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryText: TextView = view.findViewById(R.id.itemNoteCategoryTv)
        val itemNoteCategory: ConstraintLayout = view.findViewById(R.id.itemNoteCategory)
    }
}
