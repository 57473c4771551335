/*
 * Shows a confirmation dialog whose title is the given question text and passes the OK or Cancel
 * answer to onDialogClick.
 */
package ru.welbeno.diary.utils.dialogs

import android.content.Context
import ru.welbeno.diary.utils.L

class DeleteDialogCheckList(
    context: Context,
    val _question: String,
    isCancelable: Boolean,
    onDialogClick: (Boolean) -> Unit
) : BaseDeleteDialog(context, isCancelable, onDialogClick) {

    init {
        L.d("myLog dialog setButtons _question = $_question")
        // Repeats the call the base constructor made, now that _question holds its value.
        setButton(context, Pair(0,0))
    }

    override fun setButton(context: Context, taskCount: Pair<Int, Int>) {
        L.d("myLog dialog setButtons question = $_question")
        binding.apply {
            dialogDeleteTitle.text = _question
        }
    }
}
