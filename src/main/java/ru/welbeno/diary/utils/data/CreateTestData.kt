/*
 * Fills the default Realm with random test days. An async transaction takes the first MyDiaryRealm
 * and walks every date from 365 days back to one day ahead. For each date not yet in its day list,
 * it builds 15 to 19 tasks and 15 to 19 notes, appends a new DayRealm and finally saves the diary.
 * The realm opened at construction is closed in both the success and the error callback, so each
 * instance serves one createDate call.
 */
package ru.welbeno.diary.utils.data

import android.content.Context
import io.realm.Realm
import io.realm.RealmList
import java.time.LocalDate
import kotlin.random.Random
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref

class CreateTestData {
    private val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    /**
     * Opened on the constructing thread and closed by createDate's callbacks; it is unusable after
     * that.
     */
    private val realm = Realm.getDefaultInstance()

    fun createDate(context: Context) {
        L.d("createDate start fun")
        val date = LocalDate.now()

        realm.executeTransactionAsync({ r ->
            val myDiary = r.where(MyDiaryRealm::class.java).findFirst()!!
            val categoryList = myDiary.noteCategory
            // Counts down to -1 inclusive, 367 dates; minusDays(-1) gives tomorrow.
            for (i in 365L downTo -1L) {
                val taskList = RealmList<TaskRealm>()
                val noteList = RealmList<NotesRealm>()
                val dayName = date.minusDays(i).toString()
                var isNewDay = true
                //проверяем не существует ли уже такой день
                myDiary.daysList.forEach {
                    if (it.date == dayName) isNewDay = false
                }
                if (isNewDay) { // если дня не существует, создаём новый
                    // The upper bound of nextInt is exclusive, so this gives 15 to 19.
                    val taskListSize = Random.nextInt(15, 20)
                    for (lT in 0 until taskListSize) {
                        // Random.nextInt(1, 100) yields 1 to 99, so the flag is true for 79 of its
                        // 99 values.
                        val newTask = TaskRealm(
                            MySharPref.getIdForTask(context),
                            dayName,
                            getRandomString(),
                            Random.nextInt(1, 100) < 80,
                            false
                        )
                        taskList.add(newTask)
                    }
                    val noteListSize = Random.nextInt(15, 20)
                    for (lN in 0 until noteListSize) {

                        val newNote =
                            NotesRealm(0, dayName, getRandomNoteCategory(categoryList), getRandomString())
                        noteList.add(newNote)
                    }
                    val newDay =
                        DayRealm(
                            dayName,
                            date.minusDays(i).dayOfWeek.value,
                            taskList,
                            noteList,
                        )
                    L.d("createDate create day $dayName taskList $taskList \n noteList $noteList")
                    myDiary.daysList.add(newDay)
                }
            }
            L.d("createDate end fun")
            // Writes back the diary together with the days appended above.
            r.insertOrUpdate(myDiary)

        }, { realm.close() }, { realm.close() })
    }

    /**
     * Random.nextInt(0, 0) throws on an empty category list, which fails the whole transaction.
     */
    private fun getRandomNoteCategory(list: RealmList<NoteCategory>): String {
        val index = Random.nextInt(0, list.size)
        return list[index]!!.name
    }

    /**
     * Builds 10 to 19 characters drawn from the 62 letters and digits in charPool.
     */
    private fun getRandomString(): String {
        val randomStringLength = Random.nextInt(10, 20)
        return (1..randomStringLength)
            .map { _ -> Random.nextInt(0, charPool.size) }
            .map(charPool::get)
            .joinToString("")
    }
}
