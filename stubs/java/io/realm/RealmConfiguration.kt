// Stand-in for Realm's RealmConfiguration: not the real library. The name picks the in-process
// store (same name = same store); schemaVersion and migration act when a store is opened.
package io.realm

open class RealmConfiguration protected constructor(
    internal val name: String,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?
) {
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String) = apply { name = filename }

        /** Every thread may write to the stand-in's stores, so there is nothing to keep. */
        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean) = this

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration(name, schemaVersion, migration)
    }
}
