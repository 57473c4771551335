/*
 * Holds two shared nullable lists, of DayRealm records and LocalDate values, both null until
 * assigned.
 */
package ru.welbeno.diary.utils

import io.realm.RealmList
import java.time.LocalDate
import java.util.ArrayList
import ru.welbeno.diary.model.DayRealm

object PageTodayRealmList {
    var dayList: RealmList<DayRealm>? = null
    var dateList: ArrayList<LocalDate>? = null
}
