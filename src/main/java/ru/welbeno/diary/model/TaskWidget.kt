/*
 * Mutable holder for one task's fields, with defaults: name and creation day as strings,
 * completion, repeat values, quantity progress, pause and reminder settings.
 */
package ru.welbeno.diary.model

import io.realm.RealmList

data class TaskWidget(
    var taskId:Int = 0,
    var taskCreateDay :String = "",
    var taskName :String = "",
    var isComplete :Boolean = false,
    var taskRepeat:Boolean = false,
    var taskRepeatList: RealmList<Long> = RealmList<Long>(),
    var taskQuantityTarget:Int = 0,
    var taskQuantityNow:Int = 0,
    var taskOnPause:Boolean = false,
    var taskDaysToComplete:Int = 0,
    var taskReminders:Boolean = false,
    var taskRemindersTime :String  = "",
)
