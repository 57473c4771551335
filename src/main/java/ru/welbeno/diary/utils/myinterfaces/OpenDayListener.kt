/*
 * Single callback that passes the DayRealm of the day to be opened.
 */
package ru.welbeno.diary.utils.myinterfaces

import ru.welbeno.diary.model.DayRealm

interface OpenDayListener {
    fun onDayOpen(day: DayRealm)
}
