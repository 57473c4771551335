// Stand-in for Realm's RealmModel, RealmObject and Sort: not the real library; a model object is
// "managed" while the in-process store (RealmStore) holds it.
package io.realm

import kotlin.concurrent.withLock

interface RealmModel

abstract class RealmObject : RealmModel {
    internal var store: RealmStore? = null

    /** The object leaves the store and every stored list that links it. */
    fun deleteFromRealm() {
        val s = store ?: throw IllegalStateException("Object not managed by Realm, so it cannot be removed.")
        s.lock.withLock { s.delete(this) }
    }
}

enum class Sort { ASCENDING }
