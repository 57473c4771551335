package ru.welbeno.diary.outside

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import io.realm.Realm
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.ui.activity.MainActivity
import java.time.LocalDate

/** Base of the jobs outside the screens: makes tasks on the today tab as a user does and reads the system's alarms and notifications. */
abstract class OutsideTest : AppTest() {
    val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The today tab's "add" sheet: a name, an optional count target and reminder times ("HH:mm") picked with the time picker. */
    fun createTask(main: MainActivity, name: String, count: Int = 0, vararg times: String) {
        click(main.findViewById(R.id.addTaskLl))
        val sheet = dialog
        sheet.findViewById<TextView>(R.id.dialogTaskNameEt).text = name
        click(sheet.findViewById(R.id.dialogShowOptionsView))
        if (count > 0) sheet.findViewById<TextView>(R.id.dialogCountEt).text = count.toString()
        for (time in times) {
            click(sheet.findViewById(R.id.dialogAddNotificationLl))
            val picker = dialog as TimePickerDialog
            picker.updateTime(time.take(2).toInt(), time.takeLast(2).toInt())
            click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        click(sheet.findViewById(R.id.dialogCreateTaskButton))
    }

    /** The reminder alarms the app has set, by the task name they carry. */
    fun reminders(name: String): List<ScheduledAlarm> = alarms.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.getStringExtra("124544w5ejutdr5s76278i8") == name
    }

    fun todayTask(name: String): TaskRealm =
        Realm.getDefaultInstance().where(DayRealm::class.java).equalTo("date", LocalDate.now().toString()).findFirst()!!
            .taskList.single { it.taskName == name }
}
