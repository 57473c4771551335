/*
 * Drives the diary's note features with Robolectric from the app's start, checking both what the
 * screens show and what lands in the default Realm. Each test opens the diary through the
 * inherited openDiary. It then moves through screens with click, casting each result to the
 * activity expected in front, and calls settle before reading any view. List helpers scroll a
 * RecyclerView to a position and settle before asking for its view holder, because a holder exists
 * only once its row is laid out. writeNote chains the strip's "+", the note screen, the optional
 * tag screen and save. strip, shown and noteText flatten lists into "name/text" strings so a whole
 * screen is checked in one assertion.
 */
package ru.welbeno.diary.notes

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowToast
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.ui.activity.AddNewTagActivity
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.activity.NoteCatSettingActivity
import ru.welbeno.diary.ui.activity.NoteCreateActivity
import ru.welbeno.diary.ui.activity.NotesFilterActivity
import ru.welbeno.diary.ui.fragment.PageTodayFragment
import ru.welbeno.diary.ui.fragment.TodayFragment

/** The notes' jobs (J14-J19, J22), each from the app's start. */
class NotesTest : AppTest() {

    // Fails when a note written from the day's strip is not stored in that day or not shown in the
    // strip (its name shows only with a real tag).
    @Test
    fun j14_createNoteFromDayStrip() {
        val main = openDiary()
        writeNote(main, "Прогулка", "Парк у реки", "Спорт")
        writeNote(main, "", "")
        // The nameless note still gets a row; its head is hidden, so noteText gives "-", and its
        // empty description leaves nothing after the slash.
        assertEquals(listOf("Прогулка/Парк у реки", "-/"), strip(main))
        // Days are keyed by LocalDate.toString, the ISO form such as 2024-03-05, so today's record
        // is found by that string.
        val day = realm.where(DayRealm::class.java).equalTo("date", LocalDate.now().toString()).findFirst()!!
        // Notes are kept in the order written, and the empty note stores empty name, text and
        // category, which join to "||".
        assertEquals(listOf("Прогулка|Парк у реки|Спорт", "||"), day.noteList.map { "${it.noteName}|${it.notesDescription}|${it.notesCategory}" })
    }

    // Fails when an edit is saved as a new note or lost, when leaving with unsaved changes does not
    // ask (or saves on "no"), or when delete leaves the note.
    @Test
    fun j15_editAndDeleteNote() {
        val main = openDiary()
        writeNote(main, "План", "Купить хлеб", "Дневник")
        // The id is kept to prove later that the edit updates this same record instead of adding a
        // second one.
        val id = notes().single()._id
        var note = click(stripRow(main, 0)) as NoteCreateActivity
        // An existing note opens without the save button; changes go through the edit icon and the
        // back dialog.
        assertEquals(View.GONE, note.binding.noteCreatePlusButton.visibility)
        click(note.binding.noteEditIv)
        note.binding.noteCreateDescriptionEt.setText("Купить хлеб и молоко")
        click(note.binding.noteCreateBackIv)
        // Leaving with an unsaved change shows the shared dialog titled with save_note rather than
        // closing at once.
        assertEquals(app.getString(R.string.save_note), dialog.findViewById<TextView>(R.id.dialogDeleteTitle).text.toString())
        // The cancel choice returns to MainActivity and discards the change, so the stored text
        // below is still the old one.
        assertTrue(click(dialog.findViewById(R.id.cancelTv)) is MainActivity)
        assertEquals("Купить хлеб", notes().single().notesDescription)

        note = click(stripRow(main, 0)) as NoteCreateActivity
        click(note.binding.noteEditIv)
        note.binding.noteCreateDescriptionEt.setText("Купить хлеб и молоко")
        click(note.binding.noteCreateBackIv)
        assertTrue(click(dialog.findViewById(R.id.okTv)) is MainActivity)
        // A single note with the same _id and the new text shows that "ok" saved in place.
        assertEquals(listOf("$id|План|Купить хлеб и молоко|Дневник"), notes().map { "${it._id}|${it.noteName}|${it.notesDescription}|${it.notesCategory}" })
        assertEquals(listOf("План/Купить хлеб и молоко"), strip(main))

        note = click(stripRow(main, 0)) as NoteCreateActivity
        // The trash icon opens the same dialog, this time titled with delete_note.
        click(note.binding.noteCreateTrashIv)
        assertEquals(app.getString(R.string.delete_note), dialog.findViewById<TextView>(R.id.dialogDeleteTitle).text.toString())
        assertTrue(click(dialog.findViewById(R.id.okTv)) is MainActivity)
        assertTrue(notes().isEmpty())
        // With the only note gone the strip holds just its "+" row, which strip leaves out, so the
        // list is empty.
        assertEquals(emptyList<String>(), strip(main))
    }

    // Fails when a camera picture handed back through the FileProvider is not shown, not saved to
    // the gallery with the note, or cannot be removed from it.
    @Test
    fun j16_pictureFromCamera() {
        val main = openDiary()
        // Granting these up front means no permission request sits in front of the camera intent.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // Gives ACTION_IMAGE_CAPTURE a handler in the shadow package manager so the intent
        // resolves to an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "com.example.camera.Camera" }
        })
        var note = click(addButton(main)) as NoteCreateActivity
        note.binding.noteCreateHeadEt.setText("Фото")
        click(note.binding.addImageIv)
        click(dialog.findViewById(R.id.takeCameraTv))
        // started skips anything else the screen asked for, such as permission requests, until the
        // capture intent.
        val camera = started(note, MediaStore.ACTION_IMAGE_CAPTURE).intent
        val out = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI's authority is the app's package name, the one served by its
        // FileProvider.
        assertEquals("ru.welbeno.diary", out.authority)
        // Plays the camera's part by writing a JPEG into the URI it was handed.
        app.contentResolver.openOutputStream(out)!!.use { it.write(jpeg()) }
        // The result intent is empty because a camera using EXTRA_OUTPUT hands its picture back
        // through that URI.
        shadowOf(note).receiveResult(camera, Activity.RESULT_OK, Intent())
        settle()
        assertEquals(View.VISIBLE, card(note).visibility)
        assertNotNull(note.binding.notePictureIv.drawable)
        click(note.binding.noteCreatePlusButton)

        val saved = notes().single().imagePath
        // The path is passed as the failure message so a wrong location shows up in the report.
        assertTrue(saved, saved.startsWith("/storage/emulated/0/Pictures/"))
        // The gallery's only image must carry the saved file's name, proving the picture was added
        // to MediaStore.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(File(saved).name, it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)))
        }
        // The camera's temporary file in the app's own Pictures folder, named after the URI's last
        // segment, must be gone after saving.
        assertFalse(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.lastPathSegment!!).exists())

        note = click(stripRow(main, 0)) as NoteCreateActivity
        assertEquals(View.VISIBLE, card(note).visibility)
        click(note.binding.noteEditIv)
        click(note.binding.deletePictureIv)
        assertEquals(View.GONE, card(note).visibility)
        click(note.binding.noteCreatePlusButton)
        // Removing the picture and saving stores an empty path, not a stale one.
        assertEquals("", notes().single().imagePath)
    }

    // Fails when a refused permission does not stop with a message, or when a gallery pick is not
    // turned into a file path by HandlePathOz, shown and saved with the note.
    @Test
    fun j16_galleryPictureAfterPermission() {
        val main = openDiary()
        val note = click(addButton(main)) as NoteCreateActivity
        click(note.binding.addImageIv)
        click(dialog.findViewById(R.id.takeImageTv))
        val request = shadowOf(note).lastRequestedPermission
        // Only read access is asked for when picking from the gallery.
        assertEquals(listOf(READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The test answers the request itself, as the system would, with a refusal.
        note.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals(app.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast())

        // Granting and answering the same request code again lets the flow go on to the picker.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        note.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        val pick = started(note, Intent.ACTION_PICK).intent
        // A real MediaStore row is inserted so the pick returns a content URI with bytes behind
        // it.
        val picture = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "cat.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        })!!
        val bytes = jpeg()
        app.contentResolver.openOutputStream(picture)!!.use { it.write(bytes) }
        shadowOf(note).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        // HandlePathOz answers from a coroutine a little later.
        repeat(20) { if (card(note).visibility != View.VISIBLE) settle() }
        assertEquals(View.VISIBLE, card(note).visibility)
        click(note.binding.noteCreatePlusButton)
        // The saved file must hold exactly the picked bytes, so the content was copied, not only
        // referenced.
        assertTrue(File(notes().single().imagePath).readBytes().contentEquals(bytes))
    }

    // Fails when the tag screen does not search, create (once per name, never empty) or tick tags,
    // or the note does not get the ticked ones as chips and in its data.
    @Test
    fun j17_tagNote() {
        val main = openDiary()
        val note = click(addButton(main)) as NoteCreateActivity
        note.binding.noteCreateHeadEt.setText("Бег")
        val tags = click(note.binding.addTagIV) as AddNewTagActivity
        val search = tags.findViewById<EditText>(R.id.tagEditText)
        val create = tags.findViewById<TextView>(R.id.addTagTv)
        val list = tags.findViewById<RecyclerView>(R.id.tagRv)
        // Pressing create with an empty search adds nothing; the diary keeps its 10 starting
        // categories.
        click(create)
        assertEquals(10, categories().size)
        // Upper-case "СПО" still finds "Спорт", so the search ignores case.
        search.setText("СПО")
        settle()
        assertEquals(listOf("Спорт"), texts(list, R.id.tagNameTv))
        // "спорт" differs from the existing tag only in case and is refused as a duplicate,
        // leaving 10.
        search.setText("спорт")
        click(create)
        assertEquals(10, categories().size)
        search.setText("Работа")
        click(create)
        assertEquals(11, list.adapter!!.itemCount)
        // A newly created tag is marked usable at once.
        assertTrue(category("Работа")!!.isUsable)
        // "Дневник" is clicked twice, ticked then unticked, so only "Спорт" and "Работа" stay, in
        // click order.
        listOf("Спорт", "Работа", "Дневник", "Дневник").forEach { click(row(list, R.id.tagNameTv, it)) }
        click(tags.findViewById(R.id.backIv))
        assertEquals(listOf("Спорт", "Работа"), chips(note))

        val again = click(note.binding.addTagIV) as AddNewTagActivity
        // Reopening the tag screen shows the note's earlier ticks as checked.
        assertTrue(row(again.findViewById(R.id.tagRv), R.id.tagNameTv, "Спорт").findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked)
        click(again.findViewById(R.id.backIv))
        assertEquals(listOf("Спорт", "Работа"), chips(note))
        click(note.binding.noteCreatePlusButton)
        // Tags are stored comma-joined in chip order with no spaces.
        assertEquals("Спорт,Работа", notes().single().notesCategory)
        assertTrue(category("Спорт")!!.isUsable)
        // The ticked-then-unticked "Дневник" ends up not usable.
        assertFalse(category("Дневник")!!.isUsable)
        // The name shows and nothing follows the slash because the note has no description.
        assertEquals(listOf("Бег/"), strip(main))
    }

    // Fails when Settings' note categories cannot be listed, added (not empty) or deleted, or when
    // deleting a used one does not warn with its notes' count and take them along.
    @Test
    fun j18_manageNoteCategories() {
        val main = openDiary()
        writeNote(main, "Утро", "5 км", "Спорт")
        writeNote(main, "Вечер", "3 км", "Спорт")
        main.binding.bottomNavigation.selectedItemId = R.id.settingsItem
        settle()
        // tap rather than click, since this settings row reacts to the finger lifting.
        tap(main.findViewById(R.id.fragmentSettingsNoteCategoryBtn))
        val screen = host.top as NoteCatSettingActivity
        val list = screen.findViewById<RecyclerView>(R.id.filterCategoryRv)
        assertEquals(10, list.adapter!!.itemCount)
        click(screen.findViewById(R.id.plusCategoryIv))
        val save = dialog.findViewById<TextView>(R.id.createTaskTopBtnTv)
        // Save stays disabled while the name field is empty.
        assertFalse(save.isEnabled)
        dialog.findViewById<EditText>(R.id.dialogTaskNameEt).setText("Дом")
        click(save)
        assertEquals(11, list.adapter!!.itemCount)
        assertNotNull(category("Дом"))

        // "Вес" has no notes, so its trash icon deletes it at once without a dialog.
        click(row(list, R.id.noteNameTv, "Вес").findViewById(R.id.trashIv))
        assertNull(category("Вес"))
        assertEquals(10, list.adapter!!.itemCount)

        click(row(list, R.id.noteNameTv, "Спорт").findViewById(R.id.trashIv))
        // "Спорт" carries the two notes written above, so a warning with that count comes first.
        assertEquals("В этой категории создано 2 заметки. Они будут удалены вместе с категорией.", dialog.findViewById<TextView>(R.id.hintTv).text.toString())
        click(dialog.findViewById(R.id.okTv))
        assertNull(category("Спорт"))
        assertTrue(notes().isEmpty())
        // 10 defaults plus "Дом", minus "Вес" and "Спорт", leaves 9.
        assertEquals(9, list.adapter!!.itemCount)
    }

    // Fails when choosing, clearing or accepting categories in the notes filter does not filter the
    // notes statistics (a day left without notes is dropped).
    @Test
    fun j19_filterNotesByCategory() {
        val main = openDiary()
        writeNote(main, "Бег", "5 км", "Спорт", "Дневник")
        writeNote(main, "Таблетка", "утром", "Лекарства")
        writeNote(main, "Просто", "без тегов")
        toYesterday(main)
        writeNote(main, "Зал", "ноги", "Спорт")
        val days = notesStatistics(main)
        // Yesterday's day is listed before today's, and the untagged note appears with its head
        // hidden as "-".
        assertEquals(listOf(listOf("Зал/ноги"), listOf("Бег/5 км", "Таблетка/утром", "-/без тегов")), shown(days))

        var filter = click(main.findViewById(R.id.filterIv)) as NotesFilterActivity
        var list = filter.findViewById<RecyclerView>(R.id.filterCategoryRv)
        // Only the three categories carried by notes are offered, in this order, out of the
        // diary's ten.
        assertEquals(listOf("Дневник", "Лекарства", "Спорт"), texts(list, R.id.itemNoteCategoryTv))
        // Accept stays hidden until at least one category is chosen.
        assertEquals(View.INVISIBLE, filter.findViewById<View>(R.id.filterAcceptBtn).visibility)
        click(row(list, R.id.itemNoteCategoryTv, "Лекарства"))
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.filterAcceptBtn).visibility)
        click(filter.findViewById(R.id.filterAcceptBtn))
        // Yesterday holds no "Лекарства" note, so that whole day is dropped.
        assertEquals(listOf(listOf("Таблетка/утром")), shown(days))

        filter = click(main.findViewById(R.id.filterIv)) as NotesFilterActivity
        list = filter.findViewById(R.id.filterCategoryRv)
        // Cancel clears the earlier choice in the stored category too and hides accept again.
        click(filter.findViewById(R.id.filterCancelBtn))
        assertFalse(category("Лекарства")!!.isSelected)
        assertEquals(View.INVISIBLE, filter.findViewById<View>(R.id.filterAcceptBtn).visibility)
        click(row(list, R.id.itemNoteCategoryTv, "Спорт"))
        click(filter.findViewById(R.id.filterAcceptBtn))
        // "Бег" matches because it also has "Спорт"; the untagged note never matches a filter.
        assertEquals(listOf(listOf("Зал/ноги"), listOf("Бег/5 км")), shown(days))
    }

    // Fails when the notes statistics do not show the empty state, do not list the days with notes
    // grouped by day in date order, or a note does not open from there.
    @Test
    fun j22_notesStatistics() {
        val main = openDiary()
        // No notes exist yet, so the empty state must be visible.
        notesStatistics(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.notesStatisticsEmptyTv).visibility)
        // Notes are written from the today tab, so it is selected again first.
        main.binding.bottomNavigation.selectedItemId = R.id.todayItem
        settle()
        writeNote(main, "Бег", "5 км", "Спорт")
        writeNote(main, "Книга", "глава 3", "Дневник")
        toYesterday(main)
        writeNote(main, "Зал", "ноги", "Спорт")
        val days = notesStatistics(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.notesStatisticsEmptyTv).visibility)
        assertEquals(listOf(listOf("Зал/ноги"), listOf("Бег/5 км", "Книга/глава 3")), shown(days))
        listOf(LocalDate.now().minusDays(1), LocalDate.now()).forEachIndexed { i, date ->
            val label = dayRow(days, i).findViewById<TextView>(R.id.textDate).text.toString()
            // Only the day at the start and the year at the end are checked; the month word
            // between them is left alone.
            assertTrue(label, label.startsWith("${date.dayOfMonth} ") && label.endsWith(" ${date.year}"))
        }
        val notes = dayRow(days, 0).findViewById<RecyclerView>(R.id.noteListRv)
        // Position 0 of the first day row is yesterday's only note, which must open in the note
        // screen.
        val note = click(notes.findViewHolderForAdapterPosition(0)!!.itemView) as NoteCreateActivity
        assertEquals("Зал", note.binding.noteCreateHeadEt.text.toString())
        assertEquals("ноги", note.binding.noteCreateDescriptionEt.text.toString())
    }

    /**
     * A getter, not a stored value, so every helper asks Realm.getDefaultInstance at the moment of
     * its query.
     */
    private val realm: Realm get() = Realm.getDefaultInstance()

    private fun notes() = realm.where(NotesRealm::class.java).findAll()

    /**
     * Categories hang off the single MyDiaryRealm record; !! fails the test if no diary exists.
     */
    private fun categories() = realm.where(MyDiaryRealm::class.java).findFirst()!!.noteCategory

    private fun category(name: String) = categories().firstOrNull { it.name == name }

    private fun page(main: MainActivity): PageTodayFragment {
        val today = main.supportFragmentManager.findFragmentById(R.id.container) as TodayFragment
        // The today tab keeps several day pages as child fragments; the resumed one is the page on
        // screen, and single fails if there is not exactly one.
        return today.childFragmentManager.fragments.filterIsInstance<PageTodayFragment>().single { it.isResumed }
    }

    /**
     * Pager item 6 is taken as yesterday; moving there without animation lets one settle finish
     * the switch.
     */
    private fun toYesterday(main: MainActivity) {
        (main.supportFragmentManager.findFragmentById(R.id.container) as TodayFragment).binding.todayViewPager.setCurrentItem(6, false)
        settle()
    }

    /** The "+" at the end of the day's notes strip. */
    private fun addButton(main: MainActivity): View {
        val strip = page(main).binding.fragmentTodayNotesRv
        // The "+" is the strip's last item, so the strip is scrolled to itemCount - 1 and settled
        // before the view is looked up.
        strip.scrollToPosition(strip.adapter!!.itemCount - 1)
        settle()
        return strip.findViewById(R.id.itemNotesHeadAddBtnIv)
    }

    private fun stripRow(main: MainActivity, i: Int): View {
        val strip = page(main).binding.fragmentTodayNotesRv
        strip.scrollToPosition(i)
        settle()
        // !! fails the test if the row is not laid out after scrolling.
        return strip.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The strip's notes as "name/text", "-" for a hidden name. */
    private fun strip(main: MainActivity): List<String> =
        (0 until page(main).binding.fragmentTodayNotesRv.adapter!!.itemCount - 1).map {
            noteText(stripRow(main, it), R.id.itemNotesHeadTv, R.id.itemNotesDescriptionTv)
        }

    private fun noteText(row: View, headId: Int, textId: Int): String {
        val head = row.findViewById<TextView>(headId)
        // A hidden head becomes "-", so a nameless note with text "a" reads "-/a".
        return (if (head.visibility == View.VISIBLE) head.text else "-").toString() + "/" + row.findViewById<TextView>(textId).text
    }

    /** "+" in the strip, name, text, the tags ticked on the tag screen, save. */
    private fun writeNote(main: MainActivity, name: String, text: String, vararg tags: String) {
        val note = click(addButton(main)) as NoteCreateActivity
        note.binding.noteCreateHeadEt.setText(name)
        note.binding.noteCreateDescriptionEt.setText(text)
        // The tag screen is opened only when tags are given; naming a tag twice would untick it
        // again.
        if (tags.isNotEmpty()) {
            val tagScreen = click(note.binding.addTagIV) as AddNewTagActivity
            tags.forEach { click(row(tagScreen.findViewById(R.id.tagRv), R.id.tagNameTv, it)) }
            click(tagScreen.findViewById(R.id.backIv))
        }
        // Save must return to MainActivity, so a note that fails to save stops the test here.
        assertTrue(click(note.binding.noteCreatePlusButton) is MainActivity)
    }

    private fun chips(note: NoteCreateActivity) =
        (0 until note.binding.chipGroup.childCount).map { (note.binding.chipGroup.getChildAt(it) as TextView).text.toString() }

    /**
     * The picture's parent is the card whose visibility tells whether a picture is attached.
     */
    private fun card(note: NoteCreateActivity) = note.binding.notePictureIv.parent as View

    /** The list's row (scrolled into view) whose text view shows text. */
    private fun row(list: RecyclerView, textId: Int, text: String): View {
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            settle()
            // Rows not laid out are skipped rather than failing; only a full pass without a match
            // throws.
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (row.findViewById<TextView>(textId).text.toString() == text) return row
        }
        throw AssertionError("no row \"$text\"")
    }

    private fun texts(list: RecyclerView, textId: Int): List<String> = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        settle()
        // Unlike row, a missing holder here fails through !!.
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(textId).text.toString()
    }

    private fun notesStatistics(main: MainActivity): RecyclerView {
        main.binding.bottomNavigation.selectedItemId = R.id.statisticsItem
        settle()
        // The notes part of the statistics tab is opened through its title before the days list is
        // returned.
        click(main.findViewById(R.id.notesTitleTv))
        return main.findViewById(R.id.daysRv)
    }

    private fun dayRow(days: RecyclerView, i: Int): View {
        days.scrollToPosition(i)
        settle()
        return days.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Each day's notes as "name/text", days in list order. */
    private fun shown(days: RecyclerView): List<List<String>> = (0 until days.adapter!!.itemCount).map { i ->
        val notes = dayRow(days, i).findViewById<RecyclerView>(R.id.noteListRv)
        (0 until notes.adapter!!.itemCount).map {
            // Inner note rows are read without scrolling, so a note row that is not laid out fails
            // through !!.
            noteText(notes.findViewHolderForAdapterPosition(it)!!.itemView, R.id.itemNotesStatisticsHeadTv, R.id.itemNotesStatisticsDescriptionTv)
        }
    }

    /** Settings' rows act on the finger lifting, not on click. */
    private fun tap(view: View) {
        // Both events share down time t; the lift comes 50 ms later at (1, 1), inside the view.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
    }

    /** What the screen asked the system to start for a result, by action (permission requests skipped). */
    private fun started(activity: Activity, action: String): IntentForResult {
        // Walks the queue of started-for-result intents, discarding those with other actions; an
        // empty queue fails the test.
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("$action not started")
            if (next.intent.action == action) return next
        }
    }

    private fun jpeg(): ByteArray {
        // A 40×30 red bitmap compressed at quality 90 gives a real JPEG that image decoders
        // accept.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }
}
