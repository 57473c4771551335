// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// Creates a container once for each month header view and binds it to the month the page shows.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
