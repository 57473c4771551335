/*
 * Realm-persisted named group of CheckListRealm checklists, identified by a random UUID string
 * primary key.
 */
package ru.welbeno.diary.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class ListsRealm(
    var name: String = "",
    var list: RealmList<CheckListRealm> = RealmList(),
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) : RealmObject()
