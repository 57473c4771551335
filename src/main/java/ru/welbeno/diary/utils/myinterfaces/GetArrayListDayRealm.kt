/*
 * Callback contract through which an implementer receives an ArrayList of DayRealm objects.
 */
package ru.welbeno.diary.utils.myinterfaces

import ru.welbeno.diary.model.DayRealm

interface GetArrayListDayRealm {
    fun getArrayListDayRealm(list: ArrayList<DayRealm>)
}
