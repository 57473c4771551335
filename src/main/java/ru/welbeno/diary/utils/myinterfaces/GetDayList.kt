/*
 * Callback contract delivering a list of DayRealm days to whoever implements getDayList.
 */
package ru.welbeno.diary.utils.myinterfaces

import ru.welbeno.diary.model.DayRealm

interface GetDayList {
    fun getDayList(dayList: ArrayList<DayRealm>)
}
