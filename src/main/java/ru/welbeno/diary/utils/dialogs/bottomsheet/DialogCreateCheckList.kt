/*
 * Shows a bottom sheet with a single text field whose layout bindings are filled from isNewTask,
 * text and newTaskName. Once the entered name is not blank, it is passed to onCreateClick. A blank
 * entry keeps the sheet open and shows a toast instead.
 */
package ru.welbeno.diary.utils.dialogs.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.BottomDialogCreateCheckListBinding
import ru.welbeno.diary.utils.L

class DialogCreateCheckList(
    context: Context,
    val isNewTask: Boolean,
    val text: String,
    val newTaskName: String,
    val onCreateClick: (String) -> Unit
) {
    private val dialog = BottomSheetDialog(context)
    private lateinit var binding: BottomDialogCreateCheckListBinding
    init {
        binding = BottomDialogCreateCheckListBinding.inflate(LayoutInflater.from(context))
        setClickListener()
        binding.createBtn.setOnClickListener {
            // Text made only of whitespace counts as blank. A valid value is passed on unchanged,
            // so " list " arrives with its spaces.
            if (binding.editText.text.isNullOrBlank()) {
                Toast.makeText(context, context.getString(R.string.enter_name), Toast.LENGTH_SHORT).show()
            } else {
                dialog.setDismissWithAnimation(true)
                dialog.dismiss()
                onCreateClick(binding.editText.text.toString())
            }
        }
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    private fun setClickListener() {
        binding.isNewTask = isNewTask
        binding.text = text
        binding.newTaskName = newTaskName
        // A touch on the end drawable clears the field
        binding.editText.setOnTouchListener { _, event ->
            if (event.rawX >= binding.editText.right - binding.editText.compoundDrawables[2].bounds.width()) {
                L.d("myLog on ExitClick")
                binding.editText.setText("")
                true
            } else false
        }
    }

}
