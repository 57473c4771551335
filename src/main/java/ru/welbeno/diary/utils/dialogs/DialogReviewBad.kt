/*
 * Shows a one-button notice after a negative review by reusing the delete-task layout, rewriting
 * its texts, revealing the hint and hiding the cancel button. Pressing the only button reports
 * onBtnClick(false) and closes the dialog. As with the sibling dialogs, all the work runs in init,
 * so constructing the object shows it at once.
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.myinterfaces.OnDialogAnswerListener

class DialogReviewBad(c: Context, onDialogAnswerListener: OnDialogAnswerListener) : DialogFragment() {
    init {
        val dialog = Dialog(c)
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
        // The hint is switched on and the cancel button removed, so the shared layout ends up
        // showing a title, a hint and a single action.
        hint.visibility = View.VISIBLE
        val ok = dialog.findViewById<TextView>(R.id.okTv)
        val cancel = dialog.findViewById<TextView>(R.id.cancelTv)
        cancel.visibility = View.GONE

        title.text = c.getText(R.string.bad_review_title)
        hint.text = c.getText(R.string.bad_review_hint)
        ok.text = c.getText(R.string.bad_review_btn)
        ok.setTextColor(ContextCompat.getColor(c, R.color.peach_text))
        
        // The listener always gets false here, which is the same value the dislike option of
        // DialogReviewApp reports.
        ok.setOnClickListener {
            onDialogAnswerListener.onBtnClick(false)
            dialog.cancel()
        }

        dialog.show()
    }
}
