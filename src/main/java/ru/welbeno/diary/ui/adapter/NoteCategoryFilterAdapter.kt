/*
 * Binds a Realm list of note categories to rows that show a check mark and a highlight while the
 * category's stored isSelected flag is set. A row tap hands the category to
 * RealmDataHelper.changeNoteCategoryStatus, redraws that row, and reports to the listener. The
 * adapter keeps no selection of its own: the flag on each NoteCategory is the only state, and
 * every bind reads it again.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import ru.welbeno.diary.databinding.ItemNotesCategoryBinding
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.myinterfaces.OnCategoryFilterClickListener

/**
 * A tap toggles the category's stored isSelected and reports whether any category is selected.
 */
class NoteCategoryFilterAdapter(
    private val list: RealmList<NoteCategory>,
    private val onCategoryFilterClickListener: OnCategoryFilterClickListener
) : RecyclerView.Adapter<NoteCategoryFilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotesCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null element returns early and leaves the recycled row as it was last bound.
        val category = list[position] ?: return
        holder.binding.itemNoteCategoryTv.text = category.name
        // INVISIBLE rather than GONE keeps the mark's space, so the row's layout does not shift
        // when toggled.
        val visibility = if (category.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.itemNoteCategoryCheckIv.visibility = visibility
        holder.binding.itemNoteCategoryBackgroundView.visibility = visibility
        holder.binding.itemNoteCategory.setOnClickListener {
            RealmDataHelper().changeNoteCategoryStatus(category)
            // layoutPosition is read at tap time, so the row redrawn is where this holder sits
            // now. The any() check runs after the status change, so it sees the new flag.
            notifyItemChanged(holder.layoutPosition)
            onCategoryFilterClickListener.onCategoryFilterClick(list.any { it.isSelected })
        }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: ItemNotesCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
