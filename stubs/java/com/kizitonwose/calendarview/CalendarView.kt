// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// A horizontal RecyclerView that shows one month per page (snapping page by page). Each page is the
// month header (cv_monthHeaderResource) above up to six rows of seven day cells (cv_dayViewResource),
// the rows starting at the first day of week given to setup. Cells are bound by dayBinder, headers by
// monthHeaderBinder; monthScrollListener hears which month shows after scrollToMonth or a swipe.
// The attributes are declared in stubs/res/values/attrs.xml and compiled into the app's R.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.YearMonth
import ru.welbeno.diary.R

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    // Binders are read when a page view is created, so set them before setup.
    var dayBinder: DayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var months: List<CalendarMonth> = emptyList()
    private var notifiedPosition = NO_POSITION

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val lm = layoutManager as LinearLayoutManager
                    val position = lm.findFirstCompletelyVisibleItemPosition()
                    notifyMonthScroll(if (position != NO_POSITION) position else lm.findFirstVisibleItemPosition())
                }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var yearMonth = startMonth
        while (yearMonth <= endMonth) {
            list.add(CalendarMonth(yearMonth, weekDays(yearMonth, firstDayOfWeek)))
            yearMonth = yearMonth.plusMonths(1)
        }
        months = list
        notifiedPosition = NO_POSITION
        adapter = MonthAdapter()
    }

    /**
     * A month outside the set-up range is ignored. The listener hears the month on the next pass
     * of the main looper.
     */
    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position == -1) return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        post { notifyMonthScroll(position) }
    }

    private fun notifyMonthScroll(position: Int) {
        if (position == NO_POSITION || position == notifiedPosition) return
        notifiedPosition = position
        monthScrollListener?.invoke(months[position])
    }

    /**
     * Weeks from the one holding the 1st to the one holding the last day; the days before the 1st
     * and after the last day of that span belong to the neighbouring months.
     */
    private fun weekDays(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): List<List<CalendarDay>> {
        val first = yearMonth.atDay(1)
        var weekStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (weekStart <= yearMonth.atEndOfMonth()) {
            weeks.add(List(7) { i ->
                val date = weekStart.plusDays(i.toLong())
                val owner = when {
                    date.yearMonth < yearMonth -> DayOwner.PREVIOUS_MONTH
                    date.yearMonth > yearMonth -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            })
            weekStart = weekStart.plusDays(7)
        }
        return weeks
    }

    private class MonthHolder(
        page: View,
        val weeks: List<View>,
        val header: ViewContainer?,
        val days: List<ViewContainer?>
    ) : ViewHolder(page)

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(context)
            val page = LinearLayout(context)
            page.orientation = LinearLayout.VERTICAL
            page.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            var header: ViewContainer? = null
            if (monthHeaderResource != 0) {
                val headerView = inflater.inflate(monthHeaderResource, page, false)
                page.addView(headerView)
                header = (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.create(headerView)
            }
            val weeks = ArrayList<View>()
            val days = ArrayList<ViewContainer?>()
            // Six rows are enough for any month; unused rows are hidden when bound.
            repeat(6) {
                val week = LinearLayout(context)
                page.addView(week)
                weeks.add(week)
                repeat(7) {
                    val dayView = inflater.inflate(dayViewResource, week, false)
                    (dayView.layoutParams as LinearLayout.LayoutParams).apply {
                        width = 0
                        weight = 1f
                    }
                    week.addView(dayView)
                    days.add((dayBinder as DayBinder<ViewContainer>?)?.create(dayView))
                }
            }
            return MonthHolder(page, weeks, header, days)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            for (w in holder.weeks.indices) {
                val shown = w < month.weekDays.size
                holder.weeks[w].visibility = if (shown) View.VISIBLE else View.GONE
                if (!shown) continue
                for (d in 0 until 7) {
                    holder.days[w * 7 + d]?.let { (dayBinder as DayBinder<ViewContainer>?)?.bind(it, month.weekDays[w][d]) }
                }
            }
        }
    }
}
