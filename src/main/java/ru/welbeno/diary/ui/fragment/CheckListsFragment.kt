/*
 * Shows the check lists held in the shared MainViewModel: one RecyclerView shows every list,
 * another shows the items of the chosen list, and a progress bar shows how much of it is complete.
 * Choosing a list writes it into the view model, and the LiveData observers then rebuild the item
 * adapter and the title. The fragment registers itself as the view model's ListInterface, so
 * inserts, changes and removals come back as position callbacks on the two adapters. setAdapter
 * runs before setObserve, so both lateinit adapters exist when the observers fire.
 */
package ru.welbeno.diary.ui.fragment

import android.os.Build
import android.view.Gravity
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import io.realm.RealmList
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.FragmentListsBinding
import ru.welbeno.diary.model.CheckListRealm
import ru.welbeno.diary.model.ListsRealm
import ru.welbeno.diary.ui.adapter.CheckListAdapter
import ru.welbeno.diary.ui.adapter.ListsAdapter
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.myinterfaces.ListInterface
import ru.welbeno.diary.utils.screenRectDp

class CheckListsFragment : BaseFragment<FragmentListsBinding>(FragmentListsBinding::inflate), ListInterface {

    private lateinit var checkListAdapter: CheckListAdapter
    private lateinit var listsAdapter: ListsAdapter

    private var lists = RealmList<ListsRealm>()
    private var checkLists = RealmList<CheckListRealm>()


    override fun setAdapter() {
        checkListAdapter = CheckListAdapter(checkLists, viewModel)
        binding.checkListsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.checkListsRv.adapter = checkListAdapter

        // The click callback stores the chosen list and its position, recomputes the percentage,
        // then toggles the chooser panel.
        listsAdapter = ListsAdapter(lists){ choosenList, i ->
            viewModel.checkLists.value = choosenList
            viewModel.choosenListRealmPosition.value = i
            viewModel.setPercentComplete()
            setChooseListVisibility()
        }
        binding.listsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.listsRv.adapter = listsAdapter
    }


    override fun setObserve() {
        // Hands this fragment to the view model as its ListInterface, through which
        // updateCheckListAdapter, updateListAdapter and newListCreated are called.
        viewModel.initListInterface(this)
        binding.viewModel = viewModel

        viewModel.listsRealm.observe(viewLifecycleOwner){ list ->
            L.d("myLog list realm observe = $list")
            listsAdapter.list = list
            listsAdapter.notifyDataSetChanged()
        }

        viewModel.checkLists.observe(viewLifecycleOwner){ realm ->
            L.d("myLog checkLists realm observe = $realm")
            binding.listName = realm.name
            // A new adapter is built for each emitted list instead of replacing its data, so
            // updateCheckListAdapter always targets the adapter of the current list.
            checkListAdapter = CheckListAdapter(realm.list, viewModel)
            binding.checkListsRv.adapter = checkListAdapter
        }

        viewModel.percentCompleteList.observe(viewLifecycleOwner){ percent ->
            val maxValue = screenRectDp.width() - 32
            val dp = getDp2px(maxValue)
            val value = (dp * percent).toInt()
            binding.fragmentTodayLinearProgress.animateProgress(value)
            binding.percent = (percent * 100).toInt().toString()
        }

        viewModel.allListIsDeleted.observe(viewLifecycleOwner){ boolean ->
            binding.allListIsDeleted = boolean
            if (boolean) binding.listName = getString(R.string.lists)
        }

    }

    override fun setListener() {
        binding.openChooseListView.setOnClickListener {
            setChooseListVisibility()
        }

        binding.closeListHelpView.setOnClickListener {
            setChooseListVisibility()
        }

        binding.moreIv.setOnClickListener {
            showPopupMenu()
        }

    }

    private fun showPopupMenu(){
        val popupMenu = PopupMenu(requireContext(), binding.moreIv)
        popupMenu.inflate(R.menu.popupmenu)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.gravity = Gravity.END
        }
        popupMenu.menu.findItem(R.id.edit).title = requireContext().getString(R.string.edit_list)
        popupMenu.menu.findItem(R.id.deleteToday).title = requireContext().getString(R.string.delete_list)
        popupMenu.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.deleteToday -> viewModel.deleteList()

                R.id.edit -> viewModel.editList()
            }
            return@setOnMenuItemClickListener false
        }
        popupMenu.show()
    }

    private fun setChooseListVisibility(){
        // Null counts as closed. When opening, the flag is set before the fade-in so the layout
        // appears; when closing, it is cleared only in the end action so the fade-out stays
        // visible.
        val isOpen: Boolean = binding.isOpenChooseList == true
        L.d("myLog isOpenChooseList = $isOpen")
        if (!isOpen) binding.isOpenChooseList = !isOpen
        binding.chooseListLayout.animate()
            .setInterpolator(Const.interpolator)
            .setDuration(Const.MY_DURATION)
            .alpha(if (isOpen) 0f else 1f)
            .withEndAction {
                if (isOpen && binding.isOpenChooseList != null) binding.isOpenChooseList = !isOpen
            }
            .start()

        binding.imageChevron.animate()
            .setInterpolator(Const.interpolator)
            .setDuration(Const.MY_DURATION)
            .rotation(if (isOpen) 0f else 180f)
            .start()
    }

    override fun updateCheckListAdapter(position: Int, whatDo: Int) {
        // The whatDo codes are 1 for insert, 2 for change and 3 for remove; any other value is
        // ignored.
        when(whatDo){
            1 -> checkListAdapter.notifyItemInserted(position)
            2 -> checkListAdapter.notifyItemChanged(position)
            3 -> checkListAdapter.notifyItemRemoved(position)
        }
    }

    override fun updateListAdapter(position: Int, whatDo: Int) {
        when(whatDo){
            1 -> listsAdapter.notifyItemInserted(position)
            2 -> listsAdapter.notifyItemChanged(position)
            3 -> listsAdapter.notifyItemRemoved(position)
        }
    }

    /**
     * After a new list is created, the chooser panel is toggled.
     */
    override fun newListCreated() {
        setChooseListVisibility()
    }

    companion object{
        fun newInstance() = CheckListsFragment()
        val TAG = CheckListsFragment::class.java.simpleName
    }

}
