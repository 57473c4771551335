/*
 * Shows, as soon as it is constructed, a confirmation for deleting the diary, built from the
 * shared dialog_delete_task layout with a visible hint line. Only OK reaches the listener, with
 * true; Cancel closes the dialog without any callback. What appears is the separate Dialog created
 * in init, not the DialogFragment itself.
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
import ru.welbeno.diary.utils.myinterfaces.OnDialogAnswerListener

class DialogDeleteDiary(context: Context, onDialogAnswerListener: OnDialogAnswerListener) :
    DialogFragment() {
    init {
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete_task)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // Views are looked up after setContentView, because findViewById searches the layout that
        // call inflated.
        val dialogCl = dialog.findViewById<ConstraintLayout>(R.id.dialogCl)
        val widthDeleteDialog: ViewGroup.LayoutParams = dialogCl.layoutParams
        widthDeleteDialog.width = getDialogWidth()
        dialogCl.layoutParams = widthDeleteDialog
        val title = dialog.findViewById(R.id.dialogDeleteTitle) as TextView
        val hintTv = dialog.findViewById(R.id.hintTv) as TextView
        val okTv = dialog.findViewById(R.id.okTv) as TextView
        val cancelTv = dialog.findViewById(R.id.cancelTv) as TextView
        hintTv.visibility = View.VISIBLE


        title.text =
            context.getText(R.string.delete_diary)
        hintTv.text =
            context.getText(R.string.delete_diary_hint)


        okTv.setOnClickListener {
            // The listener runs first, and cancel then closes the dialog.
            onDialogAnswerListener.onBtnClick(true)
            dialog.cancel()
        }

        cancelTv.setOnClickListener {
            // No callback is sent here, so the caller hears nothing when the user declines.
            dialog.cancel()
        }
        dialog.show()

    }
}
