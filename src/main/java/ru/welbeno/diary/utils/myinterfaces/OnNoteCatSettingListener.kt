/*
 * Single callback asking to delete a NoteCategory, passed together with its list position.
 */
package ru.welbeno.diary.utils.myinterfaces

import ru.welbeno.diary.model.NoteCategory

interface OnNoteCatSettingListener {
    fun onDeleteCategoryClick(category: NoteCategory, position: Int)
}
