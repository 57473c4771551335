/*
 * Shows a statistics screen with two modes: a month calendar with task completion figures and
 * repeating-task statistics, and a list of days with notes filtered by the selected categories.
 * Data comes from RealmDataHelper callbacks. setRv loads the days up to today and then binds the
 * calendar, whose month-scroll callback rebuilds that month's day list, repeating tasks and
 * figures. onResume reloads the note days and selected categories, then filters them into the note
 * adapter. View changes from callbacks and the worker thread go through a main-looper handler, and
 * the host must be MainActivity because it is cast directly.
 */
package ru.welbeno.diary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import java.time.LocalDate
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.FragmentStatisticsBinding
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.activity.NotesFilterActivity
import ru.welbeno.diary.ui.adapter.StatisticsDayNoteAdapter
import ru.welbeno.diary.ui.adapter.TaskStatisticsAdapter
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.calendar.MyCalendar
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.getPx2dp
import ru.welbeno.diary.utils.myinterfaces.GetArrayListDayRealm
import ru.welbeno.diary.utils.myinterfaces.GetArrayListString
import ru.welbeno.diary.utils.myinterfaces.GetDayList
import ru.welbeno.diary.utils.myinterfaces.OnDayClick
import ru.welbeno.diary.utils.myinterfaces.OnMonthLoaded
import ru.welbeno.diary.utils.myinterfaces.OnMonthScroll

class StatisticsFragment : Fragment() {
    /**
     * Categories selected for the note filter; an empty list means no filtering. updateDaysList
     * replaces this list as a whole.
     */
    internal var categoryList = ArrayList<String>()
    private lateinit var b: FragmentStatisticsBinding
    private lateinit var taskStatisticsAdapter: TaskStatisticsAdapter
    private lateinit var noteRvAdapter: StatisticsDayNoteAdapter
    /**
     * Set in setRv's callback before setCalendar runs, and read by updateTaskRepeatAdapter, so no
     * month scroll can be handled before it is filled.
     */
    private lateinit var dayListBeforeDay: ArrayList<DayRealm>
    private var dayListOfSelectedMonth = ArrayList<DayRealm>()
    /**
     * Header offset in pixels, kept between 0 and getDp2px(60).
     */
    var scrollY = 0
    /**
     * Top padding of the notes list, kept between getDp2px(45) and getDp2px(116). It moves
     * opposite to the scroll, so the list grows as the header slides away.
     */
    var myPaddingTop = getDp2px(116)
    /**
     * Stays 0 until the bottom navigation has been laid out and its height is copied here.
     */
    var myPaddingBottom = 0
    private var taskRepeatList = RealmList<TaskRealm>()
    /**
     * True when the shown month has no tasks at all; setStatisticsVisibility reads it to pick
     * between the figures and the no-statistics text.
     */
    private var noStatisticsForMonth = false
    /**
     * Moves view updates onto the main thread. setStatistics runs on a worker thread and relies on
     * this.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * End bound of the shown month: its last day, or today for the current month.
     */
    private var selectedDay = LocalDate.now()
    private var dayListForNote = ArrayList<DayRealm>()
    /**
     * The same instance is handed to the note adapter. filterDayList clears and refills it and
     * never reassigns it.
     */
    private var dayListFiltered = ArrayList<DayRealm>()
    /**
     * Example in units where getDp2px(60) is 60: dy 50 gives scrollY 50, header y -50 and top
     * padding 66; a further dy 50 clamps scrollY to 60 and the padding to 45.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            // Limits are compared after getPx2dp and reset through getDp2px.
            if (getPx2dp(scrollY) > 60) scrollY = getDp2px(60)
            else if (scrollY < 0) scrollY = 0
            b.headCl.y = -scrollY.toFloat()

            myPaddingTop -= dy
            if (getPx2dp(myPaddingTop) < 45) myPaddingTop = getDp2px(45)
            else if (getPx2dp(myPaddingTop) > 116) myPaddingTop = getDp2px(116)
            // Bottom padding is reapplied each time so the last items stay clear of the bottom
            // navigation.
            b.daysRv.setPadding(0, myPaddingTop, 0, myPaddingBottom)

            L.d(
                "myLog  dy = " + dy + ", scrollY = " + scrollY +
                        ", scrolly.px2dp = " + getPx2dp(scrollY) +
                        "  myPaddingTop = " + myPaddingTop +
                        ", myPaddingTop.px2dp = " + getPx2dp(myPaddingTop) + " "
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and passes no container, so the view is not
        // attached here.
        b = FragmentStatisticsBinding.inflate(layoutInflater)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = (activity as MainActivity).binding
        // Posted so the height is read after layout; read directly, it could still be 0.
        binding.bottomNavigation.post {
            myPaddingBottom = binding.bottomNavigation.height
            b.statisticsScrollView.setPadding(0, 0, 0, myPaddingBottom)
        }
    }

    /**
     * The progress bar stays visible until the calendar's loadEnd callback or a switch to notes
     * mode hides it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setOnClickListener()
        b.calendarPb.visibility = View.VISIBLE
        setRv()
        setNoteRv()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so categories changed in NotesFilterActivity are applied when
        // returning from it.
        updateDaysList()
    }

    companion object {
        val TAG: String = StatisticsFragment::class.java.simpleName
        fun newInstance() = StatisticsFragment()
    }

    private fun setOnClickListener() {
        b.tasksTitleTv.setOnClickListener { showTaskStatistics(true) }
        b.notesTitleTv.setOnClickListener { showTaskStatistics(false) }
        b.filterIv.setOnClickListener {
            val intent = Intent(context, NotesFilterActivity::class.java)
            requireContext().startActivity(intent)
        }
    }

    private fun setNoteRv() {
        noteRvAdapter =
            StatisticsDayNoteAdapter(requireContext(), dayListFiltered)
        L.d("myLog setNoteAdapter categoryList " + categoryList)
        val manager = LinearLayoutManager(requireContext()).apply {
            // With reverseLayout and stackFromEnd together, the first list item sits at the
            // bottom.
            reverseLayout = true
            stackFromEnd = true
            isSmoothScrollbarEnabled = false
        }
        b.daysRv.apply {
            layoutManager = manager
            adapter = noteRvAdapter
            // Added once here; showTaskStatistics only resets the values this listener
            // accumulates.
            addOnScrollListener(scrollListener)
        }
    }


    /**
     * A day with matching notes becomes a new DayRealm holding only those notes, and days with no
     * match are dropped. Example: notesCategory " work,home " trims and splits to [work, home],
     * and filter [Hom] keeps the note because matching is a case-insensitive substring test. A
     * note is kept if any one filter category matches.
     */
    private fun filterDayList() {
        L.d("myLog filterDayList 1 FUN")
        dayListFiltered.clear()
        if (categoryList.isNotEmpty()) {
            L.d("categoryList = " + categoryList)
            var i = 0
            for (day in dayListForNote) {
                val dayRealm = DayRealm(day.date)
                // Acts as a flag: it becomes 1 once any note of this day is kept.
                i = 0
                for (note in day.noteList) {
                    L.d("day = " + day.date + " note = " + note)
                    val listCategory =
                        note.notesCategory.trim().splitToSequence(',')
                            .filter { it.isNotEmpty() }.toList()
                    L.d("listCategory = " + listCategory)
                    L.d("listCategory = " + note.notesCategory)

                    var containsFilterCategory = false
                    for (cat in categoryList) {
                        L.d("cat = " + cat)
                        containsFilterCategory =
                            listCategory.any { it.contains(cat, true) }
                        L.d("cat listCategory contains = $containsFilterCategory")
                        if (containsFilterCategory) break
                    }
                    L.d("containsFilterCategory = $containsFilterCategory")
                    if (containsFilterCategory) {
                        dayRealm.noteList.add(note)
                        i = 1
                    }
                }
                if (i != 0) dayListFiltered.add(dayRealm)
            }
        } else {
            // With no filter, the original DayRealm objects are shown unchanged.
            dayListFiltered.addAll(dayListForNote)
        }
        L.d("myLog filterDayList END FUN")
    }

    private fun updateNoteAdapter() {
        L.d("myLog updateAdapter START FUN")
        L.d("myLog taskRepeatList $categoryList")
        b.filterIv.setImageResource(if (categoryList.isEmpty()) R.drawable.ic_filter else R.drawable.ic_filter_notification)
        // The empty placeholders appear only while the notes list is the visible mode.
        b.notesStatisticsEmptyIv.visibility = if (dayListFiltered.isEmpty() && b.daysRv.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        b.notesStatisticsEmptyTv.visibility = if (dayListFiltered.isNotEmpty() || b.daysRv.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        noteRvAdapter.updateList(dayListFiltered)
        L.d("myLog updateAdapter END FUN")
    }

    private fun updateDaysList() {
        // The day list arrives first, then the categories are queried, so the filter always runs
        // on both freshly loaded values. The handler moves the assignment and the second query
        // onto the main thread.
        RealmDataHelper().getDayListForNoteStatistics(object :
            GetArrayListDayRealm {
            override fun getArrayListDayRealm(list: ArrayList<DayRealm>) {
                handler.post {
                    dayListForNote = list
                    RealmDataHelper().getArrayStringSelectedCategory(object : GetArrayListString {
                        override fun getArrayList(_list: ArrayList<String>) {
                            categoryList = _list
                            filterDayList()
                            updateNoteAdapter()
                        }
                    })
                }
            }
        })
    }

    private fun setRv() {
        RealmDataHelper().getDayListBeforeDay(
            LocalDate.now(),
            true,
            object : GetDayList {
                override fun getDayList(dayList: ArrayList<DayRealm>) {
                    dayListBeforeDay = dayList
                    // The adapter starts with the current, possibly empty, month lists, which
                    // updateAdapter replaces later.
                    taskStatisticsAdapter =
                        TaskStatisticsAdapter(requireContext(), taskRepeatList, dayListOfSelectedMonth)
                    handler.post {
                        b.statisticsRv.apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            adapter = taskStatisticsAdapter
                        }
                        // Called only after the adapter is attached, because the month-scroll
                        // callback calls taskStatisticsAdapter.updateAdapter.
                        setCalendar()
                    }
                }
            })
    }

    /**
     * Example: day A has 3 tasks, all done, and day B has 2 tasks with 1 done. That gives 1
     * perfect day, 4 done of 5, 80%, and 4 / 2 = 2 per day by integer division. Days without tasks
     * count toward the average but are never perfect.
     */
    private fun setStatistics(dayList: ArrayList<DayRealm>) {
        // Locals, so runs started by quick month scrolls do not count into each other's figures.
        var perfectDay = 0
        var totalDone = 0
        var oftenComplete = 0
        var onAveragePerDay = 0
        var totalTask = 0
        if (dayList.isNotEmpty()) {
            for (day in dayList) {
                val dayAllTask = day.taskList.size
                var dayTaskDone = 0
                for (task in day.taskList) {
                    totalTask++
                    if (task.isComplete) {
                        dayTaskDone++
                        totalDone++
                    }
                }
                if (dayAllTask != 0 && dayTaskDone == dayAllTask) perfectDay++
            }
            // When the days hold no tasks, 0.0 / 0 is NaN, and toInt turns it into 0.
            oftenComplete = (totalDone.toDouble() / totalTask * 100).toInt()
            onAveragePerDay = totalDone / dayList.size
        }
        // All view writes are posted because this method runs on the thread started in
        // updateTaskRepeatAdapter.
        handler.post {
            b.perfectDay.text = perfectDay.toString()
            b.totalDone.text = totalDone.toString()
            b.oftenComplete.text = "$oftenComplete%"
            b.onAveragePerDay.text = onAveragePerDay.toString()

            // Set inside the post so setStatisticsVisibility reads the value on the same thread.
            noStatisticsForMonth = totalTask == 0
            setStatisticsVisibility(true)
        }
    }

    private fun setStatisticsVisibility(needShow: Boolean) {
        // needShow false hides every block. The four figure rows show only when the month had
        // tasks.
        b.linear1.visibility = if (needShow && !noStatisticsForMonth) View.VISIBLE else View.GONE
        b.linear2.visibility = if (needShow && !noStatisticsForMonth) View.VISIBLE else View.GONE
        b.linear3.visibility = if (needShow && !noStatisticsForMonth) View.VISIBLE else View.GONE
        b.linear4.visibility = if (needShow && !noStatisticsForMonth) View.VISIBLE else View.GONE
        b.noStatisticsMonthTv.visibility =
            if (needShow && noStatisticsForMonth) View.VISIBLE else View.GONE
        b.regularTaskStatistics.visibility =
            if (needShow && taskRepeatList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setCalendar() {
        MyCalendar().bindCalendar(requireContext(), b.calendarView, true, LocalDate.now(),
            dayListBeforeDay,
            object : OnDayClick {
                // Switches MainActivity to the picked day and selects its today tab.
                override fun onDayPick(day: LocalDate) {
                    L.d("myLog pick Day in statistics fragment, day = $day")
                    (activity as MainActivity).apply {
                        viewModel.setPageList(day)
                        binding.bottomNavigation.selectedItemId = R.id.todayItem
                    }
                }
            }, object : OnMonthScroll {
                override fun onMonthScroll(firstDayOfMonth: LocalDate, lastDayOfMonthOrToday: LocalDate) {
                    // Stored before the update because updateTaskRepeatAdapter passes it as the
                    // month's end bound.
                    selectedDay = lastDayOfMonthOrToday
                    updateTaskRepeatAdapter(firstDayOfMonth)
                }
            }, object : OnMonthLoaded {
                override fun loadEnd() {
                    b.calendarPb.visibility = View.GONE
                }
            })
    }

    /**
     * Runs on the calendar callback's thread. Only the figures are computed on a separate thread,
     * and the list and repeating tasks are rebuilt here first.
     */
    private fun updateTaskRepeatAdapter(date: LocalDate) {
        dayListOfSelectedMonth =
            RealmDataHelper().getDayListOfSelectedMonth(
                dayListBeforeDay,
                date,
                selectedDay
            )
        taskRepeatList = RealmDataHelper().getTaskRepeatList(dayListOfSelectedMonth)
        Thread { setStatistics(dayListOfSelectedMonth) }.start()
        // INVISIBLE keeps the block's space, but the later posted setStatisticsVisibility(true)
        // overwrites this with VISIBLE or GONE.
        b.regularTaskStatistics.visibility =
            if (taskRepeatList.isNotEmpty() && b.daysRv.visibility == View.GONE) View.VISIBLE else View.INVISIBLE
        taskStatisticsAdapter.updateAdapter(taskRepeatList, dayListOfSelectedMonth)
    }

    private fun showTaskStatistics(showTask: Boolean) {
        // Tasks mode resets the header and notes padding to their starting values and stops any
        // fling, so the scroll listener restarts from a known state.
        if (showTask) {
            b.headCl.y = 0f
            scrollY = 0
            myPaddingTop = getDp2px(116)
            b.daysRv.stopScroll()
            b.statisticsScrollView.setPadding(0, 0, 0, myPaddingBottom)
        } else {
            b.statisticsScrollView.setPadding(0, 0, 0, 0);
            // Notes mode reapplies the padding kept from the last scroll.
            b.daysRv.setPadding(0, myPaddingTop, 0, myPaddingBottom)
        }
        b.daysRv.visibility = if (showTask) View.GONE else View.VISIBLE
        b.filterIv.visibility = if (showTask) View.GONE else View.VISIBLE
        // The progress bar is only hidden here. Returning to tasks mode does not show it again.
        if (!showTask) b.calendarPb.visibility = View.GONE
        b.calendarLL.visibility = if (showTask) View.VISIBLE else View.GONE
        setStatisticsVisibility(showTask)
        // Shows the notes placeholder only in notes mode with nothing to list.
        b.notesStatisticsEmptyIv.visibility= if (showTask || dayListFiltered.isNotEmpty()) View.GONE else View.VISIBLE
        b.notesStatisticsEmptyTv.visibility= if (showTask || dayListFiltered.isNotEmpty()) View.GONE else View.VISIBLE
        b.statisticsRv.visibility = if (showTask) View.VISIBLE else View.GONE
        b.tasksTitleTv.animate().setInterpolator(Const.interpolator)
            .setDuration(Const.MY_DURATION).alpha(if (showTask) 1f else 0.5f).start()
        b.notesTitleTv.animate().setInterpolator(Const.interpolator)
            .alpha(if (showTask) 0.5f else 1f).start()

        // The indicator moves to 16dp under the tasks title, or past the tasks title's width plus
        // 16dp under the notes title. It uses measuredWidth, which is 0 before the title has been
        // measured.
        val dp16 = getDp2px(16).toFloat()
        val titleNotDx = b.tasksTitleTv.measuredWidth.toFloat()
        L.d("myLog b.notesTitleTv.measuredWidth = " + titleNotDx)
        b.switchView.animate().setInterpolator(Const.interpolator)
            .setDuration(Const.MY_DURATION)
            .x(if (showTask) dp16 else titleNotDx + dp16).start()
    }

}
