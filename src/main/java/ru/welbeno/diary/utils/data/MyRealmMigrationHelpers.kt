/*
 * Schema helpers for the Realm migration. setId gives an existing class a required "_id" primary
 * key and fills each stored object with a random UUID. addListItems builds three new classes, each
 * holding a list of the one before, then links the last to MyDiaryRealm.
 */
package ru.welbeno.diary.utils.data

import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import java.util.UUID

/**
 * UUIDs are written before addPrimaryKey, so existing rows already hold distinct keys when the key
 * is set.
 */
internal fun RealmObjectSchema.setId(){
    this.addField("_id", String::class.java, FieldAttribute.REQUIRED)
        .transform { obj ->
            obj.set("_id", UUID.randomUUID().toString())
        }
        .addPrimaryKey("_id")
}

/**
 * Order matters: each schema.get needs the class created just before it.
 */
internal fun addListItems(schema: RealmSchema) {
    schema.create("CheckItemRealm")
        .addField("name", String::class.java, FieldAttribute.REQUIRED)
        .addField("isComplete", Boolean::class.javaPrimitiveType)
        ?.setId()
        ?: return

    schema.create("CheckListRealm")
        .addField("name", String::class.java, FieldAttribute.REQUIRED)
        .addRealmListField(
            "checkItems",
            schema.get("CheckItemRealm")!!
        )
        ?.setId()
        ?: return

    schema.create("ListsRealm")
        .addField("name", String::class.java, FieldAttribute.REQUIRED)
        .addRealmListField("list", schema.get("CheckListRealm"))
        ?.setId()
        ?: return

    schema.get("MyDiaryRealm")
        ?.addRealmListField("lists", schema.get("ListsRealm"))
        ?: return

}
