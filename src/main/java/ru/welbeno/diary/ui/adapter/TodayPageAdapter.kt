/*
 * Pages one fragment per date through ViewPager2, building each page from its position and date;
 * the page count follows dateList's current size.
 */
package ru.welbeno.diary.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.time.LocalDate
import java.util.ArrayList
import ru.welbeno.diary.ui.fragment.PageTodayFragment
import ru.welbeno.diary.utils.L

class TodayPageAdapter(fragment: Fragment, var dateList: ArrayList<LocalDate>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position indexes dateList directly, so it must stay below dateList's size.
        val date = dateList[position]
        L.d("myLog createFragment position = $position date = $date")
        return PageTodayFragment.newInstance(position,date)
    }


}
