/*
 * Confirms deleting a task either everywhere or only for one day, depending on deleteAllTask, and
 * carries out the chosen deletion through RealmDataHelper on OK. The dialog is built from the
 * DialogDeleteTask binding and shown during construction. Cancel closes it with no callback.
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.DialogDeleteTaskBinding
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.myinterfaces.OnTaskPickListener

open class DialogDeleteTask(
    task: TaskRealm,
    deleteAllTask: Boolean,
    dayRealm: DayRealm,
    c: Context, onTaskPickListener: OnTaskPickListener
) : DialogFragment() {
    /**
     * Inflated before init, which sets texts through it and also finds views by id in the same
     * view tree.
     */
    val binding = DialogDeleteTaskBinding.inflate(LayoutInflater.from(c))

    init {
        val dialog = Dialog(c)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The binding's views are the ones shown, so the texts set on them below are visible
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        val dialogCl = dialog.findViewById<ConstraintLayout>(R.id.dialogCl)
        val widthDeleteDialog: ViewGroup.LayoutParams = dialogCl.layoutParams
        widthDeleteDialog.width = getDialogWidth()
        dialogCl.layoutParams = widthDeleteDialog
        binding.dialogDeleteTitle.text =
            c.getString(R.string.delete_task_question)

        if (!deleteAllTask) {
            // Only the single-day case sets a hint text, but the hint view is made visible in both
            // cases.
            binding.hintTv.text = c.getString(R.string.delete_today_hint)
        }
        binding.hintTv.visibility = View.VISIBLE

        val okTv = dialog.findViewById(R.id.okTv) as TextView
        val cancelTv = dialog.findViewById(R.id.cancelTv) as TextView


        okTv.setOnClickListener {
            if (deleteAllTask) {
                // The whole-task path passes the day, task id, repeat setting and listener to
                // deleteTaskForever and does not call onTaskPicked here.
                RealmDataHelper().deleteTaskForever(
                    c,
                    dayRealm,
                    task.taskId,
                    task.taskRepeat,
                    onTaskPickListener
                )
                dialog.cancel()
            } else {
                RealmDataHelper().deleteTaskToday(c, task.taskId, dayRealm.date)
                // After the task is removed for dayRealm.date only, the listener is notified with
                // 1.
                onTaskPickListener.onTaskPicked(1)
                dialog.cancel()
            }

        }

        cancelTv.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()


    }
}
