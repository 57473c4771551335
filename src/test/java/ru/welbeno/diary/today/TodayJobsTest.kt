package ru.welbeno.diary.today

import android.app.AlarmManager
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.fragment.PageTodayFragment
import ru.welbeno.diary.ui.fragment.TodayFragment
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.MySharPref
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Locale

/** The today tab's jobs J5-J13 and J36, each run from the app's start. */
class TodayJobsTest : AppTest() {

    private lateinit var main: MainActivity
    private val today: LocalDate = LocalDate.now()

    // J5: the pager of days, its edge reload, the page shown for each date.
    @Test
    fun j5_browseDays() {
        main = openDiary()
        assertEquals(today.minusDays(7)..today.plusDays(7), dates())
        assertEquals("Сегодня", head())
        swipe(1)
        assertEquals("Вчера", head())
        assertEquals(today.minusDays(7), dates().start) // not at the edge: no reload
        repeat(6) { swipe(1) }
        // the edge date is now the middle of a new window, and its days exist
        assertEquals(today.minusDays(14)..today, dates())
        assertEquals(7, pager().currentItem)
        assertEquals(dayTitle(today.minusDays(7)), head())
        assertTrue(day(today.minusDays(14)) != null)
        repeat(7) { swipe(-1) }
        assertEquals(today.minusDays(7)..today.plusDays(7), dates())
        assertEquals("Сегодня", head())
    }

    // J6: heading, progress, done count in Russian plural forms, open and done tasks, notes strip, confetti.
    @Test
    fun j6_viewDay() {
        main = openDiary()
        assertEquals(View.VISIBLE, page().binding.noTaskNoticeTv.visibility)
        createTask("Бег", count = 3)
        createTask("Чтение")
        createTask("Вода")
        dialog.dismiss() // the premium offer of the third task
        assertEquals("Выполнено 0 задач", doneText())
        tap("Чтение")
        assertEquals(1, page().binding.todayFragmentKonfettiView.getActiveSystems().size) // first completion
        assertEquals(listOf("Бег", "Вода"), openNames())
        assertEquals("Выполнена 1 задача", doneText())
        assertEquals("33", page().binding.fragmentTodayProgressPercentTv.text.toString())
        tap("Бег") // 1 of 3 adds a third of a task's share
        assertEquals("44", page().binding.fragmentTodayProgressPercentTv.text.toString())
        tap("Вода")
        assertEquals("Выполнено 2 задачи", doneText())
        click(page().binding.completeTaskShowRv)
        assertEquals(listOf("Вода", "Чтение"), names(page().binding.recyclerViewCompleteTask))
        tap("Бег"); tap("Бег")
        assertEquals("100", page().binding.fragmentTodayProgressPercentTv.text.toString())
        assertEquals("Все задачи на сегодня выполнены!", page().binding.allCompleteTV.text.toString())
        assertEquals(View.VISIBLE, page().binding.allCompleteTV.visibility)
        // the day's notes strip shows the day's notes beside its "+"
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            day(today)!!.noteList.add(NotesRealm(1, today.toString(), "Работа", "Отчёт", "сдать в пятницу"))
            day(today)!!.noteList.add(NotesRealm(2, today.toString(), "Дом", "Покупки", "хлеб"))
        }
        reopenToday()
        val strip = page().binding.fragmentTodayNotesRv
        assertEquals(3, strip.childCount)
        assertEquals(setOf("сдать в пятницу", "хлеб"), texts(strip, R.id.itemNotesDescriptionTv).toSet())
    }

    // J7: the page's calendar opens, and a picked date becomes the page shown.
    @Test
    fun j7_pickDate() {
        main = openDiary()
        click(page().binding.showCalendarView)
        assertEquals(View.VISIBLE, page().binding.fragmentTodayCalendarLl.visibility)
        click(page().binding.showCalendarView) // closing it again changes nothing
        idle(300)
        assertEquals(View.GONE, page().binding.fragmentTodayCalendarLl.visibility)
        assertEquals("Сегодня", head())
        for (picked in listOf(today.withDayOfMonth(if (today.dayOfMonth > 15) 3 else 25), today.plusMonths(1).withDayOfMonth(10))) {
            click(page().binding.showCalendarView)
            val calendar = page().binding.calendarView
            if (picked.month != today.month) click(visible(calendar, R.id.calendarArrowRight).first())
            click(visible(calendar, R.id.calendarDayText).first { (it as TextView).text == picked.dayOfMonth.toString() }.parent as View)
            idle(300)
            assertEquals(picked.minusDays(7)..picked.plusDays(7), dates())
            assertEquals(dayTitle(picked), head())
            assertEquals(View.GONE, page().binding.fragmentTodayCalendarLl.visibility)
        }
    }

    // J8: the create-task sheet: empty name refused, one-off with count, repeating weekdays with
    // reminders (alarms), premium offer after the third task of the day only.
    @Test
    fun j8_createTask() {
        main = openDiary()
        click(page().binding.addTaskLl)
        val sheet = dialog
        val name = sheet.findViewById<EditText>(R.id.dialogTaskNameEt)
        name.setText("x"); name.setText("")
        assertFalse(sheet.findViewById<View>(R.id.createTaskTopBtnTv).isEnabled)
        assertFalse(sheet.findViewById<View>(R.id.dialogCreateTaskButton).isEnabled)
        sheet.dismiss()
        assertTrue(templates().isEmpty() && day(today)!!.taskList.isEmpty())

        createTask("Бег", count = 3)
        val days = setOf(today.dayOfWeek, today.plusDays(2).dayOfWeek)
        createTask("Зарядка", weekdays = days, times = listOf("08:00", "21:30"))
        assertFalse(dialog.isShowing) // no offer after the second
        createTask("Вода")
        val premium = dialog
        assertTrue(premium.isShowing && premium.findViewById<View>(R.id.imageView) != null)
        premium.dismiss()
        createTask("Сон")
        assertFalse(dialog.isShowing) // no offer after the fourth

        assertEquals(listOf("Бег", "Зарядка", "Вода", "Сон"), openNames())
        val run = day(today)!!.taskList.first { it.taskName == "Бег" }
        assertEquals(3, run.taskQuantityTarget)
        assertEquals(listOf("Зарядка"), templates().map { it.taskName })
        for (i in 1L..7L) {
            val d = today.plusDays(i)
            assertEquals(d.toString(), d.dayOfWeek in days, "Зарядка" in names(d))
        }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.map { it.triggerAtMs }.toSet()
        val wanted = (0L..7L).map { today.plusDays(it) }.filter { it.dayOfWeek in days }
            .flatMap { d -> listOf(d.atTime(8, 0), d.atTime(21, 30)) }
            .filter { it.isAfter(LocalDateTime.now()) }.map { it.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        assertTrue(wanted.isNotEmpty() && alarms.containsAll(wanted))
    }

    // J8's repeat rule: days made later (by browsing) get a repeating task only on its weekdays
    // and inside its days to complete.
    @Test
    fun repeatingTask_laterDaysFollowWeekdaysAndDaysToComplete() {
        main = openDiary()
        val weekdays = setOf(today.plusDays(8).dayOfWeek, today.plusDays(10).dayOfWeek)
        createTask("Йога", weekdays = weekdays)
        createTask("Курс", weekdays = DayOfWeek.values().toSet(), deadline = 3)
        assertEquals(listOf(true, true, true, false), (0L..3L).map { "Курс" in names(today.plusDays(it)) })
        repeat(7) { swipe(-1) } // the right edge: days up to a fortnight ahead are made
        for (i in 8L..14L) {
            val d = today.plusDays(i)
            assertEquals(d.toString(), d.dayOfWeek in weekdays, "Йога" in names(d))
            assertFalse("Курс" in names(d))
        }
    }

    // J9: edit from the popup: name, repeat days, count target, reminder; an empty name can't be
    // saved; back to a one-off, and its last reminder deleted, no reminder stays set.
    @Test
    fun j9_editTask() {
        main = openDiary()
        createTask("Зарядка", weekdays = DayOfWeek.values().toSet())
        createTask("Чтение")
        menu("Зарядка", R.id.edit)
        val sheet = dialog
        val name = sheet.findViewById<EditText>(R.id.dialogTaskNameEt)
        assertEquals("Зарядка", name.text.toString())
        name.setText("")
        assertFalse(sheet.findViewById<View>(R.id.dialogCreateTaskButton).isEnabled)
        name.setText("Зарядка утром")
        sheet.findViewById<EditText>(R.id.dialogCountEt).setText("2")
        setWeekdays(sheet, setOf(today.dayOfWeek))
        addReminder(sheet, "23:59")
        click(sheet.findViewById(R.id.dialogCreateTaskButton))

        assertEquals(listOf("Зарядка утром", "Чтение"), openNames())
        val task = day(today)!!.taskList.first { it.taskId == templates().single().taskId }
        assertEquals("Зарядка утром", task.taskName)
        assertEquals(2, task.taskQuantityTarget)
        assertEquals("23:59", task.taskRemindersTime)
        assertEquals(listOf(today.dayOfWeek.value.toLong()), templates().single().taskRepeatList.toList())
        for (i in 1L..6L) assertTrue(names(today.plusDays(i)).isEmpty())
        assertEquals(listOf("Зарядка утром"), names(today.plusDays(7)))
        assertEquals(listOf(today, today.plusDays(7)), reminderDays())

        // A one-off again: the later copy goes, and its reminder with it.
        menu("Зарядка утром", R.id.edit)
        val oneOff = dialog
        oneOff.findViewById<View>(R.id.taskCreateRepeatSwitch).performClick()
        click(oneOff.findViewById(R.id.dialogCreateTaskButton))
        assertTrue(names(today.plusDays(7)).isEmpty())
        assertEquals(listOf(today), reminderDays())

        // Its only reminder deleted: saved without reminders.
        menu("Зарядка утром", R.id.edit)
        val noReminder = dialog
        noReminder.findViewById<ViewGroup>(R.id.notificationRv).getChildAt(0).findViewById<View>(R.id.timeTv).performLongClick()
        click(dialog.findViewById(R.id.okTv))
        click(noReminder.findViewById(R.id.dialogCreateTaskButton))
        assertFalse(task("Зарядка утром").taskReminders)
        assertTrue(reminderDays().isEmpty())
    }

    /** The days of the 23:59 reminder alarms set. */
    private fun reminderDays() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .map { Instant.ofEpochMilli(it.triggerAtMs).atZone(ZoneId.systemDefault()).toLocalDateTime() }
        .filter { it.toLocalTime() == LocalTime.of(23, 59) }.map { it.toLocalDate() }.sorted()

    // J10: a tap counts up, completes at the target, and a completed task can be undone.
    @Test
    fun j10_tapTask() {
        main = openDiary()
        createTask("Вода", count = 2)
        createTask("Чтение")
        click(page().binding.completeTaskShowRv) // nothing done yet: the done list stays shut
        assertEquals(View.GONE, page().binding.recyclerViewCompleteTask.visibility)
        tap("Вода")
        assertEquals("1", row("Вода").findViewById<TextView>(R.id.itemTaskQuantityTv).text.toString())
        assertEquals(1, task("Вода").taskQuantityNow)
        tap("Вода")
        assertTrue(task("Вода").isComplete)
        tap("Чтение")
        assertTrue(openNames().isEmpty())
        click(page().binding.completeTaskShowRv)
        val done = page().binding.recyclerViewCompleteTask
        assertEquals(listOf("Чтение", "Вода"), names(done))
        click(done.getChildAt(names(done).indexOf("Вода")).findViewById(R.id.itemTaskViewForClick))
        assertFalse(task("Вода").isComplete)
        assertEquals(0, task("Вода").taskQuantityNow)
        assertEquals(listOf("Вода"), openNames())
        assertEquals("Выполнена 1 задача", doneText())
    }

    // J11: delete today only (popup), delete all repeats (task sheet), and cancel keeps the task.
    @Test
    fun j11_deleteTask() {
        main = openDiary()
        createTask("Зарядка", weekdays = DayOfWeek.values().toSet())
        createTask("Вода")
        menu("Вода", R.id.deleteToday)
        click(dialog.findViewById(R.id.cancelTv))
        assertEquals(listOf("Зарядка", "Вода"), names(today))
        menu("Вода", R.id.deleteToday)
        assertEquals("Задача будет удалена только в этот день.", dialog.findViewById<TextView>(R.id.hintTv).text.toString())
        click(dialog.findViewById(R.id.okTv))
        menu("Зарядка", R.id.deleteToday)
        click(dialog.findViewById(R.id.okTv))
        assertTrue(openNames().isEmpty() && names(today).isEmpty())
        assertEquals(listOf("Зарядка"), names(today.plusDays(1)))

        swipe(-1) // tomorrow
        menu("Зарядка", R.id.edit)
        val sheet = dialog
        click(sheet.findViewById(R.id.dialogDeleteTaskTv))
        assertEquals("Задача будет удалена во все дни.", dialog.findViewById<TextView>(R.id.hintTv).text.toString())
        click(dialog.findViewById(R.id.okTv))
        assertFalse(sheet.isShowing)
        assertTrue(templates().isEmpty())
        for (i in 1L..7L) assertTrue(names(today.plusDays(i)).isEmpty())
        assertTrue(openNames().isEmpty())
    }

    // J12: a one-off task moves to tomorrow; a repeating one offers no move.
    @Test
    fun j12_moveToTomorrow() {
        main = openDiary()
        createTask("Письмо")
        createTask("Звонок")
        createTask("Зарядка", weekdays = DayOfWeek.values().toSet())
        click(row("Зарядка").findViewById(R.id.itemTaskMoreIv))
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.transfer).isVisible)
        menu("Письмо", R.id.transfer)
        assertEquals(listOf("Звонок", "Зарядка"), openNames())
        assertEquals(listOf("Зарядка", "Письмо"), names(today.plusDays(1)))
        swipe(-1)
        assertEquals("Завтра", head())
        assertEquals(listOf("Зарядка", "Письмо"), openNames())
    }

    // J13: dragging a task reorders the day, and the order stays after the page is made again.
    @Test
    fun j13_reorderTasks() {
        main = openDiary()
        createTask("A")
        createTask("B")
        createTask("C")
        drag(0, 1)
        assertEquals(listOf("B", "A", "C"), names(today))
        reopenToday()
        assertEquals(listOf("B", "A", "C"), openNames())
    }

    // J36: the new-widget notice shows once, only for premium with an open task.
    @Test
    fun j36_newWidgetNotice() {
        main = openDiary()
        createTask("A")
        createTask("B")
        createTask("C")
        val premium = dialog
        reopenToday()
        assertSame(premium, dialog) // not premium: no notice
        repeat(20) { premium.findViewById<View>(R.id.imageView).performClick() } // the offer's hidden unlock
        premium.dismiss()
        assertTrue(MySharPref.getBoolean(app, "IS_PREMIUM"))
        reopenToday()
        val notice = dialog
        assertTrue(notice.isShowing && notice.findViewById<View>(R.id.ok) != null)
        click(notice.findViewById(R.id.ok))
        reopenToday()
        assertSame(notice, dialog)
    }

    // ---- helpers: the user's steps and what the screen and the data show

    private fun todayFragment() = main.supportFragmentManager.fragments.filterIsInstance<TodayFragment>().single()
    private fun pager() = todayFragment().binding.todayViewPager
    private fun page() = todayFragment().childFragmentManager.findFragmentByTag("f${pager().currentItem}") as PageTodayFragment
    private fun dates() = main.viewModel.dateList.value!!.let { it.first()..it.last() }
    private fun head() = page().binding.fragmentTodayHeadTv.text.toString()
    private fun doneText() = page().binding.run {
        "${fragmentTodayCompleteTv.text}${fragmentTodayCompleteCountTv.text}${fragmentTodayTaskTv.text}"
    }
    private fun dayTitle(d: LocalDate) = "${d.dayOfMonth} ${DateConverter.intToMonthName(app, d.monthValue)}"

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /** One swipe: 1 to the day before, -1 to the day after. */
    private fun swipe(direction: Int) {
        val vp = pager()
        vp.beginFakeDrag()
        vp.fakeDragBy(direction * vp.width * 0.6f)
        vp.endFakeDrag()
        idle(1000)
    }

    /** Another tab and back: the today tab and its pages are made again. */
    private fun reopenToday() {
        main.binding.bottomNavigation.selectedItemId = R.id.listItem
        settle()
        main.binding.bottomNavigation.selectedItemId = R.id.todayItem
        settle()
    }

    private fun createTask(name: String, count: Int = 0, weekdays: Set<DayOfWeek>? = null, deadline: Int = 0, times: List<String> = emptyList()) {
        click(page().binding.addTaskLl)
        val sheet = dialog
        sheet.findViewById<EditText>(R.id.dialogTaskNameEt).setText(name)
        click(sheet.findViewById(R.id.dialogShowOptionsView))
        if (count > 0) sheet.findViewById<EditText>(R.id.dialogCountEt).setText("$count")
        if (weekdays != null) setWeekdays(sheet, weekdays)
        if (deadline > 0) {
            sheet.findViewById<View>(R.id.completeTaskSwitch).performClick()
            sheet.findViewById<EditText>(R.id.taskDeadLineEt).setText("$deadline")
        }
        for (t in times) addReminder(sheet, t)
        click(sheet.findViewById(R.id.dialogCreateTaskButton))
    }

    /** Repeat on, and the weekday cells (starting at the locale's first day) ticked as given. */
    private fun setWeekdays(sheet: Dialog, days: Set<DayOfWeek>) {
        val repeat = sheet.findViewById<SwitchCompat>(R.id.taskCreateRepeatSwitch)
        if (!repeat.isChecked) repeat.performClick()
        settle()
        val cells = sheet.findViewById<ViewGroup>(R.id.dialogRv)
        val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // tick the wanted days first, so repeat never turns off on the way
        for (pass in listOf(true, false)) for (i in 0 until 7) {
            val cell = cells.getChildAt(i)
            val ticked = cell.findViewById<View>(R.id.itemDayOfWeekCheckIv).visibility == View.VISIBLE
            val wanted = first.plus(i.toLong()) in days
            if (wanted == pass && ticked != wanted) click(cell.findViewById(R.id.itemDayOfWeekTv))
        }
    }

    private fun addReminder(sheet: Dialog, time: String) {
        click(sheet.findViewById(R.id.dialogAddNotificationLl))
        val picker = dialog as TimePickerDialog
        picker.updateTime(time.take(2).toInt(), time.takeLast(2).toInt())
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun row(name: String): View {
        val rv = page().binding.fragmentTodayTaskRv
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.itemTaskHeadTv).text == name }
    }

    private fun tap(name: String) {
        click(row(name).findViewById(R.id.itemTaskViewForClick))
        idle(600)
    }

    private fun menu(name: String, item: Int) {
        click(row(name).findViewById(R.id.itemTaskMoreIv))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        settle()
    }

    /** A long press on row `from`, moved down over row `to`, and let go. */
    private fun drag(from: Int, to: Int) {
        val rv = page().binding.fragmentTodayTaskRv
        val row = rv.getChildAt(from)
        val x = row.width / 2f
        val start = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, start, 0))
        idle(1000)
        val steps = (to - from) * 10
        var y = start
        repeat(steps) {
            y += row.height / 8f
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            idle(20)
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle(500)
    }

    private fun openNames() = names(page().binding.fragmentTodayTaskRv)
    private fun names(rv: ViewGroup) = texts(rv, R.id.itemTaskHeadTv)
    private fun texts(rv: ViewGroup, id: Int) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private fun visible(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun day(d: LocalDate): DayRealm? = Realm.getDefaultInstance().where(DayRealm::class.java).equalTo("date", d.toString()).findFirst()
    private fun names(d: LocalDate) = day(d)?.taskList?.map { it.taskName } ?: emptyList()
    private fun task(name: String) = day(today)!!.taskList.first { it.taskName == name }
    private fun templates() = Realm.getDefaultInstance().where(MyDiaryRealm::class.java).findFirst()!!.taskList.toList()
}
