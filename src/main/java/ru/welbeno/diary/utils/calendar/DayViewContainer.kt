/*
 * Binds one calendar day cell's layout once and exposes its text, dayCl and dot views for the
 * day-filling code.
 */
package ru.welbeno.diary.utils.calendar

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import ru.welbeno.diary.databinding.CalendarDayLayoutBinding

class DayViewContainer(view: View) : ViewContainer(view) {
    val b = CalendarDayLayoutBinding.bind(view)
    val textDay = b.calendarDayText
    val dayCl = b.dayCl
    val dotView = b.circleView
}
