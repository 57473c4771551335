package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.databinding.ItemTagBinding

/**
 * Tick list of note categories. The ticked set outlives filtering; every toggle reports the whole
 * set as "a,b", the form NoteCreateActivity.setChip reads; a single tag is stored as its bare name,
 * which is what RealmDataHelper.getCategoryCountInfo matches.
 */
class NoteCategoryCheckBoxAdapter(
    private var listCategory: ArrayList<String>,
    selected: String,
    private val onChange: (String) -> Unit
) : RecyclerView.Adapter<NoteCategoryCheckBoxAdapter.ViewHolder>() {
    private val checkedSet = LinkedHashSet(selected.split(',').map { it.trim() }.filter { it.isNotEmpty() })

    fun setListCategory(list: ArrayList<String>) {
        listCategory = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = listCategory[position]
        holder.binding.tagNameTv.text = tag
        holder.binding.checkBox.isChecked = tag in checkedSet
        // A tap on the row or on the box itself toggles the tag.
        val toggle = View.OnClickListener {
            if (!checkedSet.remove(tag)) checkedSet.add(tag)
            holder.binding.checkBox.isChecked = tag in checkedSet
            onChange(checkedSet.joinToString(","))
        }
        holder.binding.itemTagLayout.setOnClickListener(toggle)
        holder.binding.checkBox.setOnClickListener(toggle)
    }

    override fun getItemCount(): Int = listCategory.size

    class ViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)
}
