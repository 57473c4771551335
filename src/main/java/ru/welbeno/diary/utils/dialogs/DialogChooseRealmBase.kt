/*
 * Asks whether to use local or cloud data and shows the item count for each. Cancel chooses local
 * (false) and OK chooses cloud (true).
 */
package ru.welbeno.diary.utils.dialogs

import android.content.Context
import android.view.View
import ru.welbeno.diary.R
import ru.welbeno.diary.utils.L

class DialogChooseRealmBase(
    context: Context,
    taskCount: Pair<Int,Int>,
    isCancelable: Boolean,
    onDialogClick: (Boolean) -> Unit
) : BaseDeleteDialog(context, isCancelable, onDialogClick) {

    init {
        // The base constructor called setButton with its default Pair(0, 0), so this call redraws
        // the texts with the real counts.
        setButton(context, taskCount)
    }

    override fun setButton(context: Context, taskCount: Pair<Int, Int>) {
        // For taskCount (3, 5) this gives the realm_local text and " 3", a line break, then the
        // realm_cloud text and " 5".
        val description = context.getString(R.string.realm_local) + " ${taskCount.first}" + "\n" + context.getString(R.string.realm_cloud) + " ${taskCount.second}"
        L.d("myLog DialogChooseRealmBase setButtons descrption = $description")
        binding.apply {
            dialogDeleteTitle.text = context.getString(R.string.realm_qustion)
            hintTv.text = description
            cancelTv.text = context.getString(R.string.realm_choose_local)
            okTv.text = context.getString(R.string.realm_choose_cloud)
            hintTv.visibility = View.VISIBLE
        }
    }
}
