// Stand-in for the calendar view library 1.x (com.kizitonwose.calendarview): not the real library.
// Date helpers: the month of a date, and the month after or before a month.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)
