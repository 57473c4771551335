/*
 * Screen for creating a new note or viewing and editing an existing one, chosen by
 * DayHeap.isNewNote. Title, description, a comma-separated category string shown as chips and an
 * optional image are gathered in fields and passed to RealmDataHelper().createNote on save. A
 * gallery image's content Uri is resolved to a path through HandlePathOz and its
 * onRequestHandlePathOz callback; a camera image is decoded to a Bitmap and written out only on
 * save. Permissions go through checkPermission, and a request that has to be asked resumes in
 * onRequestPermissionsResult, keyed by the companion request codes. Any edit to the text fields
 * makes back press ask whether to save.
 */
package ru.welbeno.diary.ui.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import br.com.onimur.handlepathoz.HandlePathOz
import br.com.onimur.handlepathoz.HandlePathOzListener
import br.com.onimur.handlepathoz.model.PathOz
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import java.io.File
import java.util.Locale
import ru.welbeno.diary.R
import ru.welbeno.diary.databinding.ActivityNoteCreateBinding
import ru.welbeno.diary.ui.adapter.NoteCategoryAdapter
import ru.welbeno.diary.utils.CameraHelper
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.DayHeap
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.PermissionHelper
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.dialogs.DialogDeleteNote
import ru.welbeno.diary.utils.dialogs.DialogSaveNote
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogChooserForImage
import ru.welbeno.diary.utils.myinterfaces.OnCategoryClickListener
import ru.welbeno.diary.utils.myinterfaces.OnDialogAnswerListener
import ru.welbeno.diary.utils.myinterfaces.OnNoteDeleteClickListener

/**
 * Read after the camera returns, to decode the captured file; if it was never assigned, the read
 * throws and the surrounding catch only logs it.
 */
lateinit var currentPhotoPath: String

@Suppress("SameParameterValue")
class NoteCreateActivity : AppCompatActivity(), HandlePathOzListener.SingleUri {

    lateinit var binding: ActivityNoteCreateBinding
    private lateinit var handlePathOz: HandlePathOz
    private lateinit var adapter: NoteCategoryAdapter

    /**
     * Camera result held in memory; when not null, createNote writes it to storage and its path
     * replaces imagePath.
     */
    private var photoCamera: Bitmap? = null
    /**
     * Set by any edit of the title or description; while true, back press shows the save prompt
     * instead of leaving.
     */
    private var dialogOnBackPressed = false

    /**
     * All category names, loaded once in setAdapter; updateList filters them against the title
     * text.
     */
    private var categoryList: ArrayList<String> = arrayListOf()
    private var updateList: ArrayList<String> = arrayListOf()
    /**
     * Path of the image to save with the note; empty means the note has no image.
     */
    private var imagePath = ""
    /**
     * Comma-separated category names such as "work, home", sent to and returned from
     * AddNewTagActivity and rendered by setChip.
     */
    private var noteCategories = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteCreateBinding.inflate(layoutInflater)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        setContentView(binding.root)
        handlePathOz = HandlePathOz(this, this)

        binding.isNewNote = DayHeap.isNewNote
        // setOldNote fills the EditTexts before setClickListener attaches the TextWatchers, so
        // loading an existing note does not mark it as changed and the title watcher cannot fire
        // before adapter exists.
        if (!DayHeap.isNewNote) {
            setOldNote()
        } else {
            // A new note starts in edit mode; an existing one enters it when noteEditIv is tapped.
            binding.isEditMode = true
        }

        setClickListener()
        setAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Marks the diary as open while this screen is in the foreground; onPause clears the flag.
        MySharPref.setDiaryIsOpen(this, true)
        L.d("noteCreate Activity resume")
    }

    override fun onPause() {
        super.onPause()
        MySharPref.setDiaryIsOpen(this, false)
        L.d("noteCreate Activity pause")
    }

    override fun onDestroy() {
        handlePathOz.onDestroy()
        super.onDestroy()
    }

    private fun openAddTagActivity() {
        val intent = Intent(this, AddNewTagActivity::class.java)
        // The current categories are passed so the tag screen starts from them; its answer arrives
        // in openAddTagRegister.
        intent.putExtra(Const.NOTES_CATEGORIES, noteCategories)
        L.d("openAddTagActivity noteCategories = $noteCategories")
        openAddTagRegister.launch(intent)
    }

    private fun setOldNote() {
        val oldNote = DayHeap.oldNote
        binding.note = oldNote
        binding.noteCreateHeadEt.setText(oldNote.noteName)
        binding.noteCreateDescriptionEt.setText(oldNote.notesDescription)
        noteCategories = oldNote.notesCategory
        L.d(" oldNote = $oldNote")
        // The image is loaded at once only if read permission is already granted; otherwise the
        // request goes out and onRequestPermissionsResult loads it under READ_PERMISSION_OLD_NOTE.
        if (oldNote.imagePath.isNotEmpty()) {
            checkPermission(arrayOf(READ_EXTERNAL_STORAGE), READ_PERMISSION_OLD_NOTE) {
                imagePath = oldNote.imagePath
                setImage(imagePath)
            }
        }
        setChip(oldNote.notesCategory)
    }

    private fun setChip(notesCategory: String) {
        // Example: "work, home,," splits into "work", " home", "" and ""; the empty parts are
        // dropped and each chip text is trimmed, giving chips "work" and "home".
        val categories = notesCategory
            .trim()
            .splitToSequence(',')
            .filter { it.isNotEmpty() }
            .toList()

        // Existing chips are removed first, so a second call replaces the set rather than
        // appending to it.
        binding.chipGroup.removeAllViews()
        categories.forEach { category ->
            L.d("category = $category")
            val chip = Chip(this)
            // Chip colour and text style are applied only on API 23+, where
            // Context.getColorStateList(int) exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                chip.setChipBackgroundColor(getColorStateList(R.color.purple))
                chip.setTextAppearanceResource(R.style.chipTextAppearance)
            }
            chip.text = category.trim()
            chip.setEnsureMinTouchTargetSize(false)
            binding.chipGroup.addView(chip)
        }
    }

    private fun setClickListener() {

        binding.addTagIV.setOnClickListener { openAddTagActivity() }
        binding.noteCreateBackIv.setOnClickListener { onBackPressed() }
        binding.noteCreatePlusButton.setOnClickListener { createNote() }
        binding.noteEditIv.setOnClickListener { binding.isEditMode = true }

        binding.noteCreateTrashIv.setOnClickListener {
            // Clearing the flag first makes the following onBackPressed leave without the save
            // prompt. A new note is simply abandoned; an existing one is deleted only after
            // confirmation.
            dialogOnBackPressed = false
            if (DayHeap.isNewNote) onBackPressed()
            else {
                DialogDeleteNote(this, object : OnNoteDeleteClickListener {
                    override fun onDeleteClick() {
                        RealmDataHelper().deleteNote()
                        onBackPressed()
                    }
                })
            }
        }

        binding.noteCreateDescriptionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dialogOnBackPressed = true
            }
        })

        binding.addImageIv.setOnClickListener {
            DialogChooserForImage(
                this,
                { openChooseCamera() },
                { openChoosePhoto() }
            )
        }

        binding.noteCreateHeadEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each title change marks the note as changed and refreshes the adapter with the
            // categories whose names contain the typed text.
            override fun afterTextChanged(editable: Editable?) {
                dialogOnBackPressed = true
                updateList(editable)
                adapter.updateData(updateList)
                L.d("myLog updateData $editable")
            }
        })

        binding.deletePictureIv.setOnClickListener {
            // Clears both image sources, so createNote saves the note without an image.
            binding.pictureVisibility = false
            imagePath = ""
            photoCamera = null
        }
    }

    private fun createNote() {
        // A camera photo is written to storage only here, on save; the returned path is what gets
        // stored with the note.
        photoCamera?.let { imagePath = CameraHelper.saveMediaToStorage(this, it) }
        // Cleared before the final onBackPressed so that leaving does not prompt to save again.
        dialogOnBackPressed = false

        val noteName = binding.noteCreateHeadEt.text.toString()
        val noteDescription = binding.noteCreateDescriptionEt.text.toString()
        L.d("myLog addCategoryClick " + binding.noteCreateHeadEt.getText())
        L.d("myLog createNote day  " + DayHeap.dayRealm.date)
        L.d("myLog createNote head  $noteName")
        L.d("myLog createNote description  $noteDescription")
        L.d("myLog createNote imagePath  $imagePath")
        RealmDataHelper().createNote(
            this,
            noteCategories,
            noteName,
            noteDescription,
            imagePath
        )
        onBackPressed()
    }

    override fun onBackPressed() {
        if (dialogOnBackPressed) {
            // Yes saves through createNote, which comes back here with the flag cleared; No clears
            // the flag and calls this method again, which then reaches super.onBackPressed.
            DialogSaveNote(this, object : OnDialogAnswerListener {
                override fun onBtnClick(isGood: Boolean) {
                    if (isGood) {
                        createNote()
                    } else {
                        dialogOnBackPressed = false
                        onBackPressed()
                    }
                }
            })
        } else super.onBackPressed()
    }

    private fun setAdapter() {
        L.d("myLog noteCreateActivity setAdapter")
        // Clicking a suggested category copies it into the title, which fires the title watcher
        // and filters the list again.
        categoryList = RealmDataHelper().getCategoryList()
        adapter = NoteCategoryAdapter(categoryList, object : OnCategoryClickListener {
            override fun onCategoryClick(category: String) {
                binding.noteCreateHeadEt.setText(category)
            }

        })
    }

    /**
     * Example: categoryList ["Work", "Home"] with title "wo" gives ["Work"]; the match ignores
     * case, and an empty title keeps every item because every string contains "".
     */
    private fun updateList(editable: CharSequence?) {
        updateList.clear()
        updateList = categoryList.filter { item ->
            item.lowercase(Locale.getDefault())
                .contains(editable.toString(), true)
        } as ArrayList<String>
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, which for the camera request is CAMERA. A denial or an
        // empty result shows a toast whatever the request code, and the pending action is not run.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                READ_PERMISSION -> choosePhoto()
                READ_CAMERA_PERMISSION -> chooseCamera()
                READ_PERMISSION_OLD_NOTE -> {
                    imagePath = DayHeap.oldNote.imagePath
                    setImage(imagePath)
                }
            }
        } else toastNoPermission()

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    ////////////////---ATHER---////////////////////
    private fun toastNoPermission() {
        Toast.makeText(this, getString(R.string.no_permission), Toast.LENGTH_SHORT).show()
    }

    ////////////////---PHOTO---/////////////////

    fun openChoosePhoto() {
        checkPermission(arrayOf(READ_EXTERNAL_STORAGE), READ_PERMISSION) {
            choosePhoto()
        }
    }

    fun openChooseCamera() {
        val permissions = arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        checkPermission(permissions, READ_CAMERA_PERMISSION) {
            chooseCamera()
        }
    }

    /**
     * Below API 23 permissions are granted at install, so success runs at once. When a request has
     * to be made, success is not run here; the action resumes in onRequestPermissionsResult, so
     * each request code used here needs a branch there.
     */
    fun checkPermission(permission: Array<String>, requestCode: Int, success: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionHelper.hasPermissions(this, permission)) {
            for (i in permission) L.d("request permission = $i")
            requestPermissions(permission, requestCode)
        } else success()
    }

    private fun choosePhoto() {
        // The picked Uri comes back to takePhotoLauncher.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        getIntent().type = "image/*"
        takePhotoLauncher.launch(intent)
    }

    private fun chooseCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Nothing happens if no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File? = try {
                CameraHelper.createImageFile(this)
            } catch (ex: Exception) {
                L.d("error ex = $ex")
                null
            }

            L.d("photoFile = $photoFile")
            val photoUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (photoFile == null) return
                photoUri = FileProvider.getUriForFile(this, "ru.welbeno.diary", photoFile)

            } else photoUri = Uri.fromFile(photoFile)

            L.d("photoUri = $photoUri")
            // With EXTRA_OUTPUT the camera writes the image into photoFile, so the result is read
            // from currentPhotoPath rather than from the returned Intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            takePhotoFromCameraLauncher.launch(takePictureIntent)
        }
    }

    /**
     * Registered in a property initializer, which runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    private val openAddTagRegister =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                L.d("openAddTagActivity result code = ${result.resultCode}")
                // A missing extra becomes an empty string, which clears all chips.
                noteCategories = result.data?.getStringExtra(Const.NOTES_CATEGORIES) ?: ""
                setChip(noteCategories)
                L.d("registerForActivityResult noteCategories = $noteCategories")
            }
        }

    /**
     * Called by HandlePathOz once getRealPath has resolved a gallery Uri; the resolved path
     * becomes imagePath and is shown.
     */
    override fun onRequestHandlePathOz(pathOz: PathOz, tr: Throwable?) {
        L.d("onRequestHandlePathOz pathOz = $pathOz")
        L.d("onRequestHandlePathOz pathOz type = ${pathOz.type}")
        L.d("onRequestHandlePathOz tr = $tr")
        val uri = Uri.parse(pathOz.path)
        L.d("onRequestHandlePathOz uri = $uri")
        imagePath = pathOz.path
        setImage(pathOz.path)
    }

    fun setImage(path: String) {
        binding.pictureVisibility = true
        Glide
            .with(this)
            .load(path)
            .fitCenter()
            .into(binding.notePictureIv)
    }

    private val takePhotoFromCameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {
                L.d("takePhotoFromCameraLauncher result code = ${result.resultCode}")
                val photo: Intent? = result.data
                try {
                    L.d("takePhotoFromCameraLauncher currentPhotoPath = $currentPhotoPath")
                    // decodeFile returns null for an unreadable file; the !! turns that into an
                    // exception that is logged, leaving photoCamera at its previous value.
                    photoCamera = BitmapFactory.decodeFile(currentPhotoPath)!!
                } catch (ex: Exception) {
                    L.d("decodeFile error = ${ex.localizedMessage}")
                }

                L.d("takePhotoFromCameraLauncher data.type = ${photo?.type}")
                L.d("takePhotoFromCameraLauncher data.flags = ${photo?.flags}")
                L.d("takePhotoFromCameraLauncher photoCamera = $photoCamera")

                // The bitmap is only displayed here; it is saved to storage in createNote.
                binding.pictureVisibility = true
                Glide
                    .with(this)
                    .load(photoCamera)
                    .fitCenter()
                    .into(binding.notePictureIv)
            }
        }

    private val takePhotoLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            val data: Intent? = result.data
            // Cancelled or empty results are ignored. The Uri is resolved by HandlePathOz, and the
            // image is shown in onRequestHandlePathOz.
            if (result.resultCode == RESULT_OK && data != null) {
                L.d("takePhotoLauncher result code = ${result.resultCode}")
                val selectedPhotoUri: Uri? = data.data
                L.d("takePhotoLauncher selectedPhotoUri = $selectedPhotoUri")
                L.d("takePhotoLauncher data.type = ${data.type}")
                L.d("takePhotoLauncher data.flags = ${data.flags}")
                try {
                    selectedPhotoUri?.let { handlePathOz.getRealPath(it) }
                } catch (e: Exception) {
                    L.d("takePhotoLauncher error = ${e.localizedMessage}")
                    e.printStackTrace()
                }
            }
        }

    companion object {

        /**
         * The request codes only need to differ; onRequestPermissionsResult uses them to choose
         * the action to resume.
         */
        private const val READ_CAMERA_PERMISSION = 1123
        private const val READ_PERMISSION = 1122
        private const val READ_PERMISSION_OLD_NOTE = 1124
    }

}
