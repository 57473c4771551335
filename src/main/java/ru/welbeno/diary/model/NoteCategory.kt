/*
 * Realm-persisted note category record; its default constructor arguments give each new instance a
 * random UUID string primary key.
 */
package ru.welbeno.diary.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class NoteCategory(
    var name: String = "",
    var isSelected: Boolean = false,
    var isUsable: Boolean = false,
    var createDay: String = "",
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) : RealmObject() {}
