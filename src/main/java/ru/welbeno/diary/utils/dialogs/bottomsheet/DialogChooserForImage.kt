/*
 * Presents a bottom sheet with two choices, camera and gallery, opened fully expanded. Tapping
 * either choice runs its callback and then dismisses the sheet; a swipe or back press dismisses it
 * without calling either callback.
 */
package ru.welbeno.diary.utils.dialogs.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.welbeno.diary.databinding.BottomDialogChooserForImageBinding

class DialogChooserForImage(
    context: Context,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
) {
    private val dialog = BottomSheetDialog(context)
    private lateinit var binding: BottomDialogChooserForImageBinding
    init {
        binding = BottomDialogChooserForImageBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // The expanded state makes the sheet open at full height instead of a partial peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
        binding.takeCameraTv.setOnClickListener {
            onCameraClick()
            dialog.dismiss()
        }
        binding.takeImageTv.setOnClickListener {
            onGalleryClick()
            dialog.dismiss()
        }
    }
}
