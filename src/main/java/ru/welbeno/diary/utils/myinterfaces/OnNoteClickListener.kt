/*
 * Single callback that hands the clicked NotesRealm note to its implementer.
 */
package ru.welbeno.diary.utils.myinterfaces

import ru.welbeno.diary.model.NotesRealm

interface OnNoteClickListener {
    fun onNoteClick(note: NotesRealm)
}
