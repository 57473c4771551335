/*
 * Shows, as soon as it is constructed, a confirmation for deleting a notification. The title comes
 * from delete_notification and the passed time string is the visible hint. OK closes the dialog
 * and then calls onDeleteClick, while Cancel only closes it.
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.myinterfaces.OnNotificationClickListener

class DialogDeleteNotification(
    c: Context,
    time: String, onNotificationClickListener: OnNotificationClickListener
) :
    DialogFragment() {


    init {
        val dialog = Dialog(c)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete_task)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // The root container takes its width from getDialogWidth by editing its layout params and
        // assigning them back.
        val dialogCl = dialog.findViewById<ConstraintLayout>(R.id.dialogCl)
        val widthDeleteDialog: ViewGroup.LayoutParams = dialogCl.layoutParams
        widthDeleteDialog.width = getDialogWidth()
        dialogCl.layoutParams = widthDeleteDialog
        val title = dialog.findViewById(R.id.dialogDeleteTitle) as TextView
        val hintTv = dialog.findViewById(R.id.hintTv) as TextView
        hintTv.visibility = View.VISIBLE

        title.text =
            c.getText(R.string.delete_notification)
        // The time string is shown as given, with no formatting.
        hintTv.text =
            time



        val okTv = dialog.findViewById(R.id.okTv) as TextView
        val cancelTv = dialog.findViewById(R.id.cancelTv) as TextView

        okTv.setOnClickListener {
            // Unlike the other delete dialogs here, this one is cancelled before the listener
            // runs.
            dialog.cancel()
            onNotificationClickListener.onDeleteClick()
        }

        cancelTv.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()


    }
}
