/*
 * Builds and immediately shows a two-button confirmation dialog from the DialogDeleteTask layout
 * and reports the user's choice through onDialogClick. Subclasses set their own texts by
 * overriding setButton, which the constructor calls after showing the dialog.
 */
package ru.welbeno.diary.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.DialogDeleteTaskBinding
import ru.welbeno.diary.utils.getDialogWidth

open class BaseDeleteDialog(
    context: Context,
    isCancelable: Boolean,
    onDialogClick: (Boolean) -> Unit,
    val taskCount: Pair<Int, Int> = Pair(0, 0)
) : DialogFragment() {
    /**
     * Inflated before init runs, so the init block and setButton overrides can reach its views.
     */
    val binding = DialogDeleteTaskBinding.inflate(LayoutInflater.from(context))
    init {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.setContentView(binding.root)
        dialog.setCancelable(isCancelable)
        val widthDeleteDialog: ViewGroup.LayoutParams = binding.dialogCl.layoutParams
        widthDeleteDialog.width = getDialogWidth()
        binding.dialogCl.layoutParams = widthDeleteDialog
        binding.okTv.setOnClickListener {
            // OK reports true and Cancel reports false, and each then dismisses. When the dialog
            // is cancelable, closing it by back press or outside touch sends no callback.
            onDialogClick(true)
            dialog.dismiss()
        }

        binding.cancelTv.setOnClickListener {
            onDialogClick(false)
            dialog.dismiss()
        }
        dialog.show()
        setButton(context, taskCount)
    }

    /**
     * This hook does nothing here. Because the base constructor calls it, an override runs before
     * its subclass's properties are assigned.
     */
    open fun setButton(context: Context, taskCount: Pair<Int, Int>) {
    }

}
