/*
 * Realm-stored note record with text fields, an image path string and an integer id, keyed by a
 * random UUID string primary key.
 */
package ru.welbeno.diary.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class NotesRealm(
    var noteId: Int = 0,
    var noteCreateDate: String = "",
    var notesCategory: String = "",
    var noteName: String = "",
    var notesDescription: String = "",
    var imagePath: String = "",
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) :
    RealmObject() {
}
