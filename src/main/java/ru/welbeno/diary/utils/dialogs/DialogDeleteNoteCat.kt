/*
 * Confirms deleting a note category and tells the user how many notes it holds. On OK it deletes
 * the category itself through RealmDataHelper and then reports true through endDialog. The dialog
 * is built from the shared dialog_delete_task layout and shown during construction. Cancel closes
 * it without calling endDialog.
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
import ru.welbeno.diary.model.NoteCategory
import ru.welbeno.diary.utils.DeclensionManager
import ru.welbeno.diary.utils.getDialogWidth
import ru.welbeno.diary.utils.data.RealmDataHelper

class DialogDeleteNoteCat(
    c: Context,
    category: NoteCategory,
    count: Int,
    endDialog: (Boolean) -> Unit
) :
    DialogFragment() {


    init {
        val dialog = Dialog(c)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete_task)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        val dialogCl = dialog.findViewById<ConstraintLayout>(R.id.dialogCl)
        val widthDeleteDialog: ViewGroup.LayoutParams = dialogCl.layoutParams
        widthDeleteDialog.width = getDialogWidth()
        dialogCl.layoutParams = widthDeleteDialog
        val title = dialog.findViewById(R.id.dialogDeleteTitle) as TextView
        val hintTv = dialog.findViewById(R.id.hintTv) as TextView
        title.text = c.getString(R.string.delete_category)
        // The count is passed to DeclensionManager along with the three word forms named one, two
        // and five; createString does the same for the verb.
        val noteString = DeclensionManager.declension(
            count,
            c.getString(R.string.note_one),
            c.getString(R.string.note_two),
            c.getString(R.string.note_five)
        )
        val createString = DeclensionManager.declension(
            count,
            c.getString(R.string.create_one),
            c.getString(R.string.create_two),
            c.getString(R.string.create_five)
        )

        // Exactly one note picks delete_note_description_2_1, while zero or more than one picks
        // delete_note_description_2.
        val description =
            if (count == 1) c.getString(R.string.delete_note_description_2_1) else c.getText(R.string.delete_note_description_2)
        // For count 3 the hint reads: the delete_note_description text, a space, the chosen create
        // form, " 3 ", the chosen note form, ". ", then the description.
        hintTv.text = c.getText(R.string.delete_note_description).toString() + " $createString $count $noteString. $description"
        hintTv.visibility = View.VISIBLE
        val okTv = dialog.findViewById(R.id.okTv) as TextView
        val cancelTv = dialog.findViewById(R.id.cancelTv) as TextView


        okTv.setOnClickListener {
            // The deletion happens before endDialog(true), so the caller reacts to data that has
            // already changed.
            RealmDataHelper().deleteNoteCategory(category)
            endDialog(true)
            dialog.cancel()
        }

        cancelTv.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()


    }
}
