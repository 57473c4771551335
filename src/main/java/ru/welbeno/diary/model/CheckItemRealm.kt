/*
 * Realm-persisted checklist entry with a name and a done flag, keyed by a random UUID string.
 */
package ru.welbeno.diary.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class CheckItemRealm(
    var name: String = "",
    var isComplete: Boolean = false,
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) : RealmObject()
