/*
 * Seeds the stored diary with its starting content in one asynchronous Realm transaction: ten note
 * categories taken from string resources, and one list holding one empty checklist.
 * createDefaultNoteCategory drives the work. It finds the first MyDiaryRealm, appends categories
 * to it through createDefaultNotesCategory, and replaces its lists with what createDefaultList
 * builds inside the same transaction's Realm. The caller's callback runs only after the
 * transaction succeeds.
 */
package ru.welbeno.diary.utils

import android.content.Context
import io.realm.Realm
import io.realm.RealmList
import ru.welbeno.diary.R
import ru.welbeno.diary.model.CheckItemRealm
import ru.welbeno.diary.model.CheckListRealm
import ru.welbeno.diary.model.ListsRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.NoteCategory
import java.util.UUID

class DefaultDiaryItems() {

    /**
     * The default instance opened here only starts the transaction and is closed in whichever
     * callback fires; on failure result is not invoked.
     */
    fun createDefaultNoteCategory(context: Context, result:() -> Unit){
        val realmDefault = Realm.getDefaultInstance()
        realmDefault.executeTransactionAsync({
                realm ->

            val diary: MyDiaryRealm? = realm.where(MyDiaryRealm::class.java).findFirst()

            // If no MyDiaryRealm is stored, the !! throws inside the transaction, which ends in
            // the error callback with nothing written.
            val categoryList: RealmList<NoteCategory> =
                    createDefaultNotesCategory(context, diary?.noteCategory!!)
            diary?.lists = createDefaultList(context, realm)
            // Writes the changed diary back inside the same transaction, so categories and lists
            // commit together.
            realm.insertOrUpdate(diary)
            L.d("myLog categoryList ${categoryList}")
            L.d("myLog diary?.lists = ${diary?.lists}")
        },
            {
                realmDefault.close()
                result.invoke()
                L.d("myLog Transaction createDefaultNoteCategory Ok")
            },
            {
                e -> realmDefault.close()
                L.d("myLog Transaction createDefaultNoteCategory Error: ${e.localizedMessage}")
            })
    }

    fun createDefaultList(context: Context, realm: Realm): RealmList<ListsRealm>{
        L.d("myLog createDefaultList 1")
        val checkItems = RealmList<CheckItemRealm>()
        L.d("myLog createDefaultList 2")
        // Must run inside a write transaction; each object gets a fresh random UUID string as
        // primary key, so repeated calls create new rows instead of clashing.
        val checkList = realm.createObject(CheckListRealm::class.java, UUID.randomUUID().toString())
        L.d("myLog createDefaultList 3")
        checkList.name = context.getString(R.string.check_list)+" 1"
        checkList.checkItems = checkItems

        L.d("myLog createDefaultList 4")
        val checkLists = RealmList<CheckListRealm>()
        L.d("myLog createDefaultList 5")
        checkLists.add(checkList)

        L.d("myLog createDefaultList 6")
        val list = realm.createObject(ListsRealm::class.java, UUID.randomUUID().toString())
        L.d("myLog createDefaultList 7")
        list.name = context.getString(R.string.list)+" 1"
        list.list = checkLists

        L.d("myLog createDefaultList 8")
        val lists = RealmList<ListsRealm>()
        L.d("myLog createDefaultList 9")
        lists.add(list)

        L.d("myLog createDefaultList 10")
        return lists
    }

    /**
     * Appends to the given list in place and returns that same list; calling it again adds another
     * ten entries, since nothing checks for ones already present.
     */
    private fun createDefaultNotesCategory(context: Context, list: RealmList<NoteCategory>)
    : RealmList<NoteCategory>{

        list.add(NoteCategory(context.getString(R.string.no_category)))
        list.add(NoteCategory(context.getString(R.string.weight)))
        list.add(NoteCategory(context.getString(R.string.diary)))
        list.add(NoteCategory(context.getString(R.string.sleep_quality)))
        list.add(NoteCategory(context.getString(R.string.medicines)))
        list.add(NoteCategory(context.getString(R.string.mood)))
        list.add(NoteCategory(context.getString(R.string.food)))
        list.add(NoteCategory(context.getString(R.string.symptoms)))
        list.add(NoteCategory(context.getString(R.string.sport)))
        list.add(NoteCategory(context.getString(R.string.temperature)))

        return list
    }
}
