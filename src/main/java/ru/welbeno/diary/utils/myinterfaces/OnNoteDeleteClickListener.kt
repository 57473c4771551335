/*
 * Single no-argument callback for a note delete click; the note itself is not passed.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnNoteDeleteClickListener {
    fun onDeleteClick()
}
