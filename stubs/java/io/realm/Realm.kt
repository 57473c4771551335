// Stand-in for Realm Java's Realm: not the real library (its native storage engine cannot run
// here). Each instance belongs to one thread and one in-process store (RealmStore); instances are
// cached per thread and counted, and transactions run on the store under its lock.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import kotlin.concurrent.withLock

class Realm private constructor(private val configuration: RealmConfiguration, internal val store: RealmStore) {
    private var localCount = 0

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    fun beginTransaction() = store.begin()

    fun commitTransaction() = store.end(true)

    /** Runs at once on this thread; if the block throws, its writes are dropped and the throw goes on. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            store.end(false)
            throw e
        }
        commitTransaction()
    }

    fun executeTransactionAsync(transaction: Transaction) = runAsync(transaction, null, null)

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess, onError: Transaction.OnError) =
        runAsync(transaction, onSuccess, onError)

    /** The block runs on the async thread; the outcome is posted to this thread's looper. */
    private fun runAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?, onError: Transaction.OnError?) {
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        asyncThread.execute {
            val realm = getInstance(configuration)
            try {
                realm.executeTransaction(transaction)
                if (onSuccess != null) handler.post { onSuccess.onSuccess() }
            } catch (e: Throwable) {
                if (onError != null) handler.post { onError.onError(e) }
            } finally {
                realm.close()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E = store.lock.withLock {
        val obj = RealmStore.newInstance(clazz) as RealmObject
        RealmStore.fieldOf(clazz, "_id")?.set(obj, primaryKeyValue)
        store.manage(obj) as E
    }

    /** Upsert by `_id` of the whole graph; an object this store holds stays (lists assigned to it are stored at commit). */
    fun insertOrUpdate(obj: RealmModel?) {
        store.lock.withLock { store.manage(obj as? RealmObject ?: throw IllegalArgumentException("Null objects cannot be inserted into Realm.")) }
    }

    fun insertOrUpdate(objects: Collection<RealmModel>?) {
        store.lock.withLock { objects?.forEach { store.manage(it as RealmObject) } }
    }

    fun insert(obj: RealmModel?) = insertOrUpdate(obj)

    fun <E : RealmModel> copyFromRealm(obj: E): E = store.lock.withLock { RealmStore.detach(obj) }

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>?): List<E> = store.lock.withLock { objects?.map { RealmStore.detach(it) } ?: emptyList() }

    fun deleteAll() = store.lock.withLock { store.deleteAll() }

    /** Closes one open of this thread's instance; the store and its objects stay. */
    fun close() {
        synchronized(Companion) {
            if (localCount == 0) return
            localCount--
            store.openCount--
            if (localCount == 0) instances.get()?.remove(configuration.name, this)
        }
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private val instances = ThreadLocal.withInitial { HashMap<String, Realm>() }
        private val asyncThread = Executors.newSingleThreadExecutor { Thread(it, "realm-async").apply { isDaemon = true } }
        private var appContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null

        /** A new application (each Robolectric test makes one) starts with no stores, as after a fresh install. */
        @Synchronized
        fun init(context: Context) {
            val app = context.applicationContext ?: context
            if (app === appContext) return
            appContext = app
            stores.clear()
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        fun getDefaultInstance(): Realm = getInstance(
            synchronized(this) { defaultConfiguration } ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
        )

        /** This thread's instance for the configuration's store; opening a store of a lower schema version migrates it. */
        @Synchronized
        fun getInstance(configuration: RealmConfiguration): Realm {
            val store = stores.getOrPut(configuration.name) { RealmStore(configuration.schemaVersion) }
            if (store.schemaVersion < configuration.schemaVersion) migrate(store, configuration)
            val map = instances.get()
            val realm = map[configuration.name]?.takeIf { it.store === store }
                ?: Realm(configuration, store).also { map[configuration.name] = it }
            realm.localCount++
            store.openCount++
            return realm
        }

        @Synchronized
        fun getGlobalInstanceCount(configuration: RealmConfiguration): Int = stores[configuration.name]?.openCount ?: 0

        @Synchronized
        fun getLocalInstanceCount(configuration: RealmConfiguration): Int =
            instances.get()[configuration.name]?.takeIf { it.store === stores[configuration.name] }?.localCount ?: 0

        private fun migrate(store: RealmStore, configuration: RealmConfiguration) {
            store.begin()
            try {
                configuration.migration?.migrate(DynamicRealm(store), store.schemaVersion, configuration.schemaVersion)
                store.schemaVersion = configuration.schemaVersion
            } catch (e: Throwable) {
                store.end(false)
                throw e
            }
            store.end(true)
        }
    }
}
