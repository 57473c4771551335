/*
 * Declares a view model with no members, tied to the Application through AndroidViewModel.
 */
package ru.welbeno.diary.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class NoteViewModel(application: Application) : AndroidViewModel(application) {
}
