package ru.welbeno.diary.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.ui.activity.FirstStartActivity
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.fragment.TodayFragment
import ru.welbeno.diary.utils.MySharPref

/** Jobs of the statistics tab's task side: J20 month statistics, J21 a calendar day opens in the today tab. */
class TaskStatisticsTest : AppTest() {
    private lateinit var main: MainActivity
    private val today = LocalDate.now()
    // A day of the month before; its page list (day ± 7) stays inside that month.
    private val lastMonthDay = today.minusMonths(1).withDayOfMonth(10)

    /**
     * openDiary, given more time: on a loaded machine the diary's creation (two async transactions)
     * can outlast one settle, and the launcher is still on top.
     */
    private fun openDiaryWhenCreated(): MainActivity {
        var first = startApp()
        repeat(50) { if (first !is FirstStartActivity) first = settle() }
        first.onBackPressed()
        return settle() as MainActivity
    }

    /** The today tab's middle page, the selected day. */
    private val page: View
        get() = main.supportFragmentManager.findFragmentByTag(TodayFragment.TAG)!!
            .childFragmentManager.findFragmentByTag("f7")!!.requireView()

    private fun addTask(name: String, repeat: Boolean = false, deadlineDays: String = "") {
        click(page.findViewById(R.id.addTaskLl))
        val sheet = dialog
        sheet.findViewById<EditText>(R.id.dialogTaskNameEt).setText(name)
        sheet.findViewById<CompoundButton>(R.id.taskCreateRepeatSwitch).isChecked = repeat
        if (deadlineDays.isNotEmpty()) {
            sheet.findViewById<CompoundButton>(R.id.completeTaskSwitch).isChecked = true
            sheet.findViewById<EditText>(R.id.taskDeadLineEt).setText(deadlineDays)
        }
        click(sheet.findViewById(R.id.dialogCreateTaskButton))
    }

    private fun complete(name: String) {
        val rv = page.findViewById<RecyclerView>(R.id.fragmentTodayTaskRv)
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 2000)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemTaskHeadTv).text == name }
        click(row.findViewById(R.id.itemTaskViewForClick))
    }

    /** The diary's days: in the month before, Gym (repeats for 3 days) done on its first day with Swim; this month Run (repeats), Read done, Walk. */
    private fun makeTwoMonths() {
        main = openDiaryWhenCreated()
        // As if the diary had been started in the month before.
        MySharPref.setStartDiaryMonth(app, lastMonthDay.withDayOfMonth(1).toString())
        main.viewModel.setPageList(lastMonthDay)
        settle()
        addTask("Gym", repeat = true, deadlineDays = "3")
        addTask("Swim")
        complete("Gym")
        complete("Swim")
        main.viewModel.setPageList(today)
        settle()
        addTask("Run", repeat = true)
        addTask("Read")
        addTask("Walk")
        complete("Read")
    }

    private fun openStatistics() {
        main.binding.bottomNavigation.selectedItemId = R.id.statisticsItem
        settle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = main.findViewById<View>(id).isShown

    private fun dayCell(root: View, day: Int): View? {
        if (!root.isShown) return null
        if (root.id == R.id.dayCl && root.findViewById<TextView>(R.id.calendarDayText).text == day.toString()) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) dayCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    private fun dayCell(day: Int) = dayCell(main.findViewById(R.id.calendarView), day)!!

    /** The dot's drawable of a day cell, 0 when it has none. */
    private fun dot(day: Int): Int = dayCell(day).findViewById<View>(R.id.circleView).let {
        if (it.visibility == View.VISIBLE) shadowOf(it.background).createdFromResId else 0
    }

    /** How many of the diary's days up to today fall in date's month. */
    private fun daysInMonth(date: LocalDate) = Realm.getDefaultInstance().where(DayRealm::class.java).findAll()
        .map { LocalDate.parse(it.date) }.count { it.month == date.month && it.year == date.year && !it.isAfter(today) }

    private fun repeatRows(): List<String> {
        val rv = main.findViewById<RecyclerView>(R.id.statisticsRv)
        return (0 until rv.childCount).map {
            rv.getChildAt(it).findViewById<TextView>(R.id.taskName).text.toString() + " " +
                    rv.getChildAt(it).findViewById<TextView>(R.id.completeCount).text
        }
    }

    // Fails when the month statistics, the day marks or the month scroll (recompute, no future month) break.
    @Test
    fun j20_taskStatisticsByMonth() {
        makeTwoMonths()
        openStatistics()
        // This month: Run, Read (done), Walk on today.
        assertEquals(listOf("0", "1", "33%", (1 / daysInMonth(today)).toString()),
            listOf(text(R.id.perfectDay), text(R.id.totalDone), text(R.id.oftenComplete), text(R.id.onAveragePerDay)))
        assertEquals(listOf("Run 0%"), repeatRows())
        assertEquals(R.drawable.shape_day_orange, dot(today.dayOfMonth))
        assertFalse(shown(R.id.calendarArrowRight))

        click(main.findViewById(R.id.calendarArrowLeft))
        // Month before: Gym and Swim done on the 10th, Gym open on the 11th and 12th.
        assertEquals(listOf("1", "2", "50%", (2 / daysInMonth(lastMonthDay)).toString()),
            listOf(text(R.id.perfectDay), text(R.id.totalDone), text(R.id.oftenComplete), text(R.id.onAveragePerDay)))
        assertEquals(listOf("Gym 33%"), repeatRows())
        assertEquals(listOf(R.drawable.shape_day_green, R.drawable.shape_day_red, 0), listOf(dot(10), dot(11), dot(13)))
        assertFalse(shown(R.id.calendarArrowLeft))
        assertFalse(shown(R.id.noStatisticsMonthTv))
    }

    // Fails when a month without tasks shows figures instead of the no-data message.
    @Test
    fun monthWithoutTasks_showsNoStatistics() {
        main = openDiaryWhenCreated()
        openStatistics()
        assertEquals(listOf(true, false, false, false),
            listOf(shown(R.id.noStatisticsMonthTv), shown(R.id.linear1), shown(R.id.totalDone), shown(R.id.regularTaskStatistics)))
    }

    // Fails when tapping a past day in the statistics calendar does not open it in the today tab, or a future day does.
    @Test
    fun j21_dayTapOpensToday() {
        makeTwoMonths()
        openStatistics()
        if (today.plusDays(1).month == today.month) {
            assertFalse(dayCell(today.dayOfMonth + 1).performClick())
            assertEquals(R.id.statisticsItem, main.binding.bottomNavigation.selectedItemId)
        }
        click(main.findViewById(R.id.calendarArrowLeft))
        click(dayCell(10))
        assertEquals(R.id.todayItem, main.binding.bottomNavigation.selectedItemId)
        assertEquals(lastMonthDay, main.viewModel.dateList.value!![7])
        // That day's page: its heading and its two done tasks.
        assertEquals(listOf("10", "2"), listOf(page.findViewById<TextView>(R.id.fragmentTodayHeadTv).text.split(" ")[0],
            page.findViewById<TextView>(R.id.fragmentTodayCompleteCountTv).text.toString()))
    }
}
