/*
 * Builds and shows a two-choice review dialog as soon as the object is constructed, using a plain
 * Dialog made from the passed context inside init. The like option reports onBtnClick(true) and
 * the dislike option reports onBtnClick(false).
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.myinterfaces.OnDialogAnswerListener

class DialogReviewApp(c: Context, onDialogAnswerListener: OnDialogAnswerListener) : DialogFragment() {
    init {
        val dialog = Dialog(c)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_review_app)
        val window = dialog.window

        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
        }

        val layout = dialog.findViewById<ConstraintLayout>(R.id.dialogReviewCl)
        val params = layout.getLayoutParams()
        params.width = getDialogWidth()
        layout.setLayoutParams(params)

        val like = dialog.findViewById<LinearLayout>(R.id.reviewLike)
        val dislike = dialog.findViewById<LinearLayout>(R.id.reviewDislike)
        
        // Each option calls the listener before cancelling, so the answer arrives while the dialog
        // is still showing; closing it with back sends no answer at all.
        like.setOnClickListener {
            onDialogAnswerListener.onBtnClick(true)
            dialog.cancel()
        }

        dislike.setOnClickListener {
            onDialogAnswerListener.onBtnClick(false)
            dialog.cancel()
        }

        dialog.show()
    }
}
