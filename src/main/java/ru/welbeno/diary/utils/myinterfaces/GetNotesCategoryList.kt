/*
 * Callback contract that passes a RealmList of NoteCategory entries to the implementer.
 */
package ru.welbeno.diary.utils.myinterfaces

import io.realm.RealmList
import ru.welbeno.diary.model.NoteCategory

interface GetNotesCategoryList {
    fun getNoteCategoryList(list: RealmList<NoteCategory>)
}
