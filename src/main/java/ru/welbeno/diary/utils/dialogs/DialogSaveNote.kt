/*
 * Asks whether to save a note by reusing the delete-task layout with save texts, and reports the
 * answer through the listener. The ok button reports onBtnClick(true) and the cancel button
 * reports onBtnClick(false). The dialog is created and shown in init from the passed context.
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.myinterfaces.OnDialogAnswerListener

class DialogSaveNote(context: Context, onDialogAnswerListener: OnDialogAnswerListener) : DialogFragment() {
    init {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete_task)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
        }

        val layout = dialog.findViewById<ConstraintLayout>(R.id.dialogCl)
        val params = layout.getLayoutParams()
        params.width = getDialogWidth()
        layout.setLayoutParams(params)

        val title = dialog.findViewById<TextView>(R.id.dialogDeleteTitle)
        val hint = dialog.findViewById<TextView>(R.id.hintTv)
        val ok = dialog.findViewById<TextView>(R.id.okTv)
        val cancel = dialog.findViewById<TextView>(R.id.cancelTv)
        ok.setTextColor(ContextCompat.getColor(context, R.color.peach_text))

        title.text = context.getString(R.string.save_note)
        ok.text = context.getString(R.string.save_btn)
        cancel.text = context.getString(R.string.save_cancel)
        // Back presses and outside touches cannot close the dialog, so it ends only through one of
        // the two buttons, and the listener is called once per showing.
        dialog.setCancelable(false)

        // The listener runs before cancel, so the caller handles the answer while the dialog is
        // still on screen.
        ok.setOnClickListener {
            onDialogAnswerListener.onBtnClick(true)
            dialog.cancel()
        }

        cancel.setOnClickListener {
            onDialogAnswerListener.onBtnClick(false)
            dialog.cancel()
        }

        dialog.show()
    }
}
