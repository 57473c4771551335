/*
 * Shows an informational bottom sheet whose ok button only dismisses it, and sets the
 * WIDGET_ALLREADY_SHOW flag through MySharPref.setBoolean.
 */
package ru.welbeno.diary.utils.dialogs.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.welbeno.diary.databinding.BottomDialogNewWidgetBinding
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.MySharPref

class DialogNewWidget(
    context: Context
) {
    private val dialog = BottomSheetDialog(context)
    private lateinit var b: BottomDialogNewWidgetBinding
    init {
        b = BottomDialogNewWidgetBinding.inflate(LayoutInflater.from(context))
        b.ok.setOnClickListener {
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
        }
        dialog.setContentView(b.root)
        // The flag is written right after show, not on the ok press, so it is set even if the
        // sheet is swiped away.
        dialog.show()
        // Remember that this dialog has been shown
        MySharPref.setBoolean(context, Const.WIDGET_ALLREADY_SHOW, true)
    }
}
