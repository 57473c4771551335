/*
 * Single no-argument callback for a task-create click, carrying no task data.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnTaskCreateClick {
    fun onCreateClick()
}
