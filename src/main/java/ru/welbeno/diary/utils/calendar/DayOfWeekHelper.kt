/*
 * Translates a day number into the app's localized weekday name, counting Monday as 1 through
 * Sunday as 7, the same numbering that java.time DayOfWeek.getValue uses.
 */
package ru.welbeno.diary.utils.calendar

import android.content.Context
import ru.welbeno.diary.R

fun getDayOfWeekName(numberOfDay: Int, context: Context): String {
    // Any number outside 1 to 7 takes the else branch.
    return when (numberOfDay) {
        1 -> context.resources.getString(R.string.monday)
        2 -> context.resources.getString(R.string.tuesday)
        3 -> context.resources.getString(R.string.wednesday)
        4 -> context.resources.getString(R.string.thursday)
        5 -> context.resources.getString(R.string.friday)
        6 -> context.resources.getString(R.string.saturday)
        7 -> context.resources.getString(R.string.sunday)
        else -> ""
    }
}
