/*
 * Single callback passing the start and end LocalDate of the month scrolled to.
 */
package ru.welbeno.diary.utils.myinterfaces

import java.time.LocalDate

interface OnMonthScroll {
    fun onMonthScroll(startDate: LocalDate, endDate: LocalDate)
}
