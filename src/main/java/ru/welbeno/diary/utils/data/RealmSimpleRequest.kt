/*
 * Counts every TaskRealm object in the given realm, logs the count and returns it.
 */
package ru.welbeno.diary.utils.data

import io.realm.Realm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.utils.L

object RealmSimpleRequest {

    fun getTaskCount(realm: Realm): Int{
        val size = realm.where(TaskRealm::class.java)
            .findAll().size
        L.d("getTaskCount SIZE = $size")
        return size
    }

}
