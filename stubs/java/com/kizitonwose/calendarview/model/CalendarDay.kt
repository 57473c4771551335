// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// One cell of a month page: its date and whether it belongs to the page's month or to a neighbour.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
