/*
 * Realm-persisted diary holding a name, a creation-day string and a numeric dairyId, plus lists of
 * tasks, days, note categories and list groups; the random UUID _id, not dairyId, is the primary
 * key.
 */
package ru.welbeno.diary.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class MyDiaryRealm(
    var dairyId: Int = 0,
    var dairyName: String = "",
    var dairyCreatedDay: String = "",
    var taskList: RealmList<TaskRealm> = RealmList(),
    var daysList: RealmList<DayRealm> = RealmList(),
    var noteCategory: RealmList<NoteCategory> = RealmList(),
    var lists: RealmList<ListsRealm> = RealmList(),
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) : RealmObject()
