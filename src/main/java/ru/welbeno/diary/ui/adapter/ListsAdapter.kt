/*
 * Lists the names of ListsRealm entries from a RealmList with data binding. A tap reports the item
 * and its layout position to onItemClick. Both the list and the callback are var, so the caller
 * can swap them and must then notify the adapter.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import ru.welbeno.diary.databinding.ItemListNameBinding
import ru.welbeno.diary.model.ListsRealm

class ListsAdapter(var list: RealmList<ListsRealm>,
                   var onItemClick: (item: ListsRealm, adapterPosition: Int) -> Unit) :
        RecyclerView.Adapter<ListsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = list[position]
        // A null element is skipped, and the holder keeps whatever it showed before.
        if (itemList != null) holder.bind(itemList, onItemClick)
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(private val binding: ItemListNameBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListsRealm, onItemClick: (item: ListsRealm, adapterPosition: Int) -> Unit) {
            binding.listName = item.name
            // layoutPosition is read when the click happens, not at bind time, so it reflects the
            // holder's current place in the layout.
            binding.itemListNameLayout.setOnClickListener { onItemClick(item, layoutPosition) }
        }
    }
}
