/*
 * Wires a kizitonwose CalendarView for the diary. bindCalendar sets the day binder, the month
 * header binder and the scroll listener, then calls setup, scrolls to nowDay's month and signals
 * onMonthLoaded. The start month, end month and done-share map are computed once per call and
 * shared by all cells. Day taps go to onDayClick, header arrows scroll one month at a time, and
 * each month scrolled to is reported to onMonthScroll as a date range.
 */
package ru.welbeno.diary.utils.calendar

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.myinterfaces.OnDayClick
import ru.welbeno.diary.utils.myinterfaces.OnMonthLoaded
import ru.welbeno.diary.utils.myinterfaces.OnMonthScroll

class MyCalendar {

    /**
     * Months run from the diary's start month (or nowDay's month, if earlier) to the current month
     * when currentMonth is true, else to a year past the later of today and nowDay. With a day list
     * (statistics) every listed day with tasks gets a dot coloured by its share of done tasks, and
     * future days can't be picked; without one (today page) only nowDay gets a dot.
     */
    fun bindCalendar(
        context: Context,
        calendarView: CalendarView,
        currentMonth: Boolean,
        nowDay: LocalDate,
        dayList: ArrayList<DayRealm>?,
        onDayClick: OnDayClick,
        onMonthScroll: OnMonthScroll,
        onMonthLoaded: OnMonthLoaded
    ) {
        // today is read once per call, so the future-day check and the current month's range end
        // keep this date until bindCalendar runs again.
        val today = LocalDate.now()
        // If nowDay falls before the stored start month, the range opens earlier so that nowDay's
        // month still exists.
        val startMonth = minOf(MySharPref.getStartDiaryMonth(context), nowDay.yearMonth)
        // For example, with currentMonth false, today in month M and nowDay in M+2, the range ends
        // at M+2 plus twelve months.
        val endMonth =
            if (currentMonth) today.yearMonth
            else maxOf(today.yearMonth, nowDay.yearMonth).plusYears(1)

        // Percent of done tasks by date string ("yyyy-MM-dd"); days without tasks are left out.
        val donePercent = dayList?.filter { it.taskList.isNotEmpty() }?.associate { day ->
            day.date to day.taskList.count { it.isComplete } * 100 / day.taskList.size
        }

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Days of neighbouring months are hidden but keep their cells, so the grid stays
                // aligned.
                if (day.owner != DayOwner.THIS_MONTH) {
                    container.view.visibility = View.INVISIBLE
                    return
                }
                container.view.visibility = View.VISIBLE
                container.textDay.text = day.day.toString()
                // Only the currentMonth mode blocks future days. With the year-ahead range every
                // day stays tappable.
                val isFuture = currentMonth && day.date.isAfter(today)
                container.textDay.setTextColor(
                    ContextCompat.getColor(context, if (isFuture) R.color.brown50 else R.color.brown)
                )
                // Passing null clears a listener left by this recycled container's earlier day.
                container.dayCl.setOnClickListener(
                    if (isFuture) null else View.OnClickListener { onDayClick.onDayPick(day.date) }
                )

                // LocalDate.toString() gives the map's key form, so a day without tasks or outside
                // dayList yields null.
                val percent = donePercent?.get(day.date.toString())
                val dot = when {
                    // donePercent is null only when no dayList was passed.
                    donePercent == null -> if (day.date == nowDay) R.drawable.shape_oval_brown else 0
                    percent == null -> 0
                    // Integer division floors the share: 1 of 11 done is 9 (red), 7 of 9 is 77
                    // (orange), 4 of 5 is 80 (green).
                    percent < 10 -> R.drawable.shape_day_red
                    percent < 80 -> R.drawable.shape_day_orange
                    else -> R.drawable.shape_day_green
                }
                container.dotView.visibility = if (dot == 0) View.INVISIBLE else View.VISIBLE
                // The background is set only when a dot shows, and an invisible dot keeps its old
                // one.
                if (dot != 0) container.dotView.background = ContextCompat.getDrawable(context, dot)
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                val yearMonth = month.yearMonth
                container.month.text = yearMonth.month
                    .getDisplayName(TextStyle.FULL_STANDALONE, Const.locale)
                    .replaceFirstChar { it.titlecase(Const.locale) } + " " + yearMonth.year
                // Arrows hide at the range ends, so scrollToMonth is never asked for a month
                // outside setup's range.
                container.arrowLeft.visibility =
                    if (yearMonth == startMonth) View.INVISIBLE else View.VISIBLE
                container.arrowRight.visibility =
                    if (yearMonth == endMonth) View.INVISIBLE else View.VISIBLE
                // Each arrow steps from the header's own month, so one tap moves exactly one
                // month.
                container.arrowLeft.setOnClickListener { calendarView.scrollToMonth(yearMonth.previous) }
                container.arrowRight.setOnClickListener { calendarView.scrollToMonth(yearMonth.next) }
            }
        }

        // The current month ends at today, not its last day, so the listener never gets that
        // month's future days.
        calendarView.monthScrollListener = { month ->
            val yearMonth: YearMonth = month.yearMonth
            onMonthScroll.onMonthScroll(
                yearMonth.atDay(1),
                if (yearMonth == today.yearMonth) today else yearMonth.atEndOfMonth()
            )
        }

        // The binders are set before setup. The week starts on Const.locale's first day.
        calendarView.setup(startMonth, endMonth, WeekFields.of(Const.locale).firstDayOfWeek)
        calendarView.scrollToMonth(nowDay.yearMonth)
        // loadEnd runs right after the scroll request, in the same call.
        onMonthLoaded.loadEnd()
    }
}
