/*
 * Shows, as soon as it is constructed, a confirmation for deleting a note, reusing the
 * dialog_delete_task layout with only its title changed; the hint line keeps the layout's own
 * visibility. OK calls onDeleteClick and closes the dialog, while Cancel just closes it.
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.myinterfaces.OnNoteDeleteClickListener

class DialogDeleteNote(c: Context, onNoteDeleteClickListener: OnNoteDeleteClickListener) :
    DialogFragment() {

    init {
        val dialog = Dialog(c)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete_task)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // The root container is resized to getDialogWidth by editing its existing params object
        // and assigning it back so the new width takes effect.
        val dialogCl = dialog.findViewById<ConstraintLayout>(R.id.dialogCl)
        val widthDeleteDialog: ViewGroup.LayoutParams = dialogCl.layoutParams
        widthDeleteDialog.width = getDialogWidth()
        dialogCl.layoutParams = widthDeleteDialog
        val title = dialog.findViewById(R.id.dialogDeleteTitle) as TextView
        val okTv = dialog.findViewById(R.id.okTv) as TextView
        val cancelTv = dialog.findViewById(R.id.cancelTv) as TextView


        title.text =
            c.getText(R.string.delete_note)


        okTv.setOnClickListener {
            onNoteDeleteClickListener.onDeleteClick()
            // cancel() follows the callback, so the listener runs while the dialog is still open.
            dialog.cancel()
        }

        cancelTv.setOnClickListener {
            // Declining sends no callback.
            dialog.cancel()
        }
        dialog.show()


    }
}
