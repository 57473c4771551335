/*
 * Realm-stored task record holding completion, repeat, quantity, pause and reminder settings,
 * keyed by a random UUID string primary key.
 */
package ru.welbeno.diary.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.UUID

open class TaskRealm(
    var taskId: Int = 0,
    var taskCreateDay: String = "",
    var taskName: String = "",
    var isComplete: Boolean = false,
    var taskRepeat: Boolean = false,
    @Required
    var taskRepeatList: RealmList<Long> = RealmList<Long>(),
    var taskQuantityTarget: Int = 0,
    var taskQuantityNow: Int = 0,
    var taskOnPause: Boolean = false,
    var taskDaysToComplete: Int = 0,
    var taskReminders: Boolean = false,
    var taskRemindersTime: String = "",
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) : RealmObject() {
    /**
     * Builds a one-line summary of name, completion flag, numeric id and primary key, ending with
     * a trailing space.
     */
    fun showData(): String {
        return "taskName = $taskName, isComplete = $isComplete, taskId = $taskId, _id = $_id "
    }
}
