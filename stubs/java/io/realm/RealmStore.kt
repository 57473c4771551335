// Stand-in for Realm's storage engine: not the real library. An in-process object store that keeps
// the app's model objects ("managed" = the instances held here) per configuration name, with
// upsert by `_id`, deletes that unlink, detached copies and rollback of a failed transaction.
package io.realm

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore(var schemaVersion: Long) {
    val lock = ReentrantLock()
    val tables = LinkedHashMap<Class<*>, LinkedHashMap<Any, RealmObject>>()
    var openCount = 0
    private var snapshot: Snapshot? = null

    private class Snapshot(
        val tables: Map<Class<*>, LinkedHashMap<Any, RealmObject>>,
        val values: IdentityHashMap<RealmObject, List<Any?>>,
        val lists: IdentityHashMap<RealmList<Any?>, List<Any?>>
    )

    fun all(): List<RealmObject> = tables.values.flatMap { it.values }

    /** The class's table; registering a class also registers the model classes its lists hold. */
    fun table(cls: Class<*>): LinkedHashMap<Any, RealmObject> {
        tables[cls]?.let { return it }
        val table = LinkedHashMap<Any, RealmObject>()
        tables[cls] = table
        for (f in fieldsOf(cls)) {
            val arg = (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
            if (f.type == RealmList::class.java && arg != null && RealmObject::class.java.isAssignableFrom(arg)) table(arg)
        }
        return table
    }

    fun begin() {
        val outer = !lock.isHeldByCurrentThread
        lock.lock()
        if (outer) snapshot = takeSnapshot()
    }

    /** Ends a transaction: a commit stores the lists assigned to held objects, a rollback restores the snapshot. */
    fun end(commit: Boolean) {
        try {
            if (lock.holdCount > 1) return
            if (commit) {
                val seen = IdentityHashMap<Any, Any>()
                for (obj in all()) for (f in fieldsOf(obj.javaClass)) {
                    val v = f.get(obj)
                    if (v is RealmList<*> && v.owner !== obj) f.set(obj, fillList(obj, v, seen))
                }
                for (e in tables.entries) e.setValue(LinkedHashMap(e.value.values.associateBy { key(it) }))
            } else snapshot?.let { restore(it) }
            snapshot = null
        } finally {
            lock.unlock()
        }
    }

    private fun takeSnapshot(): Snapshot {
        val values = IdentityHashMap<RealmObject, List<Any?>>()
        val lists = IdentityHashMap<RealmList<Any?>, List<Any?>>()
        for (obj in all()) values[obj] = fieldsOf(obj.javaClass).map { f ->
            f.get(obj).also { @Suppress("UNCHECKED_CAST") if (it is RealmList<*>) lists[it as RealmList<Any?>] = ArrayList(it.items) }
        }
        return Snapshot(tables.mapValues { LinkedHashMap(it.value) }, values, lists)
    }

    private fun restore(s: Snapshot) {
        for (obj in all()) obj.store = null
        tables.clear()
        tables.putAll(s.tables)
        for ((obj, values) in s.values) {
            obj.store = this
            fieldsOf(obj.javaClass).forEachIndexed { i, f -> f.set(obj, values[i]) }
        }
        for ((list, items) in s.lists) {
            list.items.clear()
            list.items.addAll(items)
        }
    }

    /** Upsert by `_id` of an object not held here, with its whole graph; returns the held instance. */
    @Suppress("UNCHECKED_CAST")
    fun <T : RealmObject> manage(obj: T, seen: IdentityHashMap<Any, Any> = IdentityHashMap()): T {
        if (obj.store === this) return obj
        seen[obj]?.let { return it as T }
        val held = table(obj.javaClass).getOrPut(key(obj)) { newInstance(obj.javaClass).also { it.store = this } } as T
        seen[obj] = held
        for (f in fieldsOf(obj.javaClass)) {
            val v = f.get(obj)
            f.set(held, if (v is RealmList<*>) fillList(held, v, seen, f.get(held) as RealmList<*>?) else v)
        }
        return held
    }

    /** The owner's own list (kept if it has one) filled with the held instances of src's elements. */
    @Suppress("UNCHECKED_CAST")
    private fun fillList(owner: RealmObject, src: RealmList<*>, seen: IdentityHashMap<Any, Any>, current: RealmList<*>? = src): RealmList<Any?> {
        val items = ArrayList<Any?>(src.items)
        val list = (current?.takeIf { it.owner === owner } ?: RealmList<Any?>().also { it.owner = owner }) as RealmList<Any?>
        list.items.clear()
        items.mapTo(list.items) { if (it is RealmObject) manage(it, seen) else it }
        return list
    }

    /** The object leaves its table and every held list that links it. */
    fun delete(obj: RealmObject) {
        tables[obj.javaClass]?.values?.removeIf { it === obj }
        obj.store = null
        for (o in all()) for (f in fieldsOf(o.javaClass)) (f.get(o) as? RealmList<*>)?.items?.removeIf { it === obj }
    }

    fun deleteAll() {
        for (obj in all()) obj.store = null
        tables.values.forEach { it.clear() }
    }

    companion object {
        private val fields = ConcurrentHashMap<Class<*>, List<Field>>()

        /** The model's own fields, from its class up to RealmObject. */
        fun fieldsOf(cls: Class<*>): List<Field> = fields.getOrPut(cls) {
            generateSequence(cls) { it.superclass }
                .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }
                .toList()
        }

        fun fieldOf(cls: Class<*>, name: String): Field? = fieldsOf(cls).firstOrNull { it.name == name }

        fun key(obj: RealmObject): Any = fieldOf(obj.javaClass, "_id")?.get(obj) ?: obj

        fun <T> newInstance(cls: Class<T>): T = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

        /** A deep copy that no store holds (DayRealm.dateDate and the rest are copied as fields). */
        @Suppress("UNCHECKED_CAST")
        fun <T> detach(obj: T, seen: IdentityHashMap<Any, Any> = IdentityHashMap()): T {
            if (obj !is RealmObject) return obj
            seen[obj]?.let { return it as T }
            val copy = newInstance(obj.javaClass)
            seen[obj] = copy
            for (f in fieldsOf(obj.javaClass)) {
                val v = f.get(obj)
                f.set(copy, if (v is RealmList<*>) RealmList<Any?>().also { l -> v.items.mapTo(l.items) { detach(it, seen) } } else v)
            }
            return copy as T
        }
    }
}
