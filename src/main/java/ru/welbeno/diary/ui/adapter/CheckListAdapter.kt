/*
 * Shows a list of checklists as cards, and each card splits its items into an unfinished list and
 * a finished list, each in its own nested RecyclerView. onBindViewHolder passes each
 * CheckListRealm to ViewHolder.bind, which takes its checkItems as allItemList and calls setList
 * to sort them by isComplete into unCheckedList and checkedList, the two lists the nested
 * CheckItemAdapters show. Adding, toggling or deleting an item goes through MainViewModel or
 * RealmDataHelper with a callback that reruns setList before a narrow notify call, so the split
 * lists already match the stored data when the nested views read them. Dragging reorders only
 * unfinished items, through an ItemTouchHelper whose callback remembers the ids of the dragged and
 * target items.
 */
package ru.welbeno.diary.ui.adapter

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.realm.RealmList
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.ItemListBinding
import ru.welbeno.diary.model.CheckItemRealm
import ru.welbeno.diary.model.CheckListRealm
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DeclensionManager
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MyAnimationHelper
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.viewmodel.MainViewModel

/**
 * list is a mutable reference, and getItemCount reads its current size, so a list assigned later
 * is used on the next layout pass.
 */
class CheckListAdapter(
    var list: RealmList<CheckListRealm>,
    val viewModel: MainViewModel
) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: CheckListAdapter.ViewHolder, position: Int) {
        // A null entry at this position skips bind, so the holder keeps whatever it showed before.
        list[position]?.run { holder.bind(this, list, holder, viewModel) }
    }

    override fun getItemCount() = list.size

    /**
     * Holds per-card state that survives rebinds: the split item lists, the two nested adapters
     * and one drag helper.
     */
    class ViewHolder(
        private val binding: ItemListBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Points at the bound checklist's checkItems, replaced on every bind; deleteTask and
         * onMove pass it to RealmDataHelper so they change the stored list itself.
         */
        private var allItemList = RealmList<CheckItemRealm>()
        /**
         * setList clears and refills this instance and checkedList rather than replacing them, and
         * assigns them to the nested adapters, so each adapter reads the refreshed contents.
         */
        var unCheckedList = RealmList<CheckItemRealm>()
        var checkedList = RealmList<CheckItemRealm>()
        var adapterTask: CheckItemAdapter? = null
        var adapterComplete: CheckItemAdapter? = null
        private var realmDH = RealmDataHelper()
        // One helper per holder: attaching it again to the same list on a rebind does nothing.
        private val helper by lazy { ItemTouchHelper(itemTouchHelperCallback) }

        /**
         * allItemList and setList come before setAdapter, so the new nested adapters start with
         * lists that are already split; listeners are set again on each bind so they capture the
         * current item.
         */
        fun bind(
            item: CheckListRealm,
            list: RealmList<CheckListRealm>,
            viewHolder: ViewHolder,
            viewModel: MainViewModel
        ) {
            allItemList = item.checkItems
            setList()
            binding.apply {
                titleTv.text = item.name
                setAdapter(viewModel)
                addTaskLl.setOnClickListener {
                    // After the item is created, setList refreshes the split, and the insert is
                    // reported at the last index of the unfinished list, e.g. position 3 when four
                    // items are now open.
                    viewModel.createNewCheckItem(item) {
                        setList()
                        adapterTask?.notifyItemInserted(unCheckedList.lastIndex)
                    }
                }
                completeTaskShowRv.setOnClickListener {
                    L.d("myLog binding completedListVisibility = ${binding.completedListVisibility}")
                    // The binding variable is a nullable Boolean, so "!= true" turns both null and
                    // false into true; the first tap therefore shows the finished list.
                    binding.completedListVisibility = binding.completedListVisibility != true
                    MyAnimationHelper.animateChevron(
                        binding.completedListVisibility == true,
                        binding.chevronCompleteListIv
                    )
                }

                moreIv.setOnClickListener { moreIv ->
                    showPopupMenu(viewHolder, moreIv, item, list, viewModel)

                }
            }
        }

        private fun showPopupMenu(
            viewHolder: ViewHolder,
            v: View,
            item: CheckListRealm,
            list: RealmList<CheckListRealm>,
            viewModel: MainViewModel
        ) {
            // The menu is anchored to the "more" icon that was tapped.
            val popupMenu = PopupMenu(viewHolder.itemView.context, v)
            popupMenu.inflate(R.menu.popupmenu)
            // PopupMenu.setGravity exists only from API 23, so older devices keep the default
            // placement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupMenu.gravity = Gravity.END
            }
            // The shared popupmenu resource is reused, and its two titles are replaced with
            // checklist wording.
            popupMenu.menu.findItem(R.id.edit).title =
                context.getString(R.string.edit_check_list)
            popupMenu.menu.findItem(R.id.deleteToday).title =
                context.getString(R.string.delete_check_list_question)

            // The position passed on is the holder's layoutPosition at the moment of the click,
            // not the one it had at bind time.
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem? ->
                when (menuItem!!.itemId) {
                    R.id.edit -> {
                        viewModel.editCheckList(item, viewHolder.layoutPosition)
                    }
                    R.id.deleteToday -> {
                        viewModel.deleteCheckList(item, list, viewHolder.layoutPosition)
                    }
                }
                false
            }
            popupMenu.show()
        }

        /**
         * noTask means the checklist has no items; allTaskComplete means none are open and at
         * least one is done.
         */
        private fun addTaskSetParams(noTask: Boolean, allTaskComplete: Boolean) {
            binding.apply {
                allCompleteIv.visibility =
                    if (allTaskComplete) View.VISIBLE else View.GONE
                allCompleteTV.visibility =
                    if (allTaskComplete) View.VISIBLE else View.GONE
                allCompleteTV.text =
                    context.getString(R.string.all_checklist_complete)

                fragmentTodaySplitView.visibility =
                    if (noTask) View.INVISIBLE else View.VISIBLE

                completeTaskShowRv.visibility =
                    if (noTask) View.INVISIBLE else View.VISIBLE

                fragmentTodaySplitView.visibility =
                    if (noTask) View.INVISIBLE else View.VISIBLE

                noTaskNoticeTv.visibility =
                    if (noTask) View.VISIBLE else View.GONE

                // A fresh LayoutParams replaces the one from the layout, so gravity, margins and
                // height all have to be set here. With no items the button is centered with 16dp
                // top, 8dp bottom and 0 start; with open items it sits at the start with 8dp top
                // and 4dp start; when all are done it is centered with 8dp top and 4dp start.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Если задач нет или все задачи выполнены, центрирвуем кнопку
                if (noTask || allTaskComplete) {
                    params.gravity = Gravity.CENTER_HORIZONTAL
                } else params.gravity =
                    Gravity.START
                params.topMargin = if (noTask) getDp2px(16) else getDp2px(8)
                params.bottomMargin = if (noTask) getDp2px(8) else getDp2px(8)
                params.marginStart = if (!noTask) getDp2px(4) else 0
                params.height = getDp2px(32)
                L.d("myLog $params")
                addTaskLl.layoutParams = params

                // The empty state gets a filled button background, the ic_plus icon and brown
                // text; otherwise the background is white, the icon ic_plus_ne and the text
                // brown50.
                if (noTask) {
                    addTaskLl.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_bg_btn_plus_4)
                    Glide.with(context)
                        .load(R.drawable.ic_plus)
                        .into(fragmentTodayAddTaskIv)
                    fragmentTodayAddTaskTv.setTextColor(
                        ContextCompat.getColor(context, R.color.brown)
                    )
                } else {
                    addTaskLl.background =
                        ContextCompat.getDrawable(context, R.color.white)
                    Glide.with(context)
                        .load(R.drawable.ic_plus_ne)
                        .into(fragmentTodayAddTaskIv)
                    fragmentTodayAddTaskTv.setTextColor(
                        ContextCompat.getColor(context, R.color.brown50)
                    )
                }
            }
        }

        /**
         * Splits allItemList by isComplete in its stored order, so each sublist keeps the relative
         * order the items have in checkItems.
         */
        internal fun setList() {
            checkedList.clear()
            unCheckedList.clear()
            allItemList.forEach {
                if (it.isComplete) checkedList.add(it)
                else unCheckedList.add(it)
            }
            adapterTask?.list = unCheckedList
            adapterComplete?.list = checkedList

            val one =
                context.getString(R.string.complete_one)
            val two =
                context.getString(R.string.complete_two)
            val five =
                context.getString(R.string.complete_five)
            // Both phrases come from DeclensionManager with checkedList.size, and the label below
            // joins them as completeString, then the count, then tasksString.
            val completeString = DeclensionManager.declension(
                checkedList.size,
                one, two, five
            )

            val tasksOne =
                context.getString(R.string.task_one)
            val tasksTwo =
                context.getString(R.string.task_two)
            val tasksFive =
                context.getString(R.string.task_five)

            val tasksString = DeclensionManager.declension(
                checkedList.size,
                tasksOne, tasksTwo, tasksFive
            )

            // The all-done state requires at least one finished item, so an empty checklist shows
            // the no-task state instead: 0 items give (true, false), and 2 finished with 0 open
            // give (false, true).
            addTaskSetParams(
                allItemList.isEmpty(), unCheckedList.isEmpty()
                        &&
                        checkedList.isNotEmpty()
            )
            binding.countCompleteTask =
                completeString + checkedList.size + tasksString
        }

        private fun setAdapter(viewModel: MainViewModel) {
            // action: 1 - change status, 2 - edit, 3 - delete
            adapterTask = CheckItemAdapter(unCheckedList) { clickItem, action, position ->
                when (action) {
                    1 -> changeTaskStatus(clickItem, viewModel)
                    2 -> editTask(clickItem, adapterTask, position, viewModel)
                    3 -> deleteTask(clickItem, adapterTask, position, viewModel)
                }
            }

            // The finished list ignores the action code and position, so any action on its rows
            // only toggles the status back.
            adapterComplete = CheckItemAdapter(checkedList) { clickItem, _, _ ->
                changeTaskStatus(clickItem, viewModel)
            }

            binding.fragmentTodayTaskRv.layoutManager =
                LinearLayoutManager(context)
            binding.recyclerViewCompleteTask.layoutManager =
                LinearLayoutManager(context)

            binding.fragmentTodayTaskRv.adapter = adapterTask
            binding.recyclerViewCompleteTask.adapter = adapterComplete

            // The drag helper is attached only to the unfinished list, so finished items cannot be
            // reordered.
            helper.attachToRecyclerView(binding.fragmentTodayTaskRv)
        }


        private fun changeTaskStatus(
            item: CheckItemRealm,
            viewModel: MainViewModel
        ) {

            L.d("myLog change Adapters item = ${item.name} ${item.isComplete}")
            L.d("myLog change allItemList size = ${allItemList.size}")
            // The callback runs after the stored status has flipped, so a now-complete item is
            // still in unCheckedList until setList runs; its old index is looked up by _id before
            // the refresh and its new index after.
            realmDH.changeCheckTaskStatus(item) {
                L.d("myLog change Adapters item = ${item.name} ${item.isComplete}")
                var oldPosition = 0
                var newPosition = 0
                // If the id is not found, the position stays at 0.
                val oldList = if (item.isComplete) unCheckedList else checkedList

                for (i in 0 until oldList.size) {
                    if (oldList[i]?._id == item._id) oldPosition = i
                }
                setList()
                val newList = if (item.isComplete) checkedList else unCheckedList
                for (i in 0 until newList.size) {
                    if (newList[i]?._id == item._id) newPosition = i
                }
                L.d("myLog oldPosition = $oldPosition newPosition = $newPosition")
                // For example, ticking the item at open index 2 removes row 2 from the task list
                // and inserts it at its index among the finished items, counted in checkItems
                // order.
                if (item.isComplete) {
                    adapterTask?.notifyItemRemoved(oldPosition)
                    adapterComplete?.notifyItemInserted(newPosition)
                } else {
                    adapterComplete?.notifyItemRemoved(oldPosition)
                    adapterTask?.notifyItemInserted(newPosition)
                }
                viewModel.setPercentComplete()
            }
        }

        private fun editTask(
            item: CheckItemRealm,
            adapter: CheckItemAdapter?,
            position: Int,
            viewModel: MainViewModel
        ) {
            // Unlike the other callbacks, this one does not rerun setList; it only redraws the row
            // at the given position.
            viewModel.editCheckItem(item) {
                adapter?.notifyItemChanged(position)
                viewModel.setPercentComplete()
            }
        }

        private fun deleteTask(
            item: CheckItemRealm,
            adapter: CheckItemAdapter?,
            position: Int,
            viewModel: MainViewModel
        ) {
            // RealmDataHelper removes the item from the stored allItemList; the callback then
            // rebuilds the split and removes the row at the position CheckItemAdapter reported.
            realmDH.deleteCheckTask(allItemList, item) {
                setList()
                adapter?.notifyItemRemoved(position)
                viewModel.setPercentComplete()
            }
        }

        /**
         * helper is declared above this property but is lazy, so the ItemTouchHelper is built on
         * its first use in setAdapter, after this callback has been initialized.
         */
        private val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only vertical drag is allowed; the swipe flags are 0 and isItemViewSwipeEnabled
                // returns false, so onSwiped only logs.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false for a null target item tells ItemTouchHelper the move was
                // refused, so the rows stay where they are.
                val item = unCheckedList[target.layoutPosition] ?: return false
                // oldId is set once when the drag starts, so every onMove in one drag passes the
                // dragged item's id together with the current target's id and both positions.
                targetId = item._id
                L.d("myLog changePosition itemTouchHelperCallback onMove oldId $oldId targetId $targetId ")
                realmDH.changeItemPosition(
                    allItemList,
                    oldId,
                    targetId,
                    unCheckedList,
                    viewHolder.layoutPosition,
                    target.layoutPosition
                ) {
                    adapterTask?.notifyItemMoved(viewHolder.layoutPosition, target.layoutPosition)
                }
                // Returning true tells ItemTouchHelper the move was accepted, while the row move
                // is reported from RealmDataHelper's callback.
                return true
            }

            // Drag starts with a long press on any open row.
            override fun isLongPressDragEnabled(): Boolean {
                L.d("myLog changePosition itemTouchHelperCallback isLongPressDragEnabled")
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                L.d("myLog changePosition itemTouchHelperCallback onSwiped")
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                L.d("myLog changePosition itemTouchHelperCallback onSelectedChanged $viewHolder")
                // A drag start arrives with a holder and a non-idle state; it records the dragged
                // item's id, tilts the row by 2 degrees and shows its dotted outline. The idle
                // call with a null holder is left to clearView.
                if (viewHolder != null) {
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        val item = unCheckedList[viewHolder.layoutPosition] ?: return
                        oldId = item._id

                        viewHolder.itemView.animate()
                            .setInterpolator(Const.interpolator)
                            .setDuration(Const.MY_DURATION)
                            .rotation(2f)
                            .withStartAction {
                                viewHolder.itemView.findViewById<View>(R.id.dottedView).visibility = View.VISIBLE
                            }.start()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // When the drag ends, the row is turned back to 0 degrees over 100ms, and the
                // dotted outline is hidden once that animation finishes.
                viewHolder.itemView.animate()
                    .setInterpolator(Const.interpolator)
                    .setDuration(100)
                    .rotation(0f)
                    .withEndAction {
                        viewHolder.itemView.findViewById<View>(R.id.dottedView).visibility = View.GONE
                    }
                    .start()

                L.d("itemTouchHelperCallback clearView")
            }

            override fun isItemViewSwipeEnabled() = false

            // Shared between onSelectedChanged and onMove; both stay empty until the first drag
            // starts.
            var oldId = ""
            var targetId = ""
        }
    }
}
