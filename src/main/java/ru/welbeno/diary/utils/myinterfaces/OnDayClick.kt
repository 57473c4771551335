/*
 * Single callback that delivers the LocalDate of a picked day to its implementer.
 */
package ru.welbeno.diary.utils.myinterfaces

import java.time.LocalDate

interface OnDayClick {
    fun onDayPick(date: LocalDate)
}
