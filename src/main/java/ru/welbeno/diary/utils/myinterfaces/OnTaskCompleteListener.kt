/*
 * Single callback run at animation end with the task's position and TaskRealm object.
 */
package ru.welbeno.diary.utils.myinterfaces

import ru.welbeno.diary.model.TaskRealm

interface OnTaskCompleteListener {
    fun onEndAnim(position: Int, task: TaskRealm)
}
