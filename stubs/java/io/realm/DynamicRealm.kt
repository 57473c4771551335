// Stand-in for Realm's migration API (RealmMigration, DynamicRealm, RealmSchema, RealmObjectSchema,
// DynamicRealmObject, FieldAttribute): not the real library. The schema is the set of model
// classes the store knows; its operations act on the stored objects, whose fields are those of
// the app's model classes (a field the class lacks is skipped).
package io.realm

import java.util.Date

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm internal constructor(store: RealmStore) {
    val schema = RealmSchema(store)
}

enum class FieldAttribute { REQUIRED }

class RealmSchema internal constructor(private val store: RealmStore) {
    private val created = HashSet<String>()

    fun get(className: String): RealmObjectSchema? =
        store.tables.keys.firstOrNull { it.simpleName == className }?.let { RealmObjectSchema(store, it) }
            ?: if (className in created) RealmObjectSchema(store, null) else null

    fun create(className: String): RealmObjectSchema {
        created.add(className)
        return get(className)!!
    }
}

class RealmObjectSchema internal constructor(private val store: RealmStore, private val clazz: Class<*>?) {
    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    private fun objects() = clazz?.let { store.table(it).values.toList() } ?: emptyList()

    /** A new field: every stored object gets the field's default value. */
    fun addField(fieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute): RealmObjectSchema {
        val required = FieldAttribute.REQUIRED in attributes || fieldType?.isPrimitive == true
        val default: Any? = when {
            !required -> null
            fieldType == String::class.java -> ""
            fieldType == Boolean::class.javaPrimitiveType || fieldType == Boolean::class.javaObjectType -> false
            fieldType == Date::class.java -> Date(0)
            else -> 0
        }
        objects().forEach { DynamicRealmObject(it).set(fieldName, default) }
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        objects().forEach { DynamicRealmObject(it).set(fieldName, RealmList<Any>()) }
        return this
    }

    /** The model class decides which fields an object has, so a removed field is simply no longer read. */
    fun removeField(fieldName: String) = this

    /** The store keys every class by `_id` already. */
    fun addPrimaryKey(fieldName: String) = this

    /** Model fields are non-null Kotlin properties already. */
    fun setRequired(fieldName: String, required: Boolean) = this

    fun transform(function: Function): RealmObjectSchema {
        objects().forEach { function.apply(DynamicRealmObject(it)) }
        return this
    }
}

class DynamicRealmObject internal constructor(private val obj: RealmObject) {
    fun set(fieldName: String, value: Any?) {
        RealmStore.fieldOf(obj.javaClass, fieldName)?.set(obj, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <E> get(fieldName: String): E = RealmStore.fieldOf(obj.javaClass, fieldName)?.get(obj) as E
}
