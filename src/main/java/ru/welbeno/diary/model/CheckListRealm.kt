/*
 * Realm-persisted named checklist that owns an ordered RealmList of CheckItemRealm entries; each
 * new instance gets a random UUID string as its primary key.
 */
package ru.welbeno.diary.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class CheckListRealm(
    var name: String = "",
    var checkItems: RealmList<CheckItemRealm> = RealmList(),
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
) : RealmObject()
