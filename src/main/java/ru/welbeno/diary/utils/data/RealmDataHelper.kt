/*
 * Stores and edits a diary in Realm: one MyDiaryRealm with its days, tasks, notes, note categories
 * and check lists, and it keeps MyAlarm reminders in step with task changes. Every method goes
 * through realmDH, which init points at the shared projectRealm when one is set and otherwise at
 * the default Realm; initRealmMongoForWidget can later point both at a synced Realm opened on the
 * main thread. Days are made lazily by openDay and createDay, which copy the diary's template
 * tasks into the new day. createTask, editTask and deleteTaskForever then keep the template list
 * and the per-day copies matched by taskId. Most writes run in executeTransaction, so callers must
 * be on the Realm's own thread, and results come back through callbacks or listener interfaces.
 */
package ru.welbeno.diary.utils.data

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import io.realm.mongodb.sync.SyncConfiguration
import java.time.LocalDate
import java.util.Collections
import java.util.UUID
import ru.welbeno.diary.projectRealm
import ru.welbeno.diary.taskApp
import ru.welbeno.diary.model.CheckItemRealm
import ru.welbeno.diary.model.CheckListRealm
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.ListsRealm
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.model.NotesRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.model.TaskWidget
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.upmob.SendEventHelper
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DateConverter
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.DefaultDiaryItems
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.myinterfaces.GetArrayListDayRealm
import ru.welbeno.diary.utils.myinterfaces.GetArrayListString
import ru.welbeno.diary.utils.myinterfaces.GetDayList
import ru.welbeno.diary.utils.myinterfaces.GetNotesCategoryList
import ru.welbeno.diary.utils.myinterfaces.OnItemMoveListener
import ru.welbeno.diary.utils.myinterfaces.OnTaskCreateClick
import ru.welbeno.diary.utils.myinterfaces.OnTaskPickListener
import ru.welbeno.diary.utils.myinterfaces.OpenDayListener
import ru.welbeno.diary.utils.notification.MyAlarm

class RealmDataHelper {

    /**
     * Nullable Realm that every query and transaction uses; while it is null, the ?. calls turn
     * most methods into no-ops, and the callbacks inside their transactions never fire.
     */
    var realmDH: Realm?

    init {
        L.d("RealmDataHelper init")
        // A helper built after projectRealm is set shares that instance; one built before it works
        // on the local default Realm until initRealmMongoForWidget replaces realmDH.
        realmDH = if(projectRealm != null){
            projectRealm
        } else {
            Realm.getDefaultInstance()
        }
        L.d("RealmDataHelper projectRealm == null = ${projectRealm == null}")
        L.d("RealmDataHelper init realmDH = $realmDH")
    }

    /**
     * Moves the stored diary from the default local Realm into newRealm. It takes an unmanaged
     * copy, replaces any diary already in newRealm with that copy, then deletes the local
     * original. result is called only when a local diary existed; with none, only oldRealm is
     * closed.
     */
    fun copyDB(newRealm: Realm, result: () -> Unit) {
        L.d("copy DB 1")
        val oldRealm: Realm = Realm.getDefaultInstance()
        L.d("copy DB 2")
        L.d("copy DB 3")
        val oldCloudDiaryRealm = oldRealm.where(MyDiaryRealm::class.java).findFirst()
        if (oldCloudDiaryRealm != null) {
            L.d("copy DB 4")
            L.d("copy DB 5")
            // A managed object belongs to oldRealm and cannot be inserted into another Realm, so
            // an unmanaged copy carries its fields across.
            val oldCloudDiaryUnmanaged = oldRealm.copyFromRealm(oldCloudDiaryRealm)

            // let runs even when findFirst returns null, so the transaction always happens; the ?.
            // deletes an existing diary only when newRealm already holds one.
            newRealm.where(MyDiaryRealm::class.java).findFirst().let {
                newRealm.beginTransaction()
                L.d("oldCloudDiary = $it")
                it?.deleteFromRealm()
                newRealm.insertOrUpdate(oldCloudDiaryUnmanaged)
                newRealm.commitTransaction()
            }

            // Realm.getDefaultInstance on the same thread returns the cached, reference-counted
            // instance, so this transaction can delete an object read through oldRealm, and
            // closing realmLocal leaves oldRealm open until its own close below.
            val realmLocal: Realm = Realm.getDefaultInstance()
            realmLocal.beginTransaction()
            oldCloudDiaryRealm.deleteFromRealm()
            realmLocal.commitTransaction()
            realmLocal.close()
            // result runs on the calling thread after both commits, before oldRealm is closed.
            result()
        }
        oldRealm.close()
    }

    /**
     * Creates the diary in a background async transaction under a random UUID key, then on success
     * creates the default note categories and hands result on to that step; on error only a
     * message is written and result is never called.
     */
    fun createDiary(context: Context, dairyName: String, diaryCreatedDay: String, result: () -> Unit) {
        realmDH?.executeTransactionAsync({ transaction ->
            val newDiary: MyDiaryRealm =
                transaction.createObject(MyDiaryRealm::class.java, UUID.randomUUID().toString())
                    .apply {
                        // These SharedPreferences writes sit inside the background transaction
                        // body, so they happen before the commit and are not undone when the
                        // transaction fails.
                        dairyId = MySharPref.getIdForTask(context)
                        this.dairyName = dairyName
                        this.dairyCreatedDay = diaryCreatedDay
                        MySharPref.setDiaryIsCreated(context, true)
                        MySharPref.setStartDiaryMonth(context, diaryCreatedDay)
                        L.d("myLog CREATE new Dairy name: $dairyName dairy create day: $diaryCreatedDay")
                    }
            transaction.insertOrUpdate(newDiary)
        },
            {
                // The success callback runs back on the calling looper thread, after the diary is
                // committed, so createDefaultNoteCategory can find it.
                L.d("myLog Transaction createDiary Ok")
                DefaultDiaryItems().createDefaultNoteCategory(context = context, result)
            },
            { error ->
                L.d("myLog Transaction createDiary Error: ${error.localizedMessage}")
            })
    }

    /**
     * Builds the widget list for one date. It first opens the synced Realm, reads or creates the
     * day, and copies each unfinished task into a plain TaskWidget. The callback gets that list,
     * an allComplete flag and whether no user is signed in; on any exception it gets whatever was
     * collected, with isLogOut forced to true.
     */
    fun getTaskListForWidget(context: Context, date: LocalDate, taskList: (newTaskList: ArrayList<TaskWidget>, allComplete: Boolean, isLogOut: Boolean) -> Unit){
        val taskListForWidget = ArrayList<TaskWidget>()
        var allComplete = false
        L.d("current THREAD = ${Thread.currentThread()}")
        L.d("getTaskListForWidget")
        // With a signed-in user, the body below runs later on the main thread after realmDH has
        // been replaced. With no user, it runs at once on the calling thread against the current
        // realmDH.
        initRealmMongoForWidget { isLogOut ->
            try {
                L.d("current THREAD = ${Thread.currentThread()}")
                var day: DayRealm? = null

                // Days are looked up by the ISO date string that LocalDate.toString gives, the
                // same form createTaskItem stores as taskCreateDay.
                day = realmDH?.where(DayRealm::class.java)?.equalTo("date", date.toString())?.findFirst()
                L.d("day = $day")

                if(day == null){
                    // createDay runs a synchronous transaction and calls the listener before
                    // returning, so day is already set when the check below runs.
                    openDay(context, date.toString(), date.dayOfWeek.value,
                        object : OpenDayListener {
                            override fun onDayOpen(dayRealm: DayRealm) {
                                day = dayRealm
                            }
                        })
                }

                // allComplete becomes true whenever the day has at least one task, whatever their
                // isComplete values; a day with no tasks leaves it false.
                if(day?.taskList != null && day!!.taskList.isNotEmpty()){
                    allComplete = true
                    for (task in day!!.taskList){
                        L.d("task = $task")
                        if(!task.isComplete){
                            taskListForWidget.add(
                                TaskWidget(task.taskId, task.taskCreateDay, task.taskName, task.isComplete,
                                task.taskRepeat, task.taskRepeatList, task.taskQuantityTarget,
                                task.taskQuantityNow, task.taskOnPause, task.taskDaysToComplete,
                                task.taskReminders, task.taskRemindersTime)
                            )
                        }
                    }
                }

                // Objects read from realmDH are invalid after this close, so the callback gets
                // only the TaskWidget values built above. The app's shared projectRealm stays open.
                if (realmDH !== projectRealm) realmDH?.close()
                // After a successful initRealmMongoForWidget, realmDH and projectRealm are the
                // same object, so the close above happens only on the no-user path when realmDH is
                // a separate instance.
                taskList(
                    taskListForWidget, allComplete, isLogOut
                )
            } catch (e: Exception) {
                L.d("getTaskListForWidget error = ${e.localizedMessage}")
                L.d("getTaskListForWidget error = ${e.cause}")
                L.d("getTaskListForWidget error = ${e.stackTrace}")
                // The list may be partly filled here, since the exception can come after some
                // TaskWidget items were added.
                taskList(taskListForWidget, allComplete, true)
            }
        }
    }

    /**
     * Opens the user's synced Realm for widget work and reports whether no user is signed in. The
     * callback gets false after the synced Realm is open, and true at once, with realmDH
     * unchanged, when there is no current user.
     */
    fun initRealmMongoForWidget(success: (isLogout: Boolean) -> Unit) {
        L.d("initRealmMongoForWidget")
        val user = taskApp.currentUser()
        if (user != null) {
            L.d("user = $user")
            // The partition value is "user=" followed by the user id, so each user syncs only
            // their own partition. UI-thread writes are allowed because the instance is used from
            // the main thread.
            val config = SyncConfiguration.Builder(user, "user=" + user.id)
                .allowWritesOnUiThread(true)
                .build()
            // Realm instances are thread-confined; posting to the main looper makes the new
            // instance, and everything success does with it, belong to the main thread.
            Handler(Looper.getMainLooper()).post(Runnable {
                L.d("getInstanceAsync")
                val realm = Realm.getInstance(config)
                projectRealm = realm
                realmDH = realm
                success(false)
            })
        } else {
            // Called synchronously here, unlike the posted call above, so callers cannot assume
            // which thread runs their callback.
            success(true)
        }
    }

    /**
     * Returns the stored day for an ISO date string, creating it from the diary's templates when
     * missing. The listener is called synchronously in both cases, and not at all when realmDH is
     * null.
     */
    fun openDay(context: Context, date: String, dayOfWeek: Int, openDay: (OpenDayListener)) {
        L.d("openDay date = $date")
        val day = realmDH?.where(DayRealm::class.java)?.equalTo("date", date)?.findFirst()
        if (day == null) {
            createDay(context, date, dayOfWeek, openDay)
        } else {
            openDay.onDayOpen(day)
        }
    }

    /**
     * Creates and stores a day. Each diary template task whose repeat list contains dayOfWeek, and
     * which passes the DateConverter window or age check against its creation day, is copied in
     * and gets its reminder scheduled. The listener then receives the stored day.
     */
    fun createDay(context: Context, date: String = "01.02.2002", dayOfWeek: Int = 1, openDay: (OpenDayListener)) {

        realmDH?.executeTransaction { transaction ->
            L.d("createDay current THREAD = ${Thread.currentThread()}")
            L.d("createDay date = $date")
            // getDiary returns a fresh unmanaged MyDiaryRealm when none is stored, so the day
            // added to its list is not saved in the Realm.
            val diary: MyDiaryRealm = getDiary()
            val daysList = diary.daysList
            val taskList = diary.taskList
            val dayTaskList = RealmList<TaskRealm>()
            var newTaskRealm: TaskRealm
            for (task in taskList) {
                // Repeat lists hold weekday numbers compared with dayOfWeek, which callers pass as
                // LocalDate.dayOfWeek.value. A Wednesday passes 3, so a template with repeat list
                // [1, 3, 5] is copied onto it.
                if (task.taskRepeatList.any { it.toInt() == dayOfWeek }) {
                    if ((task.taskDaysToComplete > 0 && DateConverter.checkDayToComplete(
                            date, task.taskCreateDay, task.taskDaysToComplete
                        )) || (task.taskDaysToComplete == 0 && DateConverter.checkIsOld(
                            date, task.taskCreateDay
                        ))) {
                        // Each day gets its own copy carrying the template's taskId, so later
                        // edits and deletions find every day's copy by that id.
                        newTaskRealm = getNewTask(task)
                        dayTaskList.add(
                            newTaskRealm
                        )
                        if(newTaskRealm.taskReminders){
                            MyAlarm().setAlarm(context, newTaskRealm.taskId, newTaskRealm.taskName, newTaskRealm.taskRemindersTime, date)
                        }
                    } else if (task.taskDaysToComplete == 0 && DateConverter.checkIsOld(
                            date, task.taskCreateDay
                        )
                    ) {
                        newTaskRealm = getNewTask(task)
                        dayTaskList.add(
                            newTaskRealm
                        )
                        if(newTaskRealm.taskReminders){
                            MyAlarm().setAlarm(context, newTaskRealm.taskId, newTaskRealm.taskName, newTaskRealm.taskRemindersTime, date)
                        }
                    }
                }
            }
            val day =
                DayRealm(
                    date,
                    dayOfWeek,
                    dayTaskList,
                    RealmList()
                )
            // Adding to the managed daysList stores the day and its new task copies in the Realm,
            // inside this transaction.
            daysList.add(day)
            L.d("myLog createDay it's NEW DAY day = $day")
            // The stored copy: add copies day into the diary and leaves day itself unmanaged.
            openDay.onDayOpen(daysList.last())
        }
    }

    /**
     * Builds an unmanaged TaskRealm with all twelve fields of task, including its completion state
     * and current quantity. Adding it to a managed list stores it as a new object, apart from the
     * template.
     */
    fun getNewTask(task: TaskRealm) : TaskRealm{
        return TaskRealm(
            task.taskId,
            task.taskCreateDay,
            task.taskName,
            task.isComplete,
            task.taskRepeat,
            task.taskRepeatList,
            task.taskQuantityTarget,
            task.taskQuantityNow,
            task.taskOnPause,
            task.taskDaysToComplete,
            task.taskReminders,
            task.taskRemindersTime
        )
    }

    /**
     * Saves a note inside one transaction. Categories named in the note are marked usable. With
     * DayHeap.isNewNote set, a new note is appended to DayHeap.dayRealm; otherwise DayHeap.oldNote
     * is edited in place. Both DayHeap objects must be managed by realmDH for the writes to
     * persist.
     */
    fun createNote(
        context: Context,
        noteCategory: String,
        noteName: String,
        noteDescription: String,
        noteImagePath: String
    ) {
        realmDH?.executeTransaction { transaction ->
            val myDiary = transaction.where(MyDiaryRealm::class.java).findFirst()!!
            // The match is a substring test: a note category string "Sport, Home" marks both
            // "Sport" and "Home" usable, and also any category whose name is a part of it, such as
            // "Home" inside "HomeWork".
            myDiary.noteCategory.onEach { category ->
                if (noteCategory.contains(category.name)) category.isUsable = true
            }
            L.d("myLog CREATE NOTE")
            // The new note takes its id from MySharPref.getIdForTask and its date from the day
            // held in DayHeap.
            if (DayHeap.isNewNote) {
                DayHeap.dayRealm.noteList.add(
                    NotesRealm(
                        MySharPref.getIdForTask(context),
                        DayHeap.dayRealm.date,
                        noteCategory,
                        noteName,
                        noteDescription,
                        noteImagePath
                    )
                )
            } else {
                DayHeap.oldNote.notesCategory = noteCategory
                DayHeap.oldNote.noteName = noteName
                DayHeap.oldNote.notesDescription = noteDescription
                DayHeap.oldNote.imagePath = noteImagePath
            }
            // The flag and the event are set before the transaction commits, and still fire if an
            // exception later rolls it back.
            DayHeap.needUpdateAdapter = true
            L.d("myLog DayHeap.isNewNote = ${DayHeap.isNewNote} dayRealm.noteList ${DayHeap.dayRealm.noteList}")
            SendEventHelper.mySendEvent(context, 0)
        }
    }

    /**
     * Adds a task. A repeating task, or one with a completion window, is stored as a diary
     * template and copied into the existing days that pass the date and weekday tests. Days made
     * later get it from createDay. Any other task goes only into dayRealm. All copies share one
     * taskId, and each gets its own reminder.
     */
    fun createTask(
        context: Context,
        dayRealm: DayRealm,
        selectedDay: LocalDate,
        taskName: String,
        taskComplete: Boolean,
        taskRepeat: Boolean,
        taskRepeatList: RealmList<Long>,
        quantityTarget: Int,
        taskReminders: Boolean,
        taskRemindersTime: String,
        taskDaysToComplete: Int,
        onTaskCreateClick: OnTaskCreateClick
    ) {
        L.d("createTask realmDH = $realmDH")
        L.d("createTask realmDH = ${realmDH != null}")
        realmDH?.executeTransaction { transaction ->
            val taskId = MySharPref.getIdForTask(context)
            var task: TaskRealm? = null
            L.d("createTask task = //")
            // A task with taskRepeat set but an empty repeat list, and no completion window, takes
            // the single-day branch below.
            if ((taskRepeat && taskRepeatList.isNotEmpty()) || taskDaysToComplete > 0) { // если задача повторяется
                val taskList = transaction.where(MyDiaryRealm::class.java)
                    .findFirst()!!.taskList
                val allDayList: RealmList<DayRealm> = transaction.where(MyDiaryRealm::class.java)
                    .findFirst()!!
                    .daysList
                // Days are filtered against selectedDay with DateConverter.checkIsOld, so only
                // days that test true against the chosen date get a copy.
                val dayList: List<DayRealm> = allDayList.filter {
                    DateConverter.checkIsOld(
                        it.date, selectedDay.toString()
                    )
                }
                L.d("dayList = $dayList")

                task = createTaskItem(
                    taskId, selectedDay, taskName, taskComplete, taskRepeat, taskRepeatList,
                    quantityTarget, taskDaysToComplete, taskReminders, taskRemindersTime
                )
                // The template is stored first, so days created later by createDay also receive
                // the task.
                taskList.add(task)

                // With a completion window, a day needs both the window test and a weekday in the
                // repeat list. With an empty repeat list, the template is stored but no existing
                // day gets a copy.
                if (taskDaysToComplete > 0) {
                    L.d("createTask taskDaysToComplete > 0")
                    for (day in dayList) {
                        if (DateConverter.checkDayToComplete(
                                day.date, selectedDay.toString(), taskDaysToComplete
                            )
                        ) {
                            // Each matching day gets a fresh createTaskItem object, so every day
                            // stores an independent copy whose completion and quantity change on
                            // their own.
                            if (taskRepeatList.any { it.toInt() == day.numberDayOfWeek }) {
                                task = createTaskItem(
                                    taskId, selectedDay, taskName, taskComplete, taskRepeat,
                                    taskRepeatList, quantityTarget, taskDaysToComplete, taskReminders, taskRemindersTime
                                )
                                day.taskList.add(task)
                                if(taskReminders) MyAlarm().setAlarm(context, taskId, taskName, taskRemindersTime, day.date)
                            }
                        }
                    }
                } else {
                    for (day in dayList) {
                        if (DateConverter.checkIsOld(
                                day.date, selectedDay.toString()
                            )
                        ) {
                            if (taskRepeatList.any { it.toInt() == day.numberDayOfWeek }) {
                                task = createTaskItem(
                                    taskId, selectedDay, taskName, taskComplete, taskRepeat,
                                    taskRepeatList, quantityTarget, taskDaysToComplete, taskReminders, taskRemindersTime
                                )
                                day.taskList.add(task)
                                if(taskReminders) MyAlarm().setAlarm(context, taskId, taskName, taskRemindersTime, day.date)
                                for (t in day.taskList) {
                                    L.d("createTask day = ${day.date} task = ${t.showData()}")

                                }
                            }
                        }
                    }
                }
            } else { // если задача НЕ повторяется

                L.d("create dayRealm.taskList = ${dayRealm.taskList}")
                L.d("create dayRealm = $dayRealm")
                // taskComplete is passed through as given, so a task can be created already
                // complete.
                task = createTaskItem(
                    taskId, selectedDay, taskName, taskComplete, taskRepeat, taskRepeatList,
                    quantityTarget, taskDaysToComplete, taskReminders, taskRemindersTime
                )
                dayRealm.taskList.add(task)
                transaction.insertOrUpdate(dayRealm)
                L.d("create dayRealm.taskList = ${dayRealm.taskList}")
                if(taskReminders) MyAlarm().setAlarm(context, taskId, taskName, taskRemindersTime, dayRealm.date)
            }
        }
        // The event and onCreateClick run after the transaction, even when realmDH is null and
        // nothing was written.
        SendEventHelper.mySendEvent(context, 1)
        onTaskCreateClick.onCreateClick()
    }

    /**
     * Builds an unmanaged TaskRealm from the given values. The creation day is stored as the ISO
     * string of date, and fields not passed, such as taskQuantityNow and taskOnPause, keep
     * TaskRealm's defaults.
     */
    private fun createTaskItem(
        id: Int,
        date: LocalDate,
        name: String,
        complete: Boolean,
        repeat: Boolean,
        repeatList: RealmList<Long>,
        quantityTarget: Int,
        daysToComplete: Int,
        reminders: Boolean,
        remindersTime: String
    ): TaskRealm {
        L.d("call getTask ")
        return TaskRealm(
            taskId = id,
            taskCreateDay = date.toString(),
            taskName = name, isComplete = complete,
            taskRepeat = repeat,
            taskRepeatList = repeatList,
            taskQuantityTarget = quantityTarget,
            taskDaysToComplete = daysToComplete,
            taskReminders = reminders,
            taskRemindersTime = remindersTime
        )
    }

    /**
     * Applies an edit to a task and its copies. For a repeating result it updates or adds the
     * diary template, then, from today's date on, keeps, adds or deletes day copies to fit the new
     * repeat list and window, moving their reminders. A task that stops repeating loses its
     * template and its copies after dayRealm. The copy in dayRealm is updated last in both cases.
     */
    fun editTask(
        context: Context,
        dayRealm: DayRealm,
        oldTask: TaskRealm,
        taskName: String,
        taskRepeat: Boolean,
        taskRepeatList: RealmList<Long>,
        taskQuantityTarget: Int,
        taskReminders: Boolean,
        taskRemindersTime: String,
        taskDaysToComplete: Int,
        onTaskCreateClick: OnTaskCreateClick
    ) {
        realmDH?.executeTransaction { transaction ->
            val dayListForNewTask: RealmList<TaskRealm> =
                RealmList()
            // Without a stored diary, an empty unmanaged list stands in, so template updates
            // change nothing stored.
            val diary = transaction.where(MyDiaryRealm::class.java).findFirst()
            val diaryTaskList = diary?.taskList ?: RealmList()
            // The repeat branch is chosen by taskRepeat alone, even when taskRepeatList is empty;
            // then no day matches the weekday test and copies outside a window are deleted.
            if (taskRepeat) {
                L.d("myLog EDIT TASK taskRepeat!!!!!!")
                // The template is reset to incomplete here, while day copies below get a
                // completion recomputed by DateConverter.checkComplete.
                var needAdd = true
                for (t in diaryTaskList) {
                    if (t.taskId == oldTask.taskId) {
                        changeTask(
                            t,
                            taskName,
                            false,
                            taskRepeat,
                            taskRepeatList,
                            taskQuantityTarget,
                            taskReminders, taskRemindersTime, taskDaysToComplete
                        )
                        needAdd = false
                    }
                }
                if (needAdd) {
                    val newTask = editTaskItem(
                        oldTask,
                        taskName,
                        taskRepeat,
                        taskRepeatList,
                        taskQuantityTarget,
                        taskDaysToComplete,
                        taskReminders,
                        taskRemindersTime
                    )
                    diaryTaskList.add(newTask)
                }
                val allDayList: RealmList<DayRealm> =
                    transaction.where(MyDiaryRealm::class.java).findFirst()!!.daysList
                // Days are filtered against today's date, not the edited day, so the copies on
                // days that fail this test keep their old values.
                val dayList: List<DayRealm> = allDayList.filter {
                    DateConverter.checkIsOld(
                        it.date, LocalDate.now().toString()
                    )
                }


                for (day in dayList) {
                    var taskIsFound = false
                    val itr = day.taskList.iterator()
                    while (itr.hasNext()) {
                        val task: TaskRealm = itr.next()
                        if (task.taskId != oldTask.taskId) {
                            continue
                        } else {
                            // The old reminder is cancelled with the copy's name and oldTask's
                            // time before the copy is kept, deleted or updated.
                            if(oldTask.taskReminders) MyAlarm().deleteAlarm(context, oldTask.taskId, task.taskName, oldTask.taskRemindersTime, day.date)
                            // Example: a task on Monday and Wednesday edited to Monday only, with
                            // no window: Monday copies are kept and Wednesday copies fall to the
                            // else branch, where the zero window fails the test and the copy is
                            // deleted.
                            if (taskDaysToComplete == 0 && taskRepeatList.any { it.toInt() == day.numberDayOfWeek }
                            ) {

                                dayListForNewTask.add(task)
                                if(taskReminders) MyAlarm().setAlarm(context, oldTask.taskId, taskName, taskRemindersTime, day.date)

                            } else {
                                if (taskDaysToComplete > 0 && DateConverter.checkDayToComplete(
                                        day.date, task.taskCreateDay, taskDaysToComplete
                                    )
                                ) { // день входит в период выполнения
                                    dayListForNewTask.add(task)

                                    if(taskReminders) MyAlarm().setAlarm(context, oldTask.taskId, taskName, taskRemindersTime, day.date)

                                } else {
                                    // день не входит ни в период выполнения, ни в повторение задачи
                                    task.deleteFromRealm()
                                }
                            }
                            taskIsFound = true
                            break
                        }
                    }

                    // A matching day with no copy gets a new incomplete one. Its window is
                    // measured from oldTask's creation day, while kept copies above use their own
                    // taskCreateDay.
                    if (!taskIsFound && taskRepeatList.any { it.toInt() == day.numberDayOfWeek }) {
                        if (taskDaysToComplete == 0) {
                            val newTask = editTaskItem(
                                oldTask,
                                taskName,
                                taskRepeat,
                                taskRepeatList,
                                taskQuantityTarget,
                                taskDaysToComplete,
                                taskReminders, taskRemindersTime
                            )
                            day.taskList.add(newTask)
                            if(taskReminders) MyAlarm().setAlarm(context, oldTask.taskId, taskName, taskRemindersTime, day.date)
                        } else if (taskDaysToComplete > 0 && DateConverter.checkDayToComplete(
                                day.date, oldTask.taskCreateDay, taskDaysToComplete
                            )
                        ) {
                            val newTask = editTaskItem(
                                oldTask,
                                taskName,
                                taskRepeat,
                                taskRepeatList,
                                taskQuantityTarget,
                                taskDaysToComplete,
                                taskReminders, taskRemindersTime
                            )
                            day.taskList.add(newTask)
                            if(taskReminders) MyAlarm().setAlarm(context, oldTask.taskId, taskName, taskRemindersTime, day.date)
                        }
                    }
                }

                // Kept copies are updated only after the scan, and each keeps or loses completion
                // by comparing its current quantity with the new target.
                for (task in dayListForNewTask) {
                    changeTask(
                        task,
                        taskName,
                        DateConverter.checkComplete(
                            task.isComplete,
                            task.taskQuantityTarget,
                            task.taskQuantityNow,
                            taskQuantityTarget
                        ),
                        taskRepeat,
                        taskRepeatList,
                        taskQuantityTarget,
                        taskReminders, taskRemindersTime, taskDaysToComplete
                    )
                }
            } else { // если не повторяется то удаляю старую
                L.d("myLog EDIT TASK NOT REPEAT")
                L.d("myLog oldTask.taskRepeat = ${oldTask.taskRepeat}")

                // Only a task that used to repeat has a template and copies on other days to
                // remove; a task that was already single-day skips straight to the dayRealm
                // update.
                if (oldTask.taskRepeat) {
                    var taskToDelete: TaskRealm? = null
                    for (task in diaryTaskList) {
                        if (task.taskId == oldTask.taskId) {
                            taskToDelete = task
                            break
                        }
                    }
                    taskToDelete?.deleteFromRealm()

                    // greaterThan on dateDate removes copies only from days strictly after
                    // dayRealm, so earlier history and the edited day's own copy stay.
                    val dayListToDeleteTask: RealmResults<DayRealm> = transaction.where(DayRealm::class.java).greaterThan("dateDate", dayRealm.dateDate).findAll()
                    L.d("EDIT dayList size = ${dayListToDeleteTask.size}")
                    for (day in dayListToDeleteTask){
                        L.d("edit d = ${day.date}")

                        for (task in day.taskList) {
                            L.d("edit task = ${task.showData()}")
                            if (task.taskId == oldTask.taskId) {
                                L.d("myLog editTask deleteTask task = ${task.taskName} date = ${day.dateDate}")
                                if(task.taskReminders) MyAlarm().deleteAlarm(context, task.taskId, task.taskName, task.taskRemindersTime, day.date)
                                task.deleteFromRealm()
                                break
                            }
                        }
                    }
                }
            }
            // Runs for both branches: the copy in dayRealm is updated, and its alarm is moved from
            // the old name and time to the new ones. The old alarm is cancelled first, while
            // oldTask (this same copy) still holds them.
            for (task in dayRealm.taskList) {
                if (task.taskId == oldTask.taskId) {
                    if(oldTask.taskReminders) MyAlarm().deleteAlarm(context, oldTask.taskId, oldTask.taskName, oldTask.taskRemindersTime, dayRealm.date)
                    changeTask(
                        task,
                        taskName,
                        DateConverter.checkComplete(
                            task.isComplete,
                            task.taskQuantityTarget,
                            task.taskQuantityNow,
                            taskQuantityTarget
                        ),
                        taskRepeat,
                        taskRepeatList,
                        taskQuantityTarget,
                        taskReminders, taskRemindersTime, taskDaysToComplete
                    )

                    if(taskReminders) MyAlarm().setAlarm(context, oldTask.taskId, taskName, taskRemindersTime, dayRealm.date)

                    break
                }
            }

        }
        // Called after the transaction, including when realmDH is null and nothing changed.
        onTaskCreateClick.onCreateClick()
    }

    /**
     * Builds an unmanaged replacement that keeps the original taskId and taskCreateDay but starts
     * incomplete, with taskQuantityNow and taskOnPause at TaskRealm's defaults.
     */
    private fun editTaskItem(
        originalTask: TaskRealm,
        name: String,
        repeat: Boolean,
        repeatList: RealmList<Long>,
        quantityTarget: Int,
        daysToComplete: Int,
        reminders: Boolean,
        remindersTime: String
    ): TaskRealm {
        L.d("call getTask ")
        return TaskRealm(
            taskId = originalTask.taskId,
            taskCreateDay = originalTask.taskCreateDay,
            taskName = name, isComplete = false,
            taskRepeat = repeat,
            taskRepeatList = repeatList,
            taskQuantityTarget = quantityTarget,
            taskDaysToComplete = daysToComplete,
            taskReminders = reminders, taskRemindersTime = remindersTime
        )
    }

    /**
     * Overwrites the eight editable fields of a task in place; taskId, taskCreateDay,
     * taskQuantityNow and taskOnPause stay as they are. It must run inside a write transaction
     * when the task is managed.
     */
    private fun changeTask(
        taskForChange: TaskRealm,
        taskName: String,
        taskComplete: Boolean,
        taskRepeat: Boolean,
        taskRepeatList: RealmList<Long>,
        taskQuantityTarget: Int,
        taskReminders: Boolean,
        taskRemindersTime: String,
        taskDaysToComplete: Int
    ) {
        taskForChange.taskName = taskName
        taskForChange.isComplete = taskComplete
        taskForChange.taskRepeat = taskRepeat
        taskForChange.taskRepeatList = taskRepeatList
        taskForChange.taskQuantityTarget = taskQuantityTarget
        taskForChange.taskReminders = taskReminders
        taskForChange.taskRemindersTime = taskRemindersTime
        taskForChange.taskDaysToComplete = taskDaysToComplete
    }

    /**
     * Deletes a task and cancels its reminders. For a repeating task, it removes the first copy on
     * dayRealm and on every later day, then the diary template, so earlier days keep their copies
     * as history. Otherwise only dayRealm's copy goes. The listener runs after the transaction.
     */
    fun deleteTaskForever(context: Context, dayRealm: DayRealm, taskId: Int, isTaskRepeat: Boolean, onTaskPickListener: OnTaskPickListener) {
        realmDH?.executeTransaction { transaction ->
            if(isTaskRepeat){
                val diaryTaskList = transaction.where(MyDiaryRealm::class.java).findFirst()!!.taskList
                // The query runs over every stored DayRealm, not just the diary's daysList, using
                // greaterThanOrEqualTo so dayRealm itself is included.
                val dayList: RealmResults<DayRealm> = transaction.where(DayRealm::class.java).greaterThanOrEqualTo("dateDate", dayRealm.dateDate).findAll()
                L.d("myLog deleteTaskForever diaryTaskList = ${diaryTaskList.size} , dayList = ${dayList.size} task = $taskId")

                for (day in dayList){
                    L.d("myLog day = ${day.date} , taskList size = ${day.taskList.size}")

                    for (task in day.taskList){
                        if(task.taskId == taskId){

                            L.d("myLog deleteTaskForever t.taskId == ${task.taskId}")

                            deleteCurrentTask(context, task, day.date)
                            break
                        }
                    }

                }

                // The template is removed after the day copies, so days created from now on no
                // longer receive the task.
                val taskInLIstNotNull = diaryTaskList.firstOrNull { it.taskId == taskId }
                if(taskInLIstNotNull != null){
                    L.d("myLog deleteTaskForever t.taskId == ${taskInLIstNotNull.taskId}")
                    taskInLIstNotNull.deleteFromRealm()
                }
            } else {
                // Only the first copy with taskId is removed; the break also leaves the loop
                // before the list it walks shrinks.
                for (task in dayRealm.taskList) {
                    if(task.taskId == taskId){

                        L.d("myLog deleteTaskForever t.taskId == ${task.taskId}")

                        deleteCurrentTask(context, task, dayRealm.date)
                        break
                    }
                }
            }
            L.d("myLog deleteTaskForever end fun")
        }
        // UPDATE_AFTER_DELETE_TASK is sent even when nothing matched.
        onTaskPickListener.onTaskPicked(Const.UPDATE_AFTER_DELETE_TASK)
    }

    /**
     * The reminder is cancelled first because the task's fields cannot be read once it is deleted.
     * It must run inside the caller's write transaction.
     */
    fun deleteCurrentTask(context: Context, task: TaskRealm, day: String) {
        if(task.taskReminders) MyAlarm().deleteAlarm(context, task.taskId, task.taskName, task.taskRemindersTime, day)
        task.deleteFromRealm()
    }

    /**
     * Removes one task copy from one dated day, keeping the template, so a repeating task still
     * appears on days created later. The !! requires the day to exist, or the transaction throws.
     */
    fun deleteTaskToday(context: Context, taskId: Int, dayDate: String) {
        realmDH?.executeTransaction { transaction ->
            L.d("deleteTaskToday taskId = $taskId, dayDaye = $dayDate")
            val day = transaction.where(DayRealm::class.java).equalTo("date", dayDate).findFirst()!!
            for(task in day.taskList){
                if (task.taskId == taskId){
                    if(task.taskReminders) MyAlarm().deleteAlarm(context, task.taskId, task.taskName, task.taskRemindersTime, dayDate)
                    task.deleteFromRealm()
                    break
                }
            }
            // The day is already managed, so this insertOrUpdate writes back the same object after
            // the removal.
            transaction.insertOrUpdate(day)
        }
    }

    /**
     * Returns a new unmanaged RealmList holding the day's unfinished tasks in stored order; the
     * elements are still the live managed objects.
     */
    fun getNotCompleteTaskList(dayRealm: DayRealm): RealmList<TaskRealm>{
        val notCompleteTaskList = RealmList<TaskRealm>()
        for(task in dayRealm.taskList){
            if(!task.isComplete) notCompleteTaskList.add(task)
        }
        return notCompleteTaskList
    }

    /**
     * Same as getNotCompleteTaskList for finished tasks; the two results split the day's tasks
     * with no overlap.
     */
    fun getCompleteTaskList(dayRealm: DayRealm): RealmList<TaskRealm>{
        val completeTaskList = RealmList<TaskRealm>()
        for(task in dayRealm.taskList) {
            if(task.isComplete) completeTaskList.add(task)
        }
        return completeTaskList
    }

    /**
     * Toggles one of today's tasks from the widget. It opens the synced Realm, finds today's day
     * by ISO date and applies the same step rules as changeTaskStatus. When today's day or the
     * task is missing, nothing changes and result is not called.
     */
    fun changeTaskFromWidget(context: Context, taskId: Int, result: () -> Unit){
        val dayDate = LocalDate.now().toString()
        L.d("changeTaskFromWidget")
        initRealmMongoForWidget { isLogOut ->
            realmDH?.executeTransaction { transaction ->
                val day = transaction.where(DayRealm::class.java).equalTo("date", dayDate)
                    .findFirst()
                // Returning from the lambda still commits the empty transaction.
                if (day == null) return@executeTransaction
                for (task in day.taskList) {
                    if (task.taskId == taskId) {
                        L.d("myLog widget BEFORE CHANGE TASK = $task")
                        // result runs inside the transaction, before the change is committed.
                        changeTask(context, transaction, task, dayDate)
                        result()
                        break
                    }
                }
            }
            // The isLogOut flag is not used, so with no user the change still runs on the existing
            // realmDH, which is then closed if it is not projectRealm.
            if (realmDH !== projectRealm) realmDH?.close()
        }
    }

    /**
     * Advances a task's status in a transaction and passes the resulting action code to the
     * listener, which runs inside the transaction before commit.
     */
    fun changeTaskStatus(
        context: Context,
        dayDate: String,
        task: TaskRealm,
        onTaskPickListener: (OnTaskPickListener)
    ) {
        L.d("myLog changeTaskStatus task = $task")
        L.d("myLog changeTaskStatus dayDate = $dayDate")

        realmDH?.executeTransaction { transaction ->
            val resultAction = changeTask(context, transaction, task, dayDate)
            L.d("myLog changeTaskStatus after task $task isComplete $resultAction")
            // The code is 1, 2 or 3, as set by changeTask below.
            onTaskPickListener.onTaskPicked(resultAction)
        }
    }

    /**
     * Steps a task's completion and moves its reminder, returning the action code. A task with a
     * quantity target climbs one step per call until one step is left; the next call completes it,
     * and one after that resets it to zero. Other tasks simply toggle. It must run inside a write
     * transaction.
     */
    fun changeTask(context: Context, realm: Realm, task: TaskRealm, dayDate: String): Int {
        /*
        * 1 - задача завершена
        * 2 - Задача не зевершена или только вернёлась на исходный статус
        * 3 - Задача увеличалась, но все ещё не завершена
        * */

        val resultAction: Int

        // Example with target 3: now 0 becomes 1, then 2 (code 3 each time); at now 2 the gap is
        // 1, so the task completes with quantity left at 2 (code 1); the next call resets it to 0
        // and incomplete (code 2).
        if (task.taskQuantityTarget > 0 && task.taskQuantityTarget - task.taskQuantityNow > 1) {
            task.taskQuantityNow += 1
            resultAction = 3
        } else {
            // A completed counted task resets its quantity as well as its flag, so counting starts
            // over.
            if (task.isComplete && task.taskQuantityTarget > 0) {
                task.taskQuantityNow = 0
                task.isComplete = false
                resultAction = 2
            } else {
                task.isComplete = !task.isComplete
                resultAction = if (task.isComplete) 1 else 2
            }
        }

        // Completion cancels the day's reminder and going back to incomplete sets it again; code 3
        // leaves the reminder alone.
        if(task.taskReminders && resultAction == 1){
            MyAlarm().deleteAlarm(context, task.taskId, task.taskName, task.taskRemindersTime, dayDate)
        } else if (task.taskReminders && resultAction == 2){
            MyAlarm().setAlarm(context, task.taskId, task.taskName, task.taskRemindersTime, dayDate)
        }
        L.d("myLog widget changeRealm changeTask return")
        return resultAction
    }

    /**
     * Returns a task's completion percentage over the given days, using the first copy of taskId
     * in each day and truncating getProgress times 100 to an Int.
     */
    fun getTaskStatistics(taskId: Int, dayList: ArrayList<DayRealm>): Int {
        val taskSortedListSaleByDay = RealmList<TaskRealm>()
        for (day in dayList) {
            for (task in day.taskList) {
                if (task.taskId == taskId) {
                    taskSortedListSaleByDay.add(task)
                    break
                }
            }
        }
        // Example: four days with a copy, one complete and one at 2 of target 4: 0.25 + 0.25 / (4
        // / 2) = 0.375, so 37.
        return (getProgress(taskSortedListSaleByDay) * 100).toInt()
    }

    /**
     * Collects one copy of each repeating task, the first met in dayList order, and skips later
     * copies with the same id.
     */
    fun getTaskRepeatList(dayList: ArrayList<DayRealm>): RealmList<TaskRealm> {
        val taskList = RealmList<TaskRealm>()
        val taskListId = ArrayList<Int>()

        for (day in dayList) {
            for (task in day.taskList) {
                if (task.taskRepeat && !taskListId.contains(task.taskId)) {
                    taskListId.add(task.taskId)
                    taskList.add(task)
                }
            }
        }
        return taskList
    }

    /**
     * Passes detached copies of every day dated on or before selectedDay to the callback.
     * copyFromRealm makes them usable outside a transaction, but changes to them are not saved.
     * The query has no sort, so order is the Realm's own.
     */
    fun getDayListBeforeDay(selectedDay: LocalDate, z: Boolean, getDayList: GetDayList){
        val dayList = realmDH?.where(DayRealm::class.java)?.lessThanOrEqualTo("dateDate", DateConverter.stToDate(selectedDay.toString()))?.findAll()
        // The !! means this throws when realmDH is null instead of skipping the callback.
        getDayList.getDayList(ArrayList(realmDH!!.copyFromRealm(dayList)))
    }

    /**
     * Moves a task in the stored list and in the adapter list within one transaction. In the
     * stored list, positions come from the two task ids; in the adapter list, they come from the
     * given indices. Each move is a run of neighbour swaps, so items in between shift by one.
     */
    fun changePosition(
        adapterList: RealmList<TaskRealm>,
        fromPosition: Int,
        toPosition: Int,
        list: RealmList<TaskRealm>,
        oldPositionId: Int,
        targetPositionId: Int,
        onItemMoveListener: (OnItemMoveListener)
    ) {

        realmDH?.executeTransaction { transaction ->
            var realmPositionOld = -1
            var realmPositionTarget = -1
            // A full scan is needed because the stored order can differ from the adapter's, so
            // adapter indices cannot address the stored list.
            for (i in 0 until list.size) {
                L.d("myLog changePosition taskName = ${list[i]?.taskName}  position = $i  id = ${list[i]?.taskId}")
                if (list[i]?.taskId == oldPositionId) realmPositionOld = i
                if (list[i]?.taskId == targetPositionId) realmPositionTarget = i
            }
            // Example: old at 1, target at 4: swaps (1,2), (2,3), (3,4) carry the item to 4 and
            // shift items 2 to 4 up one. Moving from 4 to 1 swaps (4,3), (3,2), (2,1).
            if (realmPositionOld < realmPositionTarget) {
                for (i in realmPositionOld until realmPositionTarget) {
                    Collections.swap(list, i, i + 1)
                }
            } else {
                for (i in realmPositionOld downTo realmPositionTarget + 1) {
                    Collections.swap(list, i, i - 1)
                }
            }

            L.d("myLog changePosition Collection.swap realmPositionOld = $realmPositionOld  and realmPositionTarget = $realmPositionTarget ")
            for (i in 0 until list.size) {
                val task = list[i] ?: TaskRealm()
                L.d("myLog changePosition list after swap taskName = ${task.taskName} position = $i id = ${task.taskId}")
            }
            // The adapter list is moved by its own indices, so both lists end up with the same
            // item at the dropped place.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapterList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapterList, i, i - 1)
                }
            }
            // The listener runs inside the transaction, before the swaps are committed.
            onItemMoveListener.onItemMove()
        }
    }

    /**
     * Returns overall progress from 0 to 1. Each task counts 1/n of the total: a complete task
     * adds its full share, and an incomplete one with a target above 1 adds its share times
     * taskQuantityNow / taskQuantityTarget. An empty list gives 0.
     */
    fun getProgress(taskList: RealmList<TaskRealm>): Float {
        var totalTaskProgress = 0f
        var completedTaskCount = 0
        var oneTaskProgress = 1f
        var quantityTarget = 0

        if (taskList.size > 0) {
            oneTaskProgress /= taskList.size

            for (task in taskList) {
                if (task.isComplete) completedTaskCount += 1
                // With taskQuantityNow at 0, target / 0 is float Infinity and the share divided by
                // it is 0, so no exception occurs. An incomplete task with target 1 adds nothing.
                if (!task.isComplete && task.taskQuantityTarget > 1) {
                    quantityTarget = task.taskQuantityTarget
                    totalTaskProgress += (oneTaskProgress / (quantityTarget.toFloat() / task.taskQuantityNow))
                }
            }
            // Completed tasks are added together here as completed / n rather than inside the
            // loop.
            totalTaskProgress += (completedTaskCount.toFloat() / taskList.size)
        }
        return totalTaskProgress
    }

    /**
     * Returns the names of all note categories in stored order, or an empty list when there is no
     * diary or no realmDH.
     */
    fun getCategoryList(): ArrayList<String> {
        val categoryList: ArrayList<String> = arrayListOf()

        // A write transaction is used just to read, so this cannot be called from inside another
        // transaction on the same Realm; nested transactions throw IllegalStateException.
        realmDH?.executeTransaction { transaction ->
            val diaryItem = transaction.where(MyDiaryRealm::class.java).findFirst()

            diaryItem?.noteCategory?.onEach { category -> categoryList.add(category.name) }
        }


        return categoryList
    }

    /**
     * Hands the callback the categories marked usable, or all of them when settingRequest is true.
     * The result holds live managed objects, and the callback runs inside the transaction.
     */
    fun getNoteCategoryList(settingRequest: Boolean, getNotesCategoryList: GetNotesCategoryList) {
        realmDH?.executeTransaction { transaction ->
            val list: RealmList<NoteCategory> =
                transaction.where(MyDiaryRealm::class.java).findFirst()!!.noteCategory
            L.d("myLog getNoteCategoryList list.size = ${list.size}")

            val result = RealmList<NoteCategory>()
            for (category in list) {
                // Usable categories are those createNote has marked when a note named them, or
                // that addNoteCategory created.
                if (category.isUsable || settingRequest) result.add(category)
            }
            L.d("myLog getNoteCategoryList result.size = ${result.size}")
            getNotesCategoryList.getNoteCategoryList(result)
        }
    }

    /**
     * Deletes a managed category together with every note whose notesCategory equals its name
     * exactly.
     */
    fun deleteNoteCategory(category: NoteCategory) {
        realmDH?.executeTransaction { transaction ->
            val notes = transaction.where(NotesRealm::class.java).equalTo("notesCategory", category.name).findAll()
            L.d("deleteNoteCategory category = ${category.name} , note count = ${notes.size}")
            notes.deleteAllFromRealm()
            category.deleteFromRealm()
        }
    }

    /**
     * Counts notes whose notesCategory equals the category name exactly, the same set
     * deleteNoteCategory would remove.
     */
    fun getCategoryCountInfo(category: NoteCategory): Int{
        L.d("myLog getCategoryCountInfo category = ${category.name}")

        var count: Int = 0
        realmDH?.executeTransaction { transaction ->
            count = transaction.where(NotesRealm::class.java).equalTo("notesCategory", category.name).findAll().size
        }
        return count
    }

    /**
     * Adds a usable category unless one with the same name already exists, ignoring case; for
     * example "work" is not added beside "Work".
     */
    fun addNoteCategory(newCategory: String) {
        L.d("addNoteCategory newCategory = $newCategory")
        L.d("addNoteCategory realmDH = $realmDH")
        realmDH?.executeTransaction { transaction ->
            val categories = transaction.where(MyDiaryRealm::class.java).findFirst()!!.noteCategory
            var isCategoryNameNotReplay = true

            for (category in categories) {
                // The loop does not stop at the first match; the flag only ever goes from true to
                // false.
                if (category.name.equals(newCategory, true)) isCategoryNameNotReplay = false
            }

            if (isCategoryNameNotReplay)
                categories.add(
                    NoteCategory(
                        name = newCategory,
                        isUsable = true
                    )
                )
            // The list is written back even when nothing was added.
            transaction.insertOrUpdate(categories)
        }
    }

    /**
     * Toggles the selection flag on a managed category; the write must happen inside a
     * transaction, even though the transaction object is not used.
     */
    fun changeNoteCategoryStatus(category: NoteCategory) {
        realmDH?.executeTransaction {
            category.isSelected = !category.isSelected
            L.d("myLog changeNoteCategoryStatus category = ${category.name} category isSelected = ${category.isSelected}")

        }
    }

    /**
     * Clears isSelected on every stored category in one transaction.
     */
    fun unSelectedAllCategory() {
        realmDH?.executeTransaction { transaction ->
            val realmList = transaction.where(MyDiaryRealm::class.java).findFirst()!!.noteCategory
            realmList.onEach { category -> category.isSelected = false }
        }
    }

    /**
     * Gives the callback every day that holds at least one note, oldest first by dateDate; the
     * callback runs inside the transaction with managed days. With no stored diary, the callback
     * is skipped.
     */
    fun getDayListForNoteStatistics(getArrayListDayRealm: GetArrayListDayRealm) {
        realmDH?.executeTransaction { transaction ->
            val data = ArrayList<DayRealm>()
            val model =
                transaction.where(MyDiaryRealm::class.java).findFirst() ?: return@executeTransaction
            // sort returns a sorted view and leaves the stored daysList order unchanged.
            val daysForStatistic = model.daysList.sort("dateDate", Sort.ASCENDING)
            for (day in daysForStatistic) {
                if (day.noteList.isNotEmpty()) {
                    data.add(day)
                }
            }
            L.d("myLog daysForNoteStatistics count ${data.size}")
            // Called even when the list is empty, as long as a diary exists.
            getArrayListDayRealm.getArrayListDayRealm(data)
        }
    }

    /**
     * Gives the callback the names of the categories whose isSelected is set, in stored order; !!
     * requires a stored diary.
     */
    fun getArrayStringSelectedCategory(getArrayListString: GetArrayListString) {
        realmDH?.executeTransaction { transaction ->
            val myDiaryCategories =
                transaction.where(MyDiaryRealm::class.java).findFirst()!!.noteCategory
            val categorySelectedList = ArrayList<String>()
            for (category in myDiaryCategories) {
                if (category.isSelected) categorySelectedList.add(category.name)
            }
            L.d("myLog categorySelectedList $categorySelectedList")
            getArrayListString.getArrayList(categorySelectedList)
        }
    }

    /**
     * Filters already loaded days to those from firstDayOfMonth through selectedDay. The bounds
     * are moved one day outward because after and before are strict, so days dated exactly on
     * either end can pass.
     */
    fun getDayListOfSelectedMonth(dayListBeforeDay: ArrayList<DayRealm>, firstDayOfMonth: LocalDate, selectedDay: LocalDate): ArrayList<DayRealm> {
        return ArrayList(dayListBeforeDay.filter { day ->
            day.dateDate.after(
                DateConverter.stToDate(
                    firstDayOfMonth.minusDays(1).toString()
                )
            ) && day.dateDate.before(DateConverter.stToDate(selectedDay.plusDays(1).toString()))
        })
    }

    /**
     * Deletes the note held in DayHeap.oldNote, which must be managed by realmDH, and flags the
     * adapter for refresh.
     */
    fun deleteNote() {
        realmDH?.executeTransaction { transaction ->
            DayHeap.oldNote.deleteFromRealm()
            DayHeap.needUpdateAdapter = true
        }
    }

    /**
     * Wipes the whole diary: it clears the created flag, cancels the reminder of every task copy
     * on every day, deletes every object in the Realm and restarts MainActivity as a new task.
     */
    fun deleteDiary(context: Context) {
        // The flag is cleared first, so it is false even if the transaction below fails or realmDH
        // is null.
        MySharPref.setDiaryIsCreated(context, false)
        realmDH?.executeTransaction { transaction ->
            val allDays = transaction.where(DayRealm::class.java).findAll()
            // Reminders are cancelled while the tasks can still be read; after deleteAll their
            // fields are gone.
            for(day in allDays){
                for (task in day.taskList){
                    if(task.taskReminders) MyAlarm().deleteAlarm(context, task.taskId, task.taskName, task.taskRemindersTime, day.date)
                }
            }
            // deleteAll removes objects of every type in this Realm, not only diary data.
            transaction.deleteAll()
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context, and
        // CLEAR_TASK with CLEAR_TOP drops the old screens that still show deleted data.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    ///////////////// CHECK-LISTS
    fun getAllLists(): RealmList<ListsRealm> {
        // Returns the diary's live managed list of lists, or the empty list of an unmanaged
        // placeholder diary when none is stored.
        L.d("myLog getAllLists")
        return getDiary().lists
    }

    /**
     * Appends a list item and writes the list back. list should be managed, such as the one from
     * getAllLists, for the add to be stored. success runs inside the transaction, before commit.
     */
    fun addList(item: ListsRealm, list: RealmList<ListsRealm>, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            list.add(item)
            transaction.insertOrUpdate(list)
            success()
        }
    }

    /**
     * Renames a list item inside a transaction; item must be managed for the change to persist,
     * and success runs before commit.
     */
    fun editList(item: ListsRealm, newName: String, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            item.name = newName
            transaction.insertOrUpdate(item)
            success()
        }
    }

    /**
     * Removes item from the given list and writes the list back; success runs before commit.
     */
    fun deleteList(allItemList: RealmList<ListsRealm>, item: ListsRealm, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            allItemList.remove(item)
            transaction.insertOrUpdate(allItemList)
            success()
        }
    }

    /**
     * Appends a check item to a check list's items inside a transaction; like addList, the target
     * list should be managed.
     */
    fun addCheckItemToCheckList(checkItem: CheckItemRealm, checkList: RealmList<CheckItemRealm>, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            checkList.add(checkItem)
            transaction.insertOrUpdate(checkList)
            success()
        }
    }

    /**
     * Appends a check list to a list's check lists and writes it back; success runs before commit.
     */
    fun addCheckListToList(checkList: CheckListRealm, list: RealmList<CheckListRealm>, success: () -> Unit){
        realmDH?.executeTransaction {transaction ->
            list.add(checkList)
            transaction.insertOrUpdate(list)
            success()
        }
    }

    /**
     * Renames a check list inside a transaction; success runs before commit.
     */
    fun editCheckList(checkList: CheckListRealm, newName: String, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            checkList.name = newName
            transaction.insertOrUpdate(checkList)
            success()
        }
    }

    /**
     * Removes a check list from its parent list and writes the list back.
     */
    fun deleteCheckList(allItemList: RealmList<CheckListRealm>, item: CheckListRealm, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            allItemList.remove(item)
            transaction.insertOrUpdate(allItemList)
            success()
        }
    }

    /**
     * Toggles a check item's completion inside a transaction; success runs before commit.
     */
    fun changeCheckTaskStatus(item: CheckItemRealm, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            item.isComplete = !item.isComplete
            transaction.insert(item)
            success()
        }
    }

    /**
     * Removes a check item from its list and writes the list back; success runs before commit.
     */
    fun deleteCheckTask(allItemList: RealmList<CheckItemRealm>, item: CheckItemRealm, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            allItemList.remove(item)
            transaction.insertOrUpdate(allItemList)
            success()
        }
    }

    /**
     * Renames a check item inside a transaction.
     */
    fun changeCheckItem(checkItem: CheckItemRealm, name: String, success: () -> Unit){
        realmDH?.executeTransaction { transaction ->
            checkItem.name = name
            transaction.insertOrUpdate(checkItem)
            success()
        }
    }

    /**
     * Moves a check item in the stored list, found by the string _id values, and in the adapter
     * list, by index, using the same neighbour swaps as changePosition. success runs inside the
     * transaction.
     */
    fun changeItemPosition(
        checkItemList: RealmList<CheckItemRealm>,
        oldPositionId: String,
        targetPositionId: String,
        adapterList: RealmList<CheckItemRealm>,
        fromPosition: Int,
        toPosition: Int,
        success: () -> Unit
    ){
        realmDH?.executeTransaction { transaction ->
            var realmPositionOld = -1
            var realmPositionTarget = -1
            for (i in 0 until checkItemList.size){
                if(checkItemList[i]?._id == oldPositionId) realmPositionOld = i
                if(checkItemList[i]?._id == targetPositionId) realmPositionTarget = i
            }
            // Example: moving from 5 to 2 swaps (5,4), (4,3), (3,2), leaving the item at 2 and
            // shifting items 2 to 4 down one.
            if (realmPositionOld < realmPositionTarget){
                for (i in realmPositionOld until realmPositionTarget){
                    Collections.swap(checkItemList, i, i + 1)
                }
            } else {
                for (i in realmPositionOld downTo realmPositionTarget + 1){
                    Collections.swap(checkItemList, i, i - 1)
                }
            }
            if(fromPosition < toPosition){
                for (i in fromPosition until toPosition){
                    Collections.swap(adapterList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1){ // потому что диапазон не включает прошлое значение по этому + 1
                    Collections.swap(adapterList, i, i - 1)
                }
            }
            success()
        }
    }

    ///////////////// CHECK-LISTS
    fun getDiary(): MyDiaryRealm {
        // Returns the stored diary, or a new unmanaged MyDiaryRealm when none exists or realmDH is
        // null. Writes to that placeholder are never saved, and its lists start empty.
        L.d("myLog getDiary 1")
        val diary = realmDH?.where(MyDiaryRealm::class.java)?.findFirst()
        L.d("myLog getDiary diary = $diary")
        // Callers can't tell the placeholder from a stored diary by a null check, since a non-null
        // object always comes back.
        if(diary != null){
            return diary
        } else return MyDiaryRealm()
    }

    fun transferToTomorrow(context: Context, today: DayRealm, day: LocalDate, task: TaskRealm,
                           function: () -> Unit){
        // Tomorrow's day is made first, as browsing to it would, so the task has a day to go to.
        openDay(context, day.plusDays(1).toString(), day.plusDays(1).dayOfWeek.value, object : OpenDayListener {
            override fun onDayOpen(dayRealm: DayRealm) {}
        })
        // The same managed task is linked into tomorrow's list and unlinked from today's, so its
        // id, completion and quantity move unchanged.
        realmDH?.executeTransaction { transaction ->
            val tomorrow = getDiary().daysList.firstOrNull{ it.date == day.plusDays(1).toString()}
            if(tomorrow != null) {
                tomorrow.taskList.add(task)
            }
            today.taskList.remove(task)
        }
        // Called after the transaction, including when realmDH is null and nothing moved.
        function()
    }
}
