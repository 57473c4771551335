/*
 * Shows one day of a paged diary: its incomplete and completed tasks, a progress bar, horizontal
 * notes and a pop-up calendar. setListener reads the page position from the arguments and takes
 * the day and its date from the shared MainViewModel lists. If that fails, it asks the parent
 * TodayFragment to rebuild the pages, and the rest of the setup is skipped. Otherwise setup wires
 * the listeners, calendar, notes list and task lists, then updateAdapters splits the day's tasks
 * and fills every adapter. Each edit refreshes the home-screen widget, then either reloads the day
 * through selectAnotherDay or patches the local lists in place.
 */
package ru.welbeno.diary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kizitonwose.calendarview.utils.yearMonth
import io.realm.RealmList
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.PageTodayBinding
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.activity.NoteCreateActivity
import ru.welbeno.diary.ui.adapter.StatisticsNotesListAdapter
import ru.welbeno.diary.ui.adapter.NotesHeadAdapter
import ru.welbeno.diary.ui.adapter.TaskAdapter
import ru.welbeno.diary.ui.adapter.TaskCompleteAdapter
import ru.welbeno.diary.utils.Confetti
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.DeclensionManager
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.calendar.MyCalendar
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogCreateTask
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogNewWidget
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.myinterfaces.OnDayClick
import ru.welbeno.diary.utils.myinterfaces.OnItemMoveListener
import ru.welbeno.diary.utils.myinterfaces.OnMonthLoaded
import ru.welbeno.diary.utils.myinterfaces.OnMonthScroll
import ru.welbeno.diary.utils.myinterfaces.OnNoteClickListener
import ru.welbeno.diary.utils.myinterfaces.OnTaskCompleteListener
import ru.welbeno.diary.utils.myinterfaces.OnTaskCreateClick
import ru.welbeno.diary.utils.myinterfaces.OnTaskPickListener
import ru.welbeno.diary.utils.screenRectDp
import ru.welbeno.diary.utils.screenRectPx
import ru.welbeno.diary.utils.widget.WidgetHelper
import ru.welbeno.diary.viewmodel.MainViewModel

class PageTodayFragment : Fragment() {

    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroyView,
     * so reading binding outside that window throws a NullPointerException from the !! in the
     * getter.
     */
    private var _binding: PageTodayBinding? = null
    val binding: PageTodayBinding
        get() = _binding!!

    /**
     * Stays uninitialized when setListener could not find this page's day; every lifecycle
     * callback checks isInitialized before touching it.
     */
    private lateinit var dayRealm: DayRealm
    /**
     * Reassigned on every updateAdapters; the drag callback indexes it by layout position, so it
     * has to hold the same order as the list the task adapter shows.
     */
    private var taskList: RealmList<TaskRealm> = RealmList()
    /**
     * Snapshot copy of the incomplete tasks, cleared and refilled in updateAdapters.
     */
    private val taskListForSearchId: RealmList<TaskRealm> = RealmList()
    /**
     * Replaced in updateAdapters and also mutated in place when a task finishes its completion
     * animation, with inserts at index 0.
     */
    private var taskCompleteList: RealmList<TaskRealm> = RealmList()
    /**
     * Starts empty and is handed to the notes adapter at construction; the real notes arrive later
     * through notesAdapter.updateAdapter.
     */
    private val noteList = RealmList<NotesRealm>()
    private lateinit var taskCompleteAdapter: TaskCompleteAdapter
    /**
     * Flipped only in animation end actions, so it keeps its old value while the calendar is still
     * fading in or out.
     */
    private var isCalendarOpen = false
    internal lateinit var taskRvAdapter: TaskAdapter
    private var rotationAngle: Float = 0F
    private lateinit var notesHeadAdapter: NotesHeadAdapter
    private lateinit var notesConcatAdapter: ConcatAdapter
    private lateinit var notesAdapter: StatisticsNotesListAdapter
    private lateinit var noteLinearLayoutManager: LinearLayoutManager
    private lateinit var selectedDay: LocalDate
    /**
     * Captured once when the fragment is built, so the today/yesterday/tomorrow labels compare
     * against that day even if the page stays alive past midnight.
     */
    private val today: LocalDate = LocalDate.now()
    val viewModel: MainViewModel by activityViewModels()
    /**
     * Stays 0 when no arguments were set.
     */
    private var position = 0
    var realmDataHelper = RealmDataHelper()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PageTodayBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }


    /**
     * Resolves which day this page shows. Example: with position 3 and a page list of size 3, the
     * check dayList.size > position fails, dayRealm stays uninitialized and a reload centred on
     * today is requested instead.
     */
    fun setListener() {
        L.d("setListeners")

        val receivedArguments: Bundle? = arguments
        if (receivedArguments != null) {
            position = receivedArguments.getInt(Const.DAY_REALM_POSITION)
            L.d("myLog PageToday position $position")
        }

        val dayList: RealmList<DayRealm>? = viewModel.pageList.value
        val dateList: ArrayList<LocalDate>? = viewModel.dateList.value

        if (dayList != null && dateList != null && dayList.size > position) {
            // A null entry in the Realm list becomes a fresh, unsaved DayRealm, so the page still
            // renders as an empty day.
            dayRealm = dayList[position] ?: DayRealm()
            selectedDay = dateList[position]
            L.d("myLog PageTodayFragment onCreateView load day = $dayRealm")
            L.d("myLog PageTodayFragment onCreateView load day = $selectedDay")
        } else {
            L.d("myLog PageTodayFragment onCreateView load today")
            // Triggers a page rebuild through the parent's view model; dayRealm is left unset, so
            // onActivityCreated skips the view setup.
            selectAnotherDay(LocalDate.now())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if this fragment is ever hosted by another activity.
        val fragmentBottomNavigation = (activity as MainActivity).binding

        // post runs after the bottom navigation has been laid out, so its height is known and is
        // no longer zero.
        fragmentBottomNavigation.bottomNavigation.post {
            // как только будут готовы размеры вью, отступ снизу под нижнюю навигацию
            try {
                // Bottom padding equal to the navigation bar height keeps the last rows of the
                // scroll content from being hidden under it.
                binding.todayFragmentInScrollViewCl.setPadding(
                    0, 0, 0, fragmentBottomNavigation.bottomNavigation.height
                )
            } catch (_: Exception) {
            }
        }

        // Requires the layout to already have a LayoutTransition; when set to false, child add or
        // remove animations in this layout do not also animate its parents.
        binding.frgntTodayLl.layoutTransition.setAnimateParentHierarchy(false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run first: it sets position, dayRealm and selectedDay, which every setup call below
        // reads.
        setListener() // сначала разбираемся со всеми данными

        if (::dayRealm.isInitialized) {
            setListeners()
            setCalendar()
            // setNotesRv and setTaskRv must both run before updateAdapters, because it calls
            // updateAdapter on the lateinit adapters they create.
            setNotesRv() // instanced notesAdapter in this method
            setTaskRv() // instanced taskAdapter in this method
            updateAdapters()
        } else {
            selectAnotherDay(LocalDate.now())
        }
    }


    override fun onResume() {
        super.onResume()
        L.d("myLog PageTodayFragment onResume position $position")

        if (::dayRealm.isInitialized) {
            L.d("myLog PageTodayFragment onResume position $position")
            L.d("myLog PageTodayFragment onResume DayHeap.createTaskFromWidget ${DayHeap.createTaskFromWidget}")
            // DayHeap flags are process-wide; each one is reset right after it is consumed so the
            // action runs once.
            if (DayHeap.needUpdateAdapter) {
                L.d("myLog PageTodayFragment onResume updateAdapters")
                updateAdapters()
                DayHeap.needUpdateAdapter = false
            }
            // Only the page at position 7 reacts to a task created from the widget; the flag is
            // cleared before addTask so a later resume does not reopen the dialog.
            if (position == 7 && DayHeap.createTaskFromWidget) {
                L.d("myLog PageTodayFragment onResume addTask")
                DayHeap.createTaskFromWidget = false
                addTask()
            }
            // Отображение диалога с новыми виджетами
            val isShowDialog: Boolean =
                MySharPref.getBoolean(requireContext(), Const.WIDGET_ALLREADY_SHOW)
            L.d("myLog isShowDialog = $isShowDialog")

            // The new-widget dialog is built only when the shown flag is still false, at least one
            // incomplete task exists and the IS_PREMIUM preference is true.
            if (!isShowDialog) {
                if (taskList.size >= 1) {
                    if (MySharPref.getBoolean(requireContext(), "IS_PREMIUM")) {
                        DialogNewWidget(requireContext())
                    }
                }
            }
        } else {
            selectAnotherDay(LocalDate.now())
        }
    }

    /**
     * Both the calendar header view and the separate click area toggle the calendar through the
     * same method.
     */
    private fun setListeners() {
        binding.addTaskLl.setOnClickListener {
            addTask()
        }

        // раскрыть календарь
        binding.showCalendarView.setOnClickListener {
            setCalendarVisibility()
        }

        // открыть и закрыть выполненые задачи
        binding.completeTaskShowRv.setOnClickListener {
            // Opens only when the list is hidden and has items. Every other tap runs the close
            // branch, including a tap on a hidden, empty list, which just scales it to 0 and sets
            // GONE again.
            if (binding.recyclerViewCompleteTask.visibility == View.GONE && taskCompleteList.isNotEmpty()) {

                // open
                binding.recyclerViewCompleteTask
                    .animate()
                    .setInterpolator(Const.interpolator)
                    .setDuration(Const.MY_DURATION)
                    .scaleY(1f)
                    .start()

                // Set visible at once so the scale-up is seen; the close branch sets GONE only in
                // its end action so the shrink can play first.
                binding.recyclerViewCompleteTask.visibility = View.VISIBLE

                binding.chevronCompleteListIv
                    .animate()
                    .setInterpolator(Const.interpolator)
                    .setDuration(Const.MY_DURATION)
                    .rotation(180F)
                    .withEndAction {
                    }
                    .start()
            } else {
                // close

                binding.recyclerViewCompleteTask
                    .animate()
                    .setInterpolator(Const.interpolator)
                    .setDuration(Const.MY_DURATION)
                    .scaleY(0f)
                    .withEndAction {
                        binding.recyclerViewCompleteTask.visibility = View.GONE
                    }
                    .start()

                binding.chevronCompleteListIv
                    .animate()
                    .setInterpolator(Const.interpolator)
                    .setDuration(Const.MY_DURATION)
                    .rotation(0F)
                    .start()
            }
        }

        binding.viewCalendarForClick.setOnClickListener {
            setCalendarVisibility()
        }
    }

    /**
     * Chooses the direction from isCalendarOpen, which changes only when an animation ends, so a
     * second tap during a fade repeats the same direction. The pager call gets the pre-toggle
     * value: false when opening and true when closing, the same way the notes touch listener
     * passes false while notes are being dragged.
     */
    private fun setCalendarVisibility() {
        rotationAngle = if (!isCalendarOpen) 180F else 0F

        binding.imageChevron
            .animate()
            .setInterpolator(Const.interpolator)
            .setDuration(Const.MY_DURATION)
            .rotation(rotationAngle)
            .start()

        (parentFragment as TodayFragment).setViewPagerScroll(isCalendarOpen)

        if (!isCalendarOpen) { // open
            L.d("myLog VISIBILITY CALENDAR VISIBLE")
            // Shows the calendar container before the fade-in so the alpha animation is visible.
            binding.setCalendarVisibility(true)
            binding.fragmentTodayCalendarLl
                .animate()
                .setInterpolator(Const.interpolator)
                .setDuration(Const.MY_DURATION)
                .alpha(1f)
                .withEndAction {
                    isCalendarOpen = true
                }
                .start()
        } else {   // close
            L.d("myLog VISIBILITY CALENDAR GONE")
            binding.fragmentTodayCalendarLl
                .animate()
                .setInterpolator(Const.interpolator)
                .setDuration(Const.MY_DURATION)
                .alpha(0f)
                .withEndAction {
                    // The end action can fire after the view is destroyed; the try keeps the
                    // binding getter's exception from escaping there.
                    try {
                        binding.setCalendarVisibility(false)
                        isCalendarOpen = false
                    } catch (_: Exception) {
                    }
                }
                .start()
        }
    }

    /**
     * Drag-to-reorder for incomplete tasks. oldId is the id of the task picked up in
     * onSelectedChanged, targetId is updated on each move, and both go to
     * realmDataHelper.changePosition along with the positions.
     */
    private val itemTouchHelperCallback: ItemTouchHelper.Callback =
        object : ItemTouchHelper.Callback() {
            var oldId = -1
            var targetId = -1

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Устанавливаем направления перемещения (вверх и вниз)
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0 // Отключаем свайпы
                )
            }


            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Read before the move is applied, so it is the id of the task currently sitting
                // at the drop target.
                targetId = taskList[target.layoutPosition].taskId

                L.d("myLog changePosition itemTouchHelperCallback onMove oldId $oldId targetId $targetId ")
                // Обрабатываем событие перемещения, поменяем элементы в RecyclerView
                realmDataHelper.changePosition(
                    taskList,
                    viewHolder.layoutPosition,
                    target.layoutPosition,
                    dayRealm.taskList,
                    oldId,
                    targetId,
                    object : OnItemMoveListener {
                        override fun onItemMove() {
                            taskRvAdapter.notifyItemMoved(
                                viewHolder.layoutPosition,
                                target.layoutPosition
                            )

                            L.d("myLog changePosition notifyItemMoved viewHolder.layoutPosition = ${viewHolder.layoutPosition}")
                            L.d("myLog changePosition notifyItemMoved target.layoutPosition = ${target.layoutPosition}")
                        }
                    })
                // Returning true tells ItemTouchHelper the move was accepted, so it keeps dragging
                // from the new position.
                return true // Возвращаем true, чтобы указать, что мы обработали событие
            }


            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                L.d("myLog changePosition itemTouchHelperCallback onSwiped")
                // Обрабатываем события свайпа (в данном случае, можем игнорировать)
            }


            override fun isLongPressDragEnabled(): Boolean {
                L.d("myLog changePosition itemTouchHelperCallback isLongPressDragEnabled")
                // Включаем режим перетаскивания при долгом нажатии на элемент
                return true
            }


            override fun isItemViewSwipeEnabled(): Boolean {
                // Отключаем режим свайпа
                return false
            }

            // A non-idle state means a drag has started. The dragged task's id is stored as oldId,
            // and the row is tilted 2 degrees with its dotted outline shown.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                L.d("myLog changePosition itemTouchHelperCallback onSelectedChanged $viewHolder")
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder != null) {
                        val taskRealm: TaskRealm = taskList[viewHolder.layoutPosition]
                        oldId = taskRealm.taskId

                        viewHolder.itemView
                            .animate()
                            .setInterpolator(Const.interpolator)
                            .setDuration(Const.MY_DURATION)
                            .rotation(2f)
                            .withStartAction {
                                viewHolder.itemView.findViewById<View>(R.id.dottedView).visibility =
                                    View.VISIBLE
                            }
                            .start()

                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            // Runs when the drag ends: it untilts the row in 100 ms, hides the outline and
            // refreshes the widget once per drag rather than once per move.
            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)

                viewHolder.itemView
                    .animate()
                    .setInterpolator(Const.interpolator)
                    .setDuration(100L)
                    .rotation(0f)
                    .withEndAction {
                        viewHolder.itemView.findViewById<View>(R.id.dottedView).visibility =
                            View.GONE
                    }
                    .start()

                callMainActivityUpdateWidget()
                L.d("itemTouchHelperCallback clearView")
            }

        }


    /**
     * A new helper is attached every time setTaskRv runs.
     */
    private fun setItemTouchHelper() {
        // Создаем ItemTouchHelper и присоединяем его к RecyclerView
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.fragmentTodayTaskRv)
    }


    /**
     * Opens the create-task dialog with a blank TaskRealm for this page's day and date. On confirm
     * it bumps the stored task count, refreshes the widget and reloads the day, then checks the
     * premium dialog after the count has been updated.
     */
    private fun addTask() {
        L.d("myLog addTask CALL")
        val taskRealm = TaskRealm()
        DialogCreateTask(
            isTaskNew = true,
            taskRealm,
            dW = screenRectPx.width(),
            requireActivity(),
            dayRealm,
            selectedDay,
            object :
                OnTaskCreateClick {
                override fun onCreateClick() {
                    MySharPref.updateTaskCount(requireContext())
                    callMainActivityUpdateWidget()
                    selectAnotherDay(selectedDay)
                    checkNeedShowPremiumDialog()
                }
            }
        )
    }


    /**
     * getProgress is used as a fraction of the full bar, which is the screen width minus 32 dp.
     * Example: 0.75 sets the bar to three quarters of that width and the label to 75.
     */
    private fun startAnimateProgress(isComplete: Int) {
        L.d("myLog startAnimateProgress isComplete $isComplete")
        val progressPercent: Float = realmDataHelper.getProgress(dayRealm.taskList)
        val progressWidth = getDp2px(screenRectDp.width() - 32f)

        binding.fragmentTodayLinearProgress
            .animateProgress(
                (progressWidth * progressPercent).toInt()
            )

        binding.fragmentTodayProgressPercentTv.text =
            (progressPercent * 100).toInt().toString()

        // Only isComplete == 1 can fire confetti, and only if the preference allows it; the header
        // refresh passes 3, so it never does.
        when (isComplete) {
            1,
                -> {

                if (MySharPref.needShowConfetti(requireContext())) {
                    L.d("myLog startAnimateProgress isComplete $isComplete")
                    val confetti = Confetti(
                        context = requireContext(),
                        konfettiView = binding.todayFragmentKonfettiView
                    )
                    confetti.startKonfetti()
                }
            }
        }
    }


    /**
     * Builds both task lists. Any pick in the completed list reloads all adapters from dayRealm,
     * while the incomplete list handles each of its three callbacks separately.
     */
    private fun setTaskRv() {
        taskCompleteAdapter = TaskCompleteAdapter(
            dayRealm,
            taskCompleteList,
            object : OnTaskPickListener {
                override fun onTaskPicked(isComplete: Int) {
                    L.d("myLog taskList ${taskList.size}")
                    callMainActivityUpdateWidget()
                    updateAdapters()
                }
            }
        )

        binding.recyclerViewCompleteTask.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerViewCompleteTask.adapter = taskCompleteAdapter

        L.d("myLog taskList ${taskList.size}")

        taskRvAdapter = TaskAdapter(
            context = requireContext(),
            requireActivity(),
            dayRealm,
            selectedDay,
            taskList,
            realmDataHelper,
            object : OnTaskPickListener { // прослушиваем каждый пик
                override fun onTaskPicked(isComplete: Int) {
                    L.d("myLog onTaskPicked ")
                    callMainActivityUpdateWidget()
                    // UPDATE_AFTER_DELETE_TASK reloads the whole day through the view model. Any other value only
                    // re-animates the progress.
                    if (isComplete == Const.UPDATE_AFTER_DELETE_TASK) {
                        selectAnotherDay(selectedDay)
                    } else {
                        startAnimateProgress(isComplete)
                    }
                }
            },
            object : OnTaskCreateClick {
                override fun onCreateClick() {
                    callMainActivityUpdateWidget()
                    L.d("myLog OnTaskCreateClick ")
                    selectAnotherDay(selectedDay)
                }
            },
            object : OnTaskCompleteListener {
                // Moves the finished task between lists locally, without a reload. It is removed
                // from the incomplete list at its position, inserted at the top of the completed
                // list, and the header and progress are then recomputed.
                override fun onEndAnim(position: Int, task: TaskRealm) {
                    callMainActivityUpdateWidget()
                    // remove current task
                    taskList.removeAt(position)
                    taskRvAdapter.notifyItemRemoved(position)

                    // add new complete task
                    taskCompleteList.add(0, task)
                    taskCompleteAdapter.notifyItemInserted(0)

                    setCalendarHeadDay()
                }
            }
        )

        binding.fragmentTodayTaskRv.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentTodayTaskRv.adapter = taskRvAdapter
        setItemTouchHelper()
    }

    /**
     * Rebuilds both task lists from dayRealm and pushes the day into all four adapters. The
     * completed section is collapsed whenever it is empty. It ends with setCalendarHeadDay, which
     * also updates counts and progress.
     */
    private fun updateAdapters() {
        L.d("myLog updateAdapters day = ${dayRealm.date}")
        L.d("myLog updateAdapters taskList = ${dayRealm.taskList}")
        L.d("myLog updateAdapters noteList = ${dayRealm.noteList}")

        taskList = realmDataHelper.getNotCompleteTaskList(dayRealm)
        taskListForSearchId.clear()
        taskListForSearchId.addAll(taskList)
        taskCompleteList = realmDataHelper.getCompleteTaskList(dayRealm)

        if (taskCompleteList.isEmpty()) {
            binding.recyclerViewCompleteTask.visibility = View.GONE
            binding.chevronCompleteListIv
                .animate()
                .rotation(0F)
                .start()
        }
        notesHeadAdapter.updateAdapter(dayRealm)
        notesAdapter.updateAdapter(dayRealm.noteList)
        taskCompleteAdapter.updateAdapter(taskCompleteList, dayRealm)
        taskRvAdapter.updateAdapter(taskList, dayRealm, selectedDay)
        setCalendarHeadDay()
    }


    /**
     * Notes scroll horizontally with reverseLayout, so in a left-to-right layout position 0 sits
     * at the right edge. The head adapter, added after the notes, ends up at the leading side.
     */
    private fun setNotesRv() {
        notesAdapter = StatisticsNotesListAdapter(
            requireContext(),
            noteList,
            object : OnNoteClickListener {
                override fun onNoteClick(note: NotesRealm) {
                    editNote(note)
                }
            },
            true
        )

        noteLinearLayoutManager = LinearLayoutManager(requireContext())
        noteLinearLayoutManager.reverseLayout = true
        noteLinearLayoutManager.stackFromEnd = true
        noteLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.fragmentTodayNotesRv.layoutManager =
            noteLinearLayoutManager

        notesHeadAdapter = NotesHeadAdapter(requireContext(), dayRealm)
        notesConcatAdapter = ConcatAdapter(notesAdapter, notesHeadAdapter,)
        binding.fragmentTodayNotesRv.adapter = notesConcatAdapter

        // While a finger is down or moving on a day that has notes, pager paging is switched off;
        // any other action, such as UP or CANCEL, switches it back on.
        binding.fragmentTodayNotesRv.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // пока листаются заметки, страницы не листаются
                (parentFragment as TodayFragment).setViewPagerScroll(
                    !((e.action == MotionEvent.ACTION_MOVE || e.action == MotionEvent.ACTION_DOWN)
                            && dayRealm.noteList.isNotEmpty())
                )
                // false keeps the event with the RecyclerView, so the notes still scroll normally.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Opens the note editor for an existing note.
     */
    private fun editNote(note: NotesRealm) {
        val editIntent = Intent(requireContext(), NoteCreateActivity::class.java)
        // The day and note travel through the static DayHeap fields, not the intent. isNewNote =
        // false marks this as an edit.
        DayHeap.dayRealm = dayRealm
        // The editor activity reads the day and note from these static DayHeap fields, so they
        // must be set before startActivity.
        DayHeap.oldNote = note
        DayHeap.isNewNote = false
        requireContext().startActivity(editIntent)
    }

    /**
     * Refreshes everything derived from the current lists: title, weekday, add-button style,
     * completed count with its word forms, and progress. Relative days get words; any other day
     * shows the day of the month followed by the month name from DateConverter, such as "5" and
     * that month's name.
     */
    private fun setCalendarHeadDay() {
        L.d("myLog setCalendarHeadDay selectedDay = $selectedDay, today = $today")
        binding.fragmentTodayHeadTv.text =
            when (selectedDay) {
                today -> {
                    resources.getString(R.string.today)
                }

                today.minusDays(1) -> {
                    getString(R.string.yesterday)
                }

                today.plusDays(1) -> {
                    getString(R.string.tomorrow)
                }

                else -> {
                    val yearMonth: YearMonth = selectedDay.yearMonth
                    val intRealMonth: Int = yearMonth.month.value
                    val realMonth: String =
                        DateConverter.intToMonthName(requireContext(), intRealMonth)
                    val realDay = selectedDay.dayOfMonth.toString()
                    "$realDay $realMonth"
                }
            }

        binding.dayOfWeekTv.text = selectedDay
            .dayOfWeek
            .getDisplayName(TextStyle.FULL, Const.locale)

        // noTask means both lists are empty; allTaskComplete means nothing is pending but at least
        // one task is done. Both can't be true at once.
        addTaskSetParams(
            noTask = taskList.isEmpty() && taskCompleteList.isEmpty(),
            allTaskComplete = taskList.isEmpty() && taskCompleteList.isNotEmpty()
        )

        binding.fragmentTodayCompleteCountTv.text =
            taskCompleteList.size.toString()

        // The three string resources are the word forms for counts like one, two and five, chosen
        // by DeclensionManager from the completed count.
        binding.fragmentTodayCompleteTv.text =
            DeclensionManager.declension(
                taskCompleteList.size,
                getString(R.string.complete_one),
                getString(R.string.complete_two),
                getString(R.string.complete_five)
            )

        binding.fragmentTodayTaskTv.text =
            DeclensionManager.declension(
                taskCompleteList.size,
                getString(R.string.task_one),
                getString(R.string.task_two),
                getString(R.string.task_five)
            )

        // 3 refreshes the bar without the confetti branch.
        startAnimateProgress(3)
    }


    /**
     * Restyles the add-task button for the three states. Example: with no tasks it is centred with
     * a 16 dp top margin, no start margin, the filled shape and brown text. With pending tasks it
     * is aligned to the start with an 8 dp top margin, a 4 dp start margin, a white background and
     * brown50 text.
     */
    private fun addTaskSetParams(noTask: Boolean, allTaskComplete: Boolean) {
        binding.allCompleteIv.visibility =
            if (allTaskComplete) View.VISIBLE
            else View.GONE
        binding.allCompleteTV.visibility =
            if (allTaskComplete) View.VISIBLE
            else View.GONE
        binding.allCompleteTV.text =
            if (selectedDay == today) {
                getString(R.string.all_complete_today_task)
            } else {
                getString(R.string.all_complete_task)
            }
        binding.fragmentTodaySplitView.visibility =
            if (!noTask) View.VISIBLE
            else View.INVISIBLE
        binding.completeTaskShowRv.visibility =
            if (!noTask) View.VISIBLE
            else View.INVISIBLE
        binding.fragmentTodaySplitView.visibility =
            if (!noTask) View.VISIBLE
            else View.INVISIBLE
        binding.noTaskNoticeTv.visibility =
            if (noTask) View.VISIBLE
            else View.GONE

        // A fresh LayoutParams is built on each call, so nothing from the previous state carries
        // over; the height is fixed at 32 dp.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = if (noTask || allTaskComplete) {
            Gravity.CENTER_HORIZONTAL
        } else {
            Gravity.START
        }

        params.topMargin = getDp2px(if (noTask) 16 else 8)
        params.bottomMargin = getDp2px(8)
        params.marginStart = if (noTask) 0 else getDp2px(4)
        params.height = getDp2px(32)

        L.d("myLog $params")

        binding.addTaskLl.layoutParams = params

        if (noTask) {
            binding.addTaskLl.background =
                ContextCompat
                    .getDrawable(requireContext(), R.drawable.shape_bg_btn_plus_4)

            Glide
                .with(requireContext())
                .load(R.drawable.ic_plus)
                .into(binding.fragmentTodayAddTaskIv)

            binding.fragmentTodayAddTaskTv
                .setTextColor(ContextCompat
                    .getColor(requireContext(), R.color.brown))

        } else {
            binding.addTaskLl.background =
                ContextCompat
                    .getDrawable(requireContext(), R.color.white)

            Glide
                .with(requireContext())
                .load(R.drawable.ic_plus_ne)
                .into(binding.fragmentTodayAddTaskIv)

            binding.fragmentTodayAddTaskTv
                .setTextColor(ContextCompat
                    .getColor(requireContext(), R.color.brown50))
        }
    }


    /**
     * The calendar is bound around selectedDay. Picking a day stores it, toggles the open calendar
     * closed and reloads the pages for that day; month scroll and load events do nothing here.
     */
    private fun setCalendar() {
        val myCalendar = MyCalendar()
        myCalendar.bindCalendar(
            requireContext(),
            binding.calendarView,
            currentMonth = false,
            nowDay = selectedDay,
            dayList = null,
            object : OnDayClick {
                override fun onDayPick(day: LocalDate) {
                    L.d("myLog onDayPick $day")
                    selectedDay = day
                    setCalendarVisibility()
                    selectAnotherDay(day)
                }
            },
            object : OnMonthScroll {
                override fun onMonthScroll(
                    firstDayOfMonth: LocalDate,
                    lastDayOfMonthOrToday: LocalDate
                ) {
                    L.d("myLog onMonthScroll TodayFragment")
                }
            },
            object : OnMonthLoaded {
                override fun loadEnd() {
                }
            }
        )
    }


    /**
     * Doesn't change this page's fields; it asks the parent's view model to rebuild the page list
     * around the given date. The cast throws if the parent is not TodayFragment.
     */
    fun selectAnotherDay(selectedAnotherDay: LocalDate) {
        L.d("myLog setPageList selectAnotherDay $selectedAnotherDay")
        (parentFragment as TodayFragment).viewModel.setPageList(selectedAnotherDay)
    }

    /**
     * Called after each task change so the home-screen widget matches the stored data.
     */
    private fun callMainActivityUpdateWidget() {
        WidgetHelper.updateWidget(requireContext())
    }

    // в зависимости от количества созданных задач происходит открытие окна с премиум диалогом
    fun checkNeedShowPremiumDialog() {
        // The dialog opens only when the stored count is exactly 3; counts of 2 or 4 do nothing.
        val todayTaskCreatedCount = MySharPref.getLong(
            context = requireContext(),
            key = "COUNT_TASK_FOR_PREMIUM_DIALOG"
        )

        L.d("setOther todayTaskCreatedCount = $todayTaskCreatedCount")
        if (todayTaskCreatedCount == 3L) {
            (activity as MainActivity).openDialogPremium()
        }
    }

    companion object {
        /**
         * Packs the position and date into the arguments. setListener reads only the position and
         * takes the date from viewModel.dateList.
         */
        fun newInstance(
            position: Int,
            dayLocalDate: LocalDate
        ): PageTodayFragment {
            val pageFragment = PageTodayFragment()
            L.d("myLog newInstance dayRealm")
            val args = Bundle(2)
            args.putInt(Const.DAY_REALM_POSITION, position)
            args.putSerializable(Const.DAY_LOCALDATE_BUNDLE, dayLocalDate)
            pageFragment.arguments = args
            return pageFragment
        }

    }
}
