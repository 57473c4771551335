/*
 * Shows NumberModel items as keys through data binding and passes the tapped item to the onClick
 * callback supplied by the caller. The list is read directly, so changes to it only appear after
 * the caller notifies the adapter.
 */
package ru.welbeno.diary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.welbeno.diary.databinding.ItemNumberBinding
import ru.welbeno.diary.model.NumberModel

class KeyBoardAdapter(val list: ArrayList<NumberModel>,
                      val onClick: (item: NumberModel) -> Unit) :
        RecyclerView.Adapter<KeyBoardAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemNumberBinding =
            ItemNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], onClick)
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(private val binding: ItemNumberBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NumberModel, onClick: (item: NumberModel) -> Unit) {
            // Setting item lets the layout's binding expressions fill the key view.
            binding.item = item
            // The listener captures this bound item, and a recycled holder gets a new listener on
            // each bind.
            binding.itemNumberLayout.setOnClickListener { onClick(item) }
        }
    }
}
