/*
 * Writes a diary straight into "myDiary.realm" with a plain Realm configuration, then starts the
 * app and checks what it reads back from that file. ids gathers every key of the diary, its
 * categories and today's day, tasks and notes, so the keys before and after the app opens the file
 * can be compared.
 */
package ru.welbeno.diary.outside

import android.widget.TextView
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.utils.MySharPref
import java.time.LocalDate

class MigrationTest : OutsideTest() {

    /** The keys of the diary, its categories, today's day and that day's tasks and notes. */
    private fun ids(realm: Realm): List<String> {
        val diary = realm.where(MyDiaryRealm::class.java).findFirst()!!
        val day = diary.daysList.single { it.date == LocalDate.now().toString() }
        return listOf(diary._id, day._id) + diary.noteCategory.map { it._id } + day.taskList.map { it._id } + day.noteList.map { it._id }
    }

    // Fails when a diary kept by the first version (schema 0) is not migrated when the app opens
    // it: new `_id` keys, notes named by their category with an empty image, lists made.
    @Test
    fun j42_migrateSchema0() {
        val today = LocalDate.now().toString()
        val old = Realm.getInstance(RealmConfiguration.Builder().name("myDiary.realm").build())
        old.executeTransaction { r ->
            r.insertOrUpdate(MyDiaryRealm(1, "Diary", today).apply {
                noteCategory.add(NoteCategory("Work"))
                noteCategory.add(NoteCategory("Sport"))
                daysList.add(DayRealm(today, LocalDate.now().dayOfWeek.value).apply {
                    taskList.add(TaskRealm(1, today, "Run"))
                    taskList.add(TaskRealm(2, today, "Read"))
                    noteList.add(NotesRealm(3, today, "Work", notesDescription = "Report"))
                    noteList.add(NotesRealm(4, today, "Sport", notesDescription = "5 km"))
                })
            })
        }
        val oldIds = ids(old)
        // The test's instance is closed before the app opens the same file.
        old.close()
        // Preferences are set as for a diary already created, starting in today's month.
        MySharPref.setDiaryIsCreated(app, true)
        MySharPref.setStartDiaryMonth(app, today)

        val main = startApp() as MainActivity
        val realm = Realm.getDefaultInstance()
        val newIds = ids(realm)
        // 1 diary + 1 day + 2 categories + 2 tasks + 2 notes give 8 keys, all of them distinct.
        assertEquals(8, newIds.toSet().size)
        // No key from the old file survives; every record gets a new one.
        assertTrue(newIds.none { it in oldIds })
        assertEquals(listOf("Work" to "", "Sport" to ""), realm.where(NotesRealm::class.java).findAll().map { it.noteName to it.imagePath })
        assertEquals(0, realm.where(MyDiaryRealm::class.java).findFirst()!!.lists.size)
        val day = realm.where(DayRealm::class.java).equalTo("date", today).findFirst()!!
        assertEquals(listOf("Run", "Read"), day.taskList.map { it.taskName })
        // The migrated note's description also shows in today's strip.
        assertEquals("Report", main.findViewById<TextView>(R.id.itemNotesDescriptionTv).text.toString())
    }
}
