/*
 * Shows a RealmList of check items as task rows and reports user actions through onItemClick,
 * passing the item, an action code and the holder's layoutPosition. Tapping a completed row
 * reports code 1 at once. Tapping an incomplete row first plays an animation that widens a
 * background view across the row, then reports code 1 when the animation ends. The overflow icon,
 * visible only on incomplete rows, opens a popup menu that reports codes 2 and 3. The adapter only
 * reads the items; it never modifies them or the list.
 */
package ru.welbeno.diary.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.ItemTaskBinding
import ru.welbeno.diary.model.CheckItemRealm
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.screenRectDp

// onItemClick action codes: 1 = item click / completed, 2 = edit, 3 = delete today
class CheckItemAdapter(
    var list: RealmList<CheckItemRealm>,
    var onItemClick: (CheckItemRealm,Int,Int) -> Unit
) :
    RecyclerView.Adapter<CheckItemAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every visual state is set again here from item.isComplete
         * instead of being left over from the previous item.
         */
        fun bind(
            viewHolder: ViewHolder,
            item: CheckItemRealm,
            onItemClick: (CheckItemRealm,Int,Int) -> Unit
        ) {
            // Restores clickability, because animateComplete sets isClickable to false on this
            // binding while it runs.
            binding.isClickable=true
            binding.itemTaskMoreIv.visibility = if (item.isComplete) View.INVISIBLE else View.VISIBLE
            binding.itemTaskCheckIv.visibility = if (item.isComplete) View.VISIBLE else View.INVISIBLE
            binding.circularProgress.visibility = if (item.isComplete) View.INVISIBLE else View.VISIBLE
            binding.itemTaskHeadTv.text = item.name


            // The position is read when the click happens, not when the row is bound, so it
            // matches the row's current place.
            binding.itemTaskViewForClick.setOnClickListener {
                L.d("myLog onItemCLick item = ${item}")
                if (item.isComplete)
                    onItemClick(item, 1,viewHolder.layoutPosition)
                else animateComplete(item, onItemClick)

            }
            binding.itemTaskMoreIv.setOnClickListener {
                showPopupMenu(viewHolder, binding.itemTaskMoreIv,item, onItemClick)
            }
        }

        private fun showPopupMenu(
            viewHolder: ViewHolder,
            v: View,
            item: CheckItemRealm,
            onItemClick: (CheckItemRealm, Int, Int) -> Unit
        ) {
            val popupMenu = PopupMenu(viewHolder.itemView.context, v)
            popupMenu.inflate(R.menu.popupmenu)
            // PopupMenu.setGravity exists only from API 23; older devices keep the default
            // gravity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupMenu.setGravity(Gravity.END)
            }
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.getItemId()) {
                    R.id.edit -> {
                        onItemClick(item, 2,viewHolder.layoutPosition)
                    }
                    R.id.deleteToday -> {
                        onItemClick(item, 3,viewHolder.layoutPosition)
                    }
                }
                // Returning false leaves the click unmarked as handled; menu ids other than edit
                // and deleteToday trigger no callback.
                false
            }
            popupMenu.show()

        }
        private fun animateComplete(
            item: CheckItemRealm,
            onItemClick: (CheckItemRealm,Int,Int) -> Unit
        ){
            binding.apply {
                val backgroundView=itemTaskBackgroundView
                // The row ignores clicks during the 500 ms run; onAnimationEnd restores them.
                isClickable=false
                backgroundView.visibility = View.VISIBLE
                itemTaskCheckIv.visibility = View.VISIBLE
                circularProgress.visibility = View.INVISIBLE

                // The end width is screenRectDp's width minus 56, passed through getDp2px; for a
                // width of 360 the background grows from 0 to the value for 304.
                val widthAnimator = ValueAnimator.ofInt(0, getDp2px(screenRectDp.width() - 56))
                widthAnimator.duration = 500
                widthAnimator.interpolator = Const.interpolator

                widthAnimator.addUpdateListener {
                    // The existing layoutParams are changed in place, and requestLayout applies
                    // the new width on each frame.
                    backgroundView.layoutParams.width = it.animatedValue as Int
                    backgroundView.requestLayout()
                }
                widthAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }

                    // The row returns to its incomplete look and becomes clickable again before
                    // code 1 is reported. layoutPosition is read at the end of the animation, not
                    // at its start.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        backgroundView.visibility = View.INVISIBLE
                        itemTaskCheckIv.visibility = View.INVISIBLE
                        circularProgress.visibility = View.VISIBLE
                        binding.isClickable=true
                        onItemClick(item, 1,layoutPosition)
                    }
                })
                widthAnimator.start()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTaskBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry is skipped, so the holder keeps whatever it showed before.
        list[position]?.let {
            holder.bind(holder, it, onItemClick)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


}
