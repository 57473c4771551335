// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// Creates a container once for each day cell view and binds it to a day each time the cell shows one.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
