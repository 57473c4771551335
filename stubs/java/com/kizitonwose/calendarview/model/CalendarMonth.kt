// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// One month page: its weeks of seven days, first and last week filled up with the neighbouring months' days.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
