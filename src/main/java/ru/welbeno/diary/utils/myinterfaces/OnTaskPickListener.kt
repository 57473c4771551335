/*
 * Single callback reporting a picked task's completion state as an Int, not a boolean.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnTaskPickListener {
    fun onTaskPicked(isComplete: Int)
}
