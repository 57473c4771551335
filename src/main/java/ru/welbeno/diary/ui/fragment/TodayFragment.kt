/*
 * Shows days as horizontally swiped pages in a ViewPager2 that is rebuilt each time the view
 * model's dateList changes, and it always opens on the middle page. A page-change callback stores
 * the last scroll state. When a scroll settles on the first or last page, the callback passes that
 * page's date to the view model's setPageList. updateDay redraws a single page by matching ids in
 * the view model's pageList, and setViewPagerScroll can lock user swiping.
 */
package ru.welbeno.diary.ui.fragment

import androidx.viewpager2.widget.ViewPager2

import io.realm.RealmList

import java.time.LocalDate

import ru.welbeno.diary.databinding.FragmentTodayBinding
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.ui.adapter.TodayPageAdapter
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.ZoomOutPageTransformer

class TodayFragment : BaseFragment<FragmentTodayBinding>(FragmentTodayBinding::inflate) {

    private lateinit var todayPageAdapter: TodayPageAdapter

    companion object {

        val TAG = TodayFragment::class.java.simpleName

        fun newInstance() = TodayFragment()
    }

    /**
     * The adapter is detached before the base class tears the view down, so it is not left
     * attached to a destroyed view.
     */
    override fun onDestroyView() {
        binding.todayViewPager.adapter = null

        super.onDestroyView()
    }

    /**
     * The callback is registered before observing starts. The list is observed with the view
     * lifecycle, so no rebuild runs after onDestroyView.
     */
    override fun setObserve() {
        setViewPager()
        viewModel.dateList.observe(viewLifecycleOwner, {
            L.d("myLog pageList observe it = $it")
            setViewPagerList(it)
        })
    }

    override fun setOther() {
    }

    fun setViewPagerScroll(isEnable: Boolean) {
        binding.todayViewPager.isUserInputEnabled = isEnable
    }

    /**
     * Redraws only the page whose entry in pageList has dayRealm's _id. An empty or null list
     * gives the empty range 0..-1, so nothing is notified. The loop stops at the first match, so
     * with duplicate ids only the first page is refreshed.
     */
    fun updateDay(dayRealm: DayRealm) {
        L.d("updateDay dayRealm date = ${dayRealm.date}")

        val list = viewModel.pageList.value ?: RealmList()

        for (i in 0..list.size - 1) {
            L.d("updateDay list[i]?.date = ${list[i]?.date}")

            if (dayRealm._id == list[i]?._id) {

                todayPageAdapter.notifyItemChanged(i)
                break
            }
        }

    }

    private fun setViewPager() {
        L.d("myLog setViewPager")

        binding.todayViewPager.setPageTransformer(ZoomOutPageTransformer())

        binding.todayViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

            // Последнее состояние прокрутки
            private var myState = 0

            override fun onPageSelected(position: Int) {
                try {
                    super.onPageSelected(position)

                    L.d("myLog onPageSelected position = $position")
                    L.d("myLog onPageSelected myState = $myState")
                    L.d("myLog onPageSelected pageList.size = ${viewModel.dateList.value ?: arrayListOf()}")

                    // For example, with 7 dates the edges are pages 0 and 6, and a fling ending on
                    // page 6 passes through SCROLL_STATE_SETTLING, so setPageList receives the
                    // seventh date. The jump without animation in setViewPagerList does not
                    // settle, so the initial centring does not trigger this.
                    if ((position == 0 || position == (viewModel.dateList.value ?: arrayListOf()).size - 1) && myState == ViewPager2.SCROLL_STATE_SETTLING) {
                        L.d("myLog setPageList registerOnPageChangeCallback")

                        viewModel.setPageList((viewModel.dateList.value ?: arrayListOf())[position])
                    }

                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                try {
                    super.onPageScrollStateChanged(state)

                    L.d("myLog onPageScrollStateChanged state = $state")

                    // onPageSelected receives only a position, so it reads this stored state to
                    // tell a settling scroll from other selections.
                    myState = state
                } catch (e: Exception) {
                }
            }

        })
    }

    /**
     * The rebuild is posted to the pager's message queue, so it runs after the current call
     * returns. Each list gets a new adapter, and the pager jumps to list.size / 2 without
     * animation: 7 dates open on index 3, and 8 dates on index 4.
     */
    fun setViewPagerList(list: ArrayList<LocalDate>) {

        binding.todayViewPager.post {
            try {

                // todayPageAdapter is first assigned here, so updateDay must not run before the
                // first list has arrived.
                todayPageAdapter = TodayPageAdapter(this, list)
                binding.todayViewPager.adapter = todayPageAdapter

                binding.todayViewPager.setCurrentItem(list.size / 2, false)

            } catch (e: Exception) {
            }
        }
    }

}
