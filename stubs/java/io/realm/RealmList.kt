// Stand-in for Realm's RealmList and RealmResults: not the real library. A RealmList is a plain
// list; when it is the list field of a stored object, objects added to it are stored (upsert by
// `_id`) or, if already stored, linked. RealmResults is a list of stored objects from a query.
package io.realm

import java.util.AbstractList
import kotlin.concurrent.withLock

class RealmList<E>() : AbstractList<E>() {
    internal val items = ArrayList<E>()
    /** The stored object whose field this list is; null for a list of the app's own. */
    internal var owner: RealmObject? = null

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    override fun set(index: Int, element: E): E = write { items.set(index, held(element)) }

    override fun add(index: Int, element: E) = write { items.add(index, held(element)) }

    override fun removeAt(index: Int): E = write { items.removeAt(index) }

    /** Sort has only ASCENDING here. */
    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> =
        RealmResults(owner?.store, items.sortedWith(compareBy { fieldValue(it, fieldName) }))

    @Suppress("UNCHECKED_CAST")
    private fun held(element: E): E {
        val store = owner?.store ?: return element
        return if (element is RealmObject) store.manage(element) as E else element
    }

    private inline fun <T> write(block: () -> T): T {
        val lock = owner?.store?.lock
        return if (lock == null) block() else lock.withLock(block)
    }
}

class RealmResults<E> internal constructor(private val store: RealmStore?, items: List<E>) : AbstractList<E>() {
    private val items = ArrayList(items)

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    fun deleteAllFromRealm(): Boolean {
        if (store == null || items.isEmpty()) return false
        store.lock.withLock { items.forEach { store.delete(it as RealmObject) } }
        items.clear()
        return true
    }
}

@Suppress("UNCHECKED_CAST")
internal fun fieldValue(obj: Any?, fieldName: String): Comparable<Any>? {
    val cls = (obj ?: return null).javaClass
    val field = RealmStore.fieldOf(cls, fieldName)
        ?: throw IllegalArgumentException("Invalid field name: '$fieldName' not found in class '${cls.simpleName}'.")
    return field.get(obj) as Comparable<Any>?
}
