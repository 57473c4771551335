/*
 * A bottom-sheet dialog that creates a new task or edits an existing one, then hands the result to
 * RealmDataHelper. The init block builds the whole UI in a fixed order: it prefills fields when
 * editing, wires the reminder list, switches and weekday grid, then shows the sheet. The fields
 * notificationList and dayOfWeekList are shared state: the adapters, the time picker and the
 * switches all change them. On save, createTask calls setDataForRealm to gather the weekdays,
 * count and deadline, joins the reminder times, persists the task, and dismisses the dialog.
 */
package ru.welbeno.diary.utils.dialogs.bottomsheet

import android.app.Activity
import android.app.TimePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Calendar
import ru.welbeno.diary.databinding.BottomDialogCreateTaskBinding
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.MyDayOfWeek
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.ui.adapter.DayOfWeekAdapter
import ru.welbeno.diary.ui.adapter.NotificationAdapter
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.HideKeyboard
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.dialogs.DialogDeleteNotification
import ru.welbeno.diary.utils.dialogs.DialogDeleteTask
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.getPx2dp
import ru.welbeno.diary.utils.myinterfaces.OnDayOfWeekClick
import ru.welbeno.diary.utils.myinterfaces.OnNotificationClickListener
import ru.welbeno.diary.utils.myinterfaces.OnTaskCreateClick
import ru.welbeno.diary.utils.myinterfaces.OnTaskPickListener

/**
 * The owner only constructs this class, because the init block shows the dialog itself. When
 * isTaskNew is true, oldTask is never read.
 */
class DialogCreateTask(
    private val isTaskNew: Boolean,
    private val oldTask: TaskRealm,
    private val dW: Int,
    private val activity: Activity,
    private val dayRealm: DayRealm,
    private val selectedDay: LocalDate,
    private val onTaskCreateClick: OnTaskCreateClick
) {
    private val dialog = BottomSheetDialog(activity)
    private val dayOfWeekList = ArrayList<MyDayOfWeek>()
    /**
     * This list is appended to on every setDataForRealm call and is never cleared.
     */
    private val listForRealm = RealmList<Long>()
    /**
     * This stays 0 unless the deadline switch is on and its field holds text when the task is
     * saved.
     */
    private var countDeadLine = 0
    private var taskQuantityTarget = 0
    private lateinit var binding: BottomDialogCreateTaskBinding
    private lateinit var notificationAdapter: NotificationAdapter
    /**
     * This field is replaced with a new sorted list after each time-picker save, so anything that
     * keeps the old reference must be given the new one.
     */
    private var notificationList = arrayListOf<String>()

    init {
        binding = BottomDialogCreateTaskBinding.inflate(LayoutInflater.from(activity))
        // This gives the side of each cell in the 7-column weekday grid: 80 is taken from the
        // width in dp and the rest is split seven ways. For example, if getPx2dp(dW) returns 361,
        // integer division gives (361 - 80) / 7 = 40, which is then passed to getDp2px.
        val size = getDp2px((getPx2dp(dW) - 80) / 7)
        if (isTaskNew) {
            binding.dialogDeleteTaskTv.visibility = View.INVISIBLE
        } else {
            binding.dialogDeleteTaskTv.visibility = View.VISIBLE
            binding.dialogTaskNameEt.setText(oldTask.taskName)
            if (oldTask.taskReminders) {
                // Reminders are stored as one comma-separated string, so "08:00,21:30" becomes two
                // list entries.
                notificationList = ArrayList(oldTask.taskRemindersTime.split(","))
                binding.dialogAddNotificationLl.visibility = View.VISIBLE
                setVisibilityReminders(notificationList.isNotEmpty())
            }
            // The options panel opens if the task has any repeat data: the repeat flag, a weekday
            // list or a quantity target. The switch itself mirrors only taskRepeat.
            if (oldTask.taskRepeat || oldTask.taskRepeatList.isNotEmpty() || oldTask.taskQuantityTarget > 0) {
                binding.taskCreateRepeatSwitch.isChecked = oldTask.taskRepeat
                binding.taskDeadLineSwitchLl.visibility = View.VISIBLE
                binding.dialogRv.visibility = View.VISIBLE
                binding.dialogCountEt.setText(oldTask.taskQuantityTarget.toString())
                showOptions()
            }
            // A deadline of 0 means there is none, so only positive values turn the switch on and
            // fill in the day count.
            if (oldTask.taskDaysToComplete > 0) {
                binding.completeTaskSwitch.isChecked = true
                deadlineCountVisibility(true)
                binding.taskDeadLineEt.setText(oldTask.taskDaysToComplete.toString())
            }

            binding.dialogDeleteTaskTv.setOnClickListener {
                DialogDeleteTask(
                    oldTask,
                    oldTask.taskRepeat,
                    dayRealm,
                    activity,
                    object : OnTaskPickListener {
                        override fun onTaskPicked(isComplete: Int) {
                            // 1 (this day only) and UPDATE_AFTER_DELETE_TASK (all repeats, from deleteTaskForever) close
                            // this sheet and reload the day.
                            if (isComplete == 1 || isComplete == Const.UPDATE_AFTER_DELETE_TASK) {
                                dialog.dismiss()
                                onTaskCreateClick.onCreateClick()
                            }
                        }
                    })
            }
        }

        binding.dialogShowOptionsView.setOnClickListener {
            showOptions()
        }

        binding.createTaskTopBtnTv.setOnClickListener {
            createTask()
        }

        binding.dialogCreateTaskButton.setOnClickListener {
            createTask()
        }

        // The adapter is built after the edit prefill, so it starts with the reminder times loaded
        // from oldTask.
        notificationAdapter =
            NotificationAdapter(notificationList, { time, position ->
                //edit
                startTimePicker(time, position)
            }, { time, position ->
                //delete
                DialogDeleteNotification(activity, time, object : OnNotificationClickListener {
                    override fun onDeleteClick() {
                        enableBtn()
                        L.d("myLog notificationList = $notificationList")
                        L.d("myLog adapterList = ${notificationAdapter.list}")
                        // remove(time) drops the first entry equal to time. The adapter is then
                        // told about the position it passed in.
                        notificationList.remove(time)
                        notificationAdapter.notifyItemRemoved(position)
                        notificationAdapter.notifyItemRangeChanged(position, notificationList.size)
                        // With the last one gone the task is saved without reminders.
                        setVisibilityReminders(notificationList.isNotEmpty())
                        L.d("myLog notificationList = $notificationList")
                        L.d("myLog adapterList = ${notificationAdapter.list}")
                    }
                })
            })

        binding.notificationRv.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.notificationRv.adapter = notificationAdapter

        // An empty time string makes startTimePicker add a new entry instead of replacing one.
        binding.dialogAddNotificationLl.setOnClickListener {
            enableBtn()
            startTimePicker("", 0)
        }
        binding.completeTaskSwitch.setOnCheckedChangeListener { _, isChecked ->
            enableBtn()
            deadlineCountVisibility(isChecked)
        }
        // Turning the switch on or off shows or hides the weekday grid and the deadline controls
        // through setVisibilityRepeat.
        binding.taskCreateRepeatSwitch.setOnCheckedChangeListener { _, isChecked ->
            enableBtn()
            setVisibilityRepeat(isChecked)
        }
        binding.dialogRv.layoutManager = GridLayoutManager(activity, 7)

        // A new task starts with all seven weekday values 1..7, so every day is checked. An edited
        // task shows its saved weekdays.
        setList(if (isTaskNew) getNewListDayOfWeek() else oldTask.taskRepeatList)

        val adapter = DayOfWeekAdapter(activity, dayOfWeekList, size,
            object : OnDayOfWeekClick {
                // After each tap the checked days are counted. If none are left, the repeat switch
                // turns off, and its listener hides the grid. If any are checked, the switch turns
                // on.
                override fun onClick() {
                    var count = 0
                    for (week in dayOfWeekList) {
                        if (week.isChecked) {
                            count++
                        }
                    }
                    binding.taskCreateRepeatSwitch.isChecked = count != 0
                    enableBtn()
                }
            })
        binding.dialogRv.adapter = adapter

        dialog.setOnShowListener {
            HideKeyboard.hideSoftKeyBoard(activity, binding.root)
        }
        binding.createTaskCl.setOnClickListener {
            HideKeyboard.hideSoftKeyBoard(activity, binding.root)
        }
        binding.dialogHint.setOnClickListener {
            HideKeyboard.hideSoftKeyBoard(activity, binding.root)
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                enableBtn()
            }
        }
        // The save buttons are re-checked whenever the name or the count text changes.
        binding.dialogCountEt.addTextChangedListener(textWatcher)
        binding.dialogTaskNameEt.addTextChangedListener(textWatcher)

        // The content view must be set before show() so that the sheet opens with this layout.
        dialog.setContentView(binding.root)
        dialog.show()

    }

    /**
     * Both save buttons follow the name field alone: any non-empty text enables them, even a
     * single space.
     */
    private fun enableBtn() {
        binding.createTaskTopBtnTv.isEnabled = binding.dialogTaskNameEt.text.toString().isNotEmpty()
        binding.dialogCreateTaskButton.isEnabled = binding.dialogTaskNameEt.text.toString().isNotEmpty()
    }

    private fun createTask() {
        // This must run first, because it fills listForRealm, taskQuantityTarget and countDeadLine
        // from the current UI.
        setDataForRealm()
        // Reminder times are stored as one comma-separated string
        var notifications = ""
        for (notification in notificationList) {
            // Times are joined in list order, for example ["08:00", "21:30"] gives "08:00,21:30",
            // and an empty list gives "".
            notifications = if (notifications.isEmpty()) notification
            else "$notifications,$notification"
        }
        if (!isTaskNew) {
            try {
                RealmDataHelper().editTask(
                    activity,
                    dayRealm,
                    oldTask,
                    binding.dialogTaskNameEt.text.toString(),
                    binding.taskCreateRepeatSwitch.isChecked && listForRealm.isNotEmpty(),
                    listForRealm,
                    taskQuantityTarget,
                    binding.dialogRemindersTv.visibility == View.VISIBLE,
                    notifications,
                    countDeadLine,
                    onTaskCreateClick
                )
            } catch (e: Exception) {
                // If editing fails, the message is logged and shown as a toast. The dialog is
                // still dismissed below.
                L.d("e = ${e.localizedMessage}")
                Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_SHORT).show()
            }

        } else {
            RealmDataHelper().createTask(
                activity.baseContext,
                dayRealm,
                selectedDay,
                binding.dialogTaskNameEt.text.toString(),
                false,
                binding.taskCreateRepeatSwitch.isChecked && listForRealm.isNotEmpty(),
                listForRealm,
                taskQuantityTarget,
                binding.dialogRemindersTv.visibility == View.VISIBLE,
                notifications,
                countDeadLine,
                onTaskCreateClick
            )
        }
        dialog.dismiss()
    }

    /**
     * Times use the "HH:mm" form. For example, "07:45" opens the picker at hour 7 and minute 45.
     * An empty string opens it at the current time instead.
     */
    private fun startTimePicker(time: String, position: Int = 0) {
        val calendar = Calendar.getInstance()
        val hour = if (time.isNotEmpty()) {
            time.take(2).toInt()
        } else {
            calendar.get(Calendar.HOUR_OF_DAY)
        }
        val minute = if (time.isNotEmpty()) {
            time.takeLast(2).toInt()
        } else {
            calendar.get(Calendar.MINUTE)
        }
        val onTimeSetListener =
            TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
                L.d("myLog hour = $selectedHour minute = $selectedMinute")
                calendar[Calendar.HOUR_OF_DAY] = selectedHour
                calendar[Calendar.MINUTE] = selectedMinute
                val timeFormat = SimpleDateFormat("HH:mm")
                val timeString = timeFormat.format(calendar.time)
                // Editing an entry replaces it at the position given by the adapter. Adding simply
                // appends, so the same time can appear twice.
                if (time.isEmpty()) {
                    notificationList.add(timeString)
                } else {
                    notificationList[position] = timeString
                }
                // Sorting uses only the digits, so "21:30" becomes "2130" and "08:00" becomes
                // "0800". Because the hours are zero-padded, comparing these strings gives time
                // order.
                notificationList = ArrayList(notificationList.sortedBy { elem ->
                    elem.filter { it.isDigit() }
                })
                // The adapter is given the new list object so that it and the delete callback keep
                // using the same list as notificationList.
                notificationAdapter.list = notificationList
                notificationAdapter.notifyDataSetChanged()
                setVisibilityReminders(true)
                enableBtn()
            }
        val timePickerDialog =
            TimePickerDialog(activity, onTimeSetListener, hour, minute, true)
        timePickerDialog.show()
    }

    /**
     * The deadline row follows the repeat switch. The deadline input, label, divider and hint
     * appear only when both the repeat switch and the deadline switch are on.
     */
    private fun setVisibilityRepeat(checked: Boolean) {
        binding.dialogRv.visibility = if (checked) View.VISIBLE else View.GONE
        binding.taskDeadLineSwitchLl.visibility = if (checked) View.VISIBLE else View.GONE
        binding.taskDeadLineTv.visibility =
            if (checked && binding.completeTaskSwitch.isChecked) View.VISIBLE else View.GONE
        binding.taskDeadLineEt.visibility =
            if (checked && binding.completeTaskSwitch.isChecked) View.VISIBLE else View.GONE
        binding.taskDeadLineSplitView.visibility =
            if (checked && binding.completeTaskSwitch.isChecked) View.VISIBLE else View.GONE
        binding.taskDeadLineHintTv.visibility =
            if (!checked || !binding.completeTaskSwitch.isChecked) View.GONE else View.VISIBLE
    }

    /**
     * This works one way only: it swaps the top save button for the bottom one and reveals the
     * options panel. No code here hides the panel again.
     */
    private fun showOptions() {
        HideKeyboard.hideSoftKeyBoard(activity, binding.root)
        binding.createTaskTopBtnTv.visibility = View.GONE
        binding.dialogCreateTaskButton.visibility = View.VISIBLE
        binding.dialogOptionsLl.visibility = View.VISIBLE
        binding.dialogShowOptionsTv.visibility = View.GONE
        binding.dialogOptionsIv.visibility = View.GONE
    }

    /**
     * Unlike setVisibilityRepeat, this ignores the repeat switch and follows only the deadline
     * switch.
     */
    private fun deadlineCountVisibility(checked: Boolean) {
        binding.taskDeadLineTv.visibility = if (checked) View.VISIBLE else View.GONE
        binding.taskDeadLineEt.visibility = if (checked) View.VISIBLE else View.GONE
        binding.taskDeadLineSplitView.visibility = if (checked) View.VISIBLE else View.GONE
        binding.taskDeadLineHintTv.visibility = if (!checked) View.GONE else View.VISIBLE
    }

    private fun setVisibilityReminders(visibility: Boolean) {
        binding.dialogRemindersTv.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.notificationRv.visibility = if (!visibility) View.GONE else View.VISIBLE
    }

    private fun setDataForRealm() {
        // Weekdays are collected only while the repeat switch is on. Each checked day adds the
        // value of its dayName.
        if (binding.taskCreateRepeatSwitch.isChecked) {
            for (week in dayOfWeekList) {
                if (week.isChecked) {
                    listForRealm.add(week.dayName.value.toLong())
                    L.d("dayOfWeekList day  = $week")
                }
            }
        }
        L.d("listForRealm = $listForRealm")

        // An empty count field means no quantity target, stored as 0.
        taskQuantityTarget = if (binding.dialogCountEt.text.toString().isNotEmpty()) {
            binding.dialogCountEt.text.toString().toInt()
        } else {
            0
        }
        if (binding.taskDeadLineEt.text.isNotEmpty() && binding.completeTaskSwitch.isChecked) {
            countDeadLine = binding.taskDeadLineEt.text.toString().toInt()
        }

    }

    private fun getNewListDayOfWeek(): RealmList<Long> {
        val list = RealmList<Long>()
        for (i in 1..7) {
            list.add(i.toLong())
        }
        L.d("getNewListDayOfWeek result $list")
        return list
    }

    /**
     * Each grid position is checked when listDayOfWeek holds the weekday value of the day shown
     * there. Const.locale decides whether the grid starts on Monday.
     */
    private fun setList(listDayOfWeek: RealmList<Long>) {
        val firstDayOfWeek = WeekFields.of(Const.locale).firstDayOfWeek
        L.d("firstDayOfWeek = ${firstDayOfWeek.value}")
        L.d("firstDayOfWeek = ${firstDayOfWeek.ordinal}")
        if (DayOfWeek.MONDAY == firstDayOfWeek) {
            for (i in 0..6) {
                // With a Monday start, i + 1 equals the shown day's value: position 0 is Monday =
                // 1 and position 6 is Sunday = 7.
                val myDayOfWeek = MyDayOfWeek(firstDayOfWeek.plus(i.toLong()), listDayOfWeek.any { it.toInt() == i + 1 })
                dayOfWeekList.add(myDayOfWeek)
                L.d("dayOfWeekList add  = ${myDayOfWeek.dayName}")
            }
        } else {
            // Here position i is checked against the value of the weekday it shows. With a Sunday
            // start that gives Sunday = 7, Monday = 1 … Saturday = 6.
            for (i in 0..6) {
                val index = firstDayOfWeek.plus(i.toLong()).value
                val myDayOfWeek = MyDayOfWeek(firstDayOfWeek.plus(i.toLong()), listDayOfWeek.any { it.toInt() == index })
                dayOfWeekList.add(myDayOfWeek)
                L.d("dayOfWeekList add  = $${myDayOfWeek.dayName}")
            }
        }
    }
}
