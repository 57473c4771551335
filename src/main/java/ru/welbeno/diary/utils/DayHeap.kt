/*
 * Process-wide mutable state in one singleton; reading either lateinit property before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package ru.welbeno.diary.utils

import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.NotesRealm

object DayHeap {

    var userId = ""
    var needUpdateAdapter = false
    var needUpdateTodayFragment = false
    var createTaskFromWidget = false
    var isNewNote = true
    lateinit var dayRealm: DayRealm
    lateinit var oldNote: NotesRealm

}
