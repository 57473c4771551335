/*
 * Single no-argument callback fired for a day-of-week click; it passes no data.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnDayOfWeekClick {
    fun onClick()
}
