// Stand-in for Realm's RealmQuery: not the real library; filters the store's objects of one class
// by field name, in stored order.
package io.realm

import java.util.Date
import kotlin.concurrent.withLock

class RealmQuery<E : RealmModel> internal constructor(private val store: RealmStore, private val clazz: Class<E>) {
    private val conditions = ArrayList<(Any) -> Boolean>()

    fun equalTo(fieldName: String, value: String?) = where(fieldName) { it == value }

    fun greaterThan(fieldName: String, value: Date) = where(fieldName) { it is Date && it > value }

    fun greaterThanOrEqualTo(fieldName: String, value: Date) = where(fieldName) { it is Date && it >= value }

    fun lessThanOrEqualTo(fieldName: String, value: Date) = where(fieldName) { it is Date && it <= value }

    /**
     * Results are copied once here, unlike Realm's, which update live as the store changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun findAll(): RealmResults<E> = store.lock.withLock { RealmResults(store, store.table(clazz).values.filter(::matches) as List<E>) }

    @Suppress("UNCHECKED_CAST")
    fun findFirst(): E? = store.lock.withLock { store.table(clazz).values.firstOrNull(::matches) as E? }

    private fun where(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        // Dotted link paths throw here, while Realm follows them.
        RealmStore.fieldOf(clazz, fieldName)
            ?: throw IllegalArgumentException("Invalid query: field '$fieldName' not found in class '${clazz.simpleName}'.")
        conditions.add { test(fieldValue(it, fieldName)) }
        return this
    }

    private fun matches(obj: Any) = conditions.all { it(obj) }
}
