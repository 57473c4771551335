/*
 * Realm-persisted day that holds its tasks and notes and keeps its date both as a string and as a
 * Date parsed from that string.
 */
package ru.welbeno.diary.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID
import ru.welbeno.diary.utils.DateConverter

open class DayRealm(
    var date: String = "",
    var numberDayOfWeek: Int = 0,
    var taskList: RealmList<TaskRealm> = RealmList(),
    var noteList: RealmList<NotesRealm> = RealmList(),
    var dateDate: Date = Date(),
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
): RealmObject() {
    /**
     * Runs after the constructor has set every property. A non-empty date string therefore
     * replaces dateDate with DateConverter.stToDate's result, while an empty one keeps the default
     * Date(), the creation time.
     */
    init {
        when (date.length) {
            0 -> Unit
            else -> this.dateDate = DateConverter.stToDate(date)
        }
    }
}
