/*
 * Writes the day passed to onDayOpen into the shared Ref, so whoever holds that Ref can read it
 * later.
 */
package ru.welbeno.diary.utils.data

import kotlin.jvm.internal.Ref
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.utils.myinterfaces.OpenDayListener

class TaskListWidgetDayListener (val day: Ref.ObjectRef<DayRealm?>): OpenDayListener {
    override fun onDayOpen(_day: DayRealm) {
        day.element = _day
    }

}
