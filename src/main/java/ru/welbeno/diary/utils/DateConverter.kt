/*
 * Parses, compares and formats dates given as Date objects or as "yyyy-MM-dd" strings, using the
 * default locale and the system time zone. Subscription checks convert a Date to a LocalDate and
 * compare it with today. Task checks parse the two day strings and compare them as Date or
 * Calendar values. The month and weekday helpers turn numbers into localized resource strings.
 */
package ru.welbeno.diary.utils

import android.content.Context
import ru.welbeno.diary.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateConverter {

    fun getDateFromMillis(timeInMillis: Long): Date {
        val date = Date(timeInMillis)
        L.d("timeInMillis = $timeInMillis date = $date")
        return date
    }

    /**
     * Active through the same day of the following month, inclusive. plusMonths clamps to the
     * month's last day, so a subscription dated on the 31st before a 30-day month ends on the
     * 30th.
     */
    fun checkIsMonthSubscribeActive(subscribeDate: Date): Boolean {
        val now = LocalDate.now()
        val subscribeDatePlusMonth = dateToLocalDate(subscribeDate).plusMonths(1)
        val result = subscribeDatePlusMonth >= now
        L.d("subscribeDatePlusMonth = $subscribeDatePlusMonth now = $now")
        return result
    }

    /**
     * Inclusive one-year window; a 29 February start moves to 28 February in a non-leap year.
     */
    fun checkIsYearSubscribeActive(subscribeDate: Date): Boolean {
        val now = LocalDate.now()
        val subscribeDatePlusYear = dateToLocalDate(subscribeDate).plusYears(1)
        val result = subscribeDatePlusYear >= now
        L.d("checkIsYearSubscribeActive = $subscribeDatePlusYear now = $now")
        return result
    }

    /**
     * True when the selected day is on or after the creation day, so equal days return true. A
     * string that fails to parse throws ParseException.
     */
    fun checkIsOld(selectedDate: String, taskCreateDay: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val selectedDateFormat = sdf.parse(selectedDate)
        val taskCreateDayFormat = sdf.parse(taskCreateDay)
        return selectedDateFormat >= taskCreateDayFormat
    }

    /**
     * Returns midnight of that day in the default time zone. The default parser is lenient, so
     * month 13 rolls over into January of the next year.
     */
    fun stToDate(dayString: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.parse(dayString)
    }

    @Throws(ParseException::class)
    fun strWithTimeToCalendar(day: String, time: String): Calendar {
        val dateTimeString = "$day $time"
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = format.parse(dateTimeString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. For example, "...-03-05" yields "5 <march_case>
     * <year>", with the day not zero-padded.
     */
    fun strToDateName(context: Context, day: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = format.parse(day)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayInt = calendar[Calendar.DATE].toString()
        val monthName = intToMonthName(context, calendar[Calendar.MONTH] + 1)
        val year = calendar[Calendar.YEAR]
        return "$dayInt $monthName $year"
    }

    /**
     * Accepts 1 to 12; any other value yields "????".
     */
    fun intToMonthName(context: Context, value: Int): String {
        return when (value) {
            1 -> context.getString(R.string.january_case)
            2 -> context.getString(R.string.february_case)
            3 -> context.getString(R.string.march_case)
            4 -> context.getString(R.string.april_case)
            5 -> context.getString(R.string.may_case)
            6 -> context.getString(R.string.june_case)
            7 -> context.getString(R.string.july_case)
            8 -> context.getString(R.string.august_case)
            9 -> context.getString(R.string.september_case)
            10 -> context.getString(R.string.october_case)
            11 -> context.getString(R.string.november_case)
            12 -> context.getString(R.string.december_case)
            else -> "????"
        }
    }

    /**
     * 1 is Monday and 7 is Sunday, as in java.time DayOfWeek.getValue. This differs from
     * Calendar.DAY_OF_WEEK, where 1 is Sunday.
     */
    fun getDayOfWeek(context: Context, value: Int): String {
        return when (value) {
            1 -> context.getString(R.string.monday)
            2 -> context.getString(R.string.tuesday)
            3 -> context.getString(R.string.wednesday)
            4 -> context.getString(R.string.thursday)
            5 -> context.getString(R.string.friday)
            6 -> context.getString(R.string.saturday)
            7 -> context.getString(R.string.sunday)
            else -> "????"
        }
    }

    /**
     * True only for days in the window from creation through dayToComplete - 1 days later.
     * Example: created on day 10 with dayToComplete 3, days 10 to 12 pass and day 13 fails. The
     * window may cross into the next year, and dayToComplete 0 never passes.
     */
    fun checkDayToComplete(
        selectedDate: String,
        taskCreateDay: String,
        dayToComplete: Int
    ): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val selectedDateFormat = sdf.parse(selectedDate)
        val taskCreateDayFormat = sdf.parse(taskCreateDay)
        val selectedDateCalendar = Calendar.getInstance()
        val taskCreateDayCalendar = Calendar.getInstance()
        selectedDateCalendar.time = selectedDateFormat
        taskCreateDayCalendar.time = taskCreateDayFormat
        // Cloned so that adding days moves only the end bound and the start stays at the creation
        // day. A negative dayToComplete puts the end before the start, so the result is always
        // false.
        val endCalendar = taskCreateDayCalendar.clone() as Calendar
        endCalendar.add(Calendar.DAY_OF_YEAR, dayToComplete)
        return !selectedDateCalendar.before(taskCreateDayCalendar) && selectedDateCalendar.before(endCalendar)
    }

    /**
     * Uses the system zone, so the same instant can map to different days on devices in different
     * zones.
     */
    fun dateToLocalDate(date: Date): LocalDate {
        val resultLocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        L.d("dateToLocalDate date = $date")
        L.d("dateToLocalDate LocalDate = $resultLocalDate")
        return resultLocalDate
    }


    /**
     * Examples with oldQuantity 5: a new target of 3 gives true, and 6 gives false. A new target
     * of 0 keeps oldIsComplete only if the old target was also 0; otherwise it gives false.
     * oldIsComplete is read only in that zero case.
     */
    fun checkComplete(
        oldIsComplete: Boolean,
        oldQuantityTarget: Int,
        oldQuantity: Int,
        newQuantityTarget: Int
    ): Boolean {
        return if (newQuantityTarget >= 1 && newQuantityTarget <= oldQuantity) {
            true
        } else if (newQuantityTarget == 0 && oldQuantityTarget == 0) {
            oldIsComplete
        } else {
            false
        }
    }


}
