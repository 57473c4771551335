package ru.welbeno.diary.utils.data

import android.content.Context
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import java.time.LocalDate
import ru.welbeno.diary.model.DayRealm

/**
 * Captures all arguments at construction so RealmDataHelper.executeLambda30 can run as a
 * Realm.Transaction.
 */
class RealmDataHelperLambda30 (val context: Context,
                               val deleteList: Boolean,
                               val list: RealmList<out RealmModel>,
                               val position: Int,
                               val newDate: LocalDate,
                               val assignDay: Boolean,
                               val idLink: String,
                               val today: String,
                               val day: DayRealm,
                               val assign: Boolean,
                               val id: Int) : Realm.Transaction {


    /**
     * realm is the instance of the transaction this runs in, so all writes commit together.
     */
    override fun execute(realm: Realm) {
        RealmDataHelper.executeLambda30 (context, deleteList,
            list, position, newDate, assignDay, idLink,
            today, day, assign, id, realm)
    }
}
