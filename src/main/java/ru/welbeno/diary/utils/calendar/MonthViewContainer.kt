/*
 * Binds the calendar month header and fills its seven weekday labels once, when the container is
 * built. The labels start at the first day of week for Const.locale and move forward one day each,
 * so their order follows that locale's week rather than a fixed start. The month text, image and
 * arrow views are exposed for callers to set.
 */
package ru.welbeno.diary.utils.calendar

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import ru.welbeno.diary.databinding.CalendarMonthLayoutBinding
import ru.welbeno.diary.utils.Const

class MonthViewContainer(view: View) : ViewContainer(view) {
    private val bind = CalendarMonthLayoutBinding.bind(view)
    val month = bind.calendarMonthText
    val rightHeadImage = bind.calendarMonthImage
    val arrowLeft = bind.calendarArrowLeft
    val arrowRight = bind.calendarArrowRight

    init {
        setDayOfWeekName()
    }

    private fun setDayOfWeekName() {
        // WeekFields.of picks the start day from the locale. With a Sunday-start locale, day1 is
        // Sunday, and DayOfWeek.plus wraps around, so Sunday plus 6 lands on Saturday.
        val firstDayOfWeek = WeekFields.of(Const.locale).firstDayOfWeek
        bind.day1.text = firstDayOfWeek.getDisplayName(TextStyle.SHORT, Const.locale)
        bind.day2.text = firstDayOfWeek.plus(1L).getDisplayName(TextStyle.SHORT, Const.locale)
        bind.day3.text = firstDayOfWeek.plus(2L).getDisplayName(TextStyle.SHORT, Const.locale)
        bind.day4.text = firstDayOfWeek.plus(3L).getDisplayName(TextStyle.SHORT, Const.locale)
        bind.day5.text = firstDayOfWeek.plus(4L).getDisplayName(TextStyle.SHORT, Const.locale)
        bind.day6.text = firstDayOfWeek.plus(5L).getDisplayName(TextStyle.SHORT, Const.locale)
        bind.day7.text = firstDayOfWeek.plus(6L).getDisplayName(TextStyle.SHORT, Const.locale)
    }
}
