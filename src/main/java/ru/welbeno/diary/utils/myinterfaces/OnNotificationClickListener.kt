/*
 * Single no-argument delete-click callback, shaped like OnNoteDeleteClickListener.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnNotificationClickListener {
    fun onDeleteClick()
}
