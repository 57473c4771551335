@file:JvmName("MyApplicationKt")

package ru.welbeno.diary

import io.realm.Realm
import io.realm.mongodb.App

/**
 * Set by MyApplication during onCreate and unset before that.
 */
lateinit var taskApp: App
var projectRealm: Realm? = null
