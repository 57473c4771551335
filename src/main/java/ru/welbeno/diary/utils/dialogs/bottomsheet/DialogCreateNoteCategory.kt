/*
 * Shows a bottom sheet for naming a new note category. The create button is enabled only while the
 * field holds text. Pressing it stores the name through RealmDataHelper, reports
 * onDialogClose(true) and closes the sheet; closing the sheet any other way calls nothing.
 */
package ru.welbeno.diary.utils.dialogs.bottomsheet

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.welbeno.diary.databinding.BottomDialogCreateNoteCategoryBinding
import ru.welbeno.diary.utils.data.RealmDataHelper

class DialogCreateNoteCategory(
    context: Context,
    onDialogClose: (isSave: Boolean) -> Unit
) {
    private val dialog = BottomSheetDialog(context)
    private lateinit var b: BottomDialogCreateNoteCategoryBinding
    init {
        b = BottomDialogCreateNoteCategoryBinding.inflate(LayoutInflater.from(context))
        val watcher = object : TextWatcher {
            // These two empty overrides exist only because TextWatcher requires them.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only emptiness is checked, so a single space still enables the button and is
                // saved as is.
                b.createTaskTopBtnTv.isEnabled = editable != null && editable.isNotEmpty()
            }
        }
        b.dialogTaskNameEt.addTextChangedListener(watcher)
        b.createTaskTopBtnTv.setOnClickListener {
            RealmDataHelper().addNoteCategory(b.dialogTaskNameEt.text.toString())
            dialog.setDismissWithAnimation(true)
            onDialogClose(true)
            dialog.dismiss()
        }
        dialog.setContentView(b.root)
        dialog.show()
    }
}
