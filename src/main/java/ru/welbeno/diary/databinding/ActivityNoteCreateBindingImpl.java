/*
 * Binds activity_note_create and turns four variables into view visibility and text. Each setter
 * ORs its own bit into mDirtyFlags (edit mode 0x1, note 0x2, picture 0x4, new note 0x8), fires a
 * property-change notification and requests a rebind, while invalidateAll sets 0x10, which every
 * group mask in executeBindings includes. executeBindings copies and clears the mask under the
 * lock, computes values only for the groups whose bits are set, then applies them to the views in
 * the matching groups. Edit mode drives most controls, the note supplies two texts, picture state
 * shows or hides the picture card, and new-note combines with edit mode to decide the edit icon.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;
import ru.welbeno.diary.model.NotesRealm;

public class ActivityNoteCreateBindingImpl extends ActivityNoteCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no expressions; slots 0 to 11 are absent because they
        // hold bound views, which are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noteCreateBackIv, 12);
        sViewsWithIds.put(R.id.scrollView2, 13);
        sViewsWithIds.put(R.id.chipGroup, 14);
        sViewsWithIds.put(R.id.notePictureIv, 15);
        sViewsWithIds.put(R.id.view, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;

    public ActivityNoteCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array: slots 0 to 11 hold bound views and slots 12 to
        // 16 hold the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNoteCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index follows the slot numbering, with bound views at 1 to 11 and
        // id-only views at 12 to 16, passed in the order the base constructor declares its
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ScrollView) bindings[13]
            , (android.view.View) bindings[16]
            );
        // Clears the lookup tags on every bound view now that it is resolved; setRootTag then
        // records this binding on the root.
        this.addImageIv.setTag(null);
        this.addTagIV.setTag(null);
        this.deletePictureIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These bound views have no id, so they are kept only as private fields: mboundView6 shows
        // the note name, mboundView8 the description, and the mboundView9 card follows
        // pictureVisibility.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.noteCreateDescriptionEt.setTag(null);
        this.noteCreateHeadEt.setTag(null);
        this.noteCreatePlusButton.setTag(null);
        this.noteCreateTrashIv.setTag(null);
        this.noteEditIv.setTag(null);
        setRootTag(root);
        // Starting with 0x10 makes the first pass compute every group, so with all variables still
        // null the views take their false-state visibilities and empty texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each group mask (0x11, 0x12, 0x14, 0x19), so this single bit
                // forces every group to recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; a value of the wrong type throws ClassCastException, and an
        // unknown id returns false without changing anything.
        if (BR.isEditMode == variableId) {
            setIsEditMode((Boolean) variable);
        }
        else if (BR.note == variableId) {
            setNote((NotesRealm) variable);
        }
        else if (BR.pictureVisibility == variableId) {
            setPictureVisibility((Boolean) variable);
        }
        else if (BR.isNewNote == variableId) {
            setIsNewNote((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEditMode(@Nullable Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so it is seen by the
            // coming pass or kept for the next one; the other three setters follow the same
            // pattern with their own bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    public void setNote(@Nullable NotesRealm Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    public void setPictureVisibility(@Nullable Boolean PictureVisibility) {
        this.mPictureVisibility = PictureVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pictureVisibility);
        super.requestRebind();
    }
    public void setIsNewNote(@Nullable Boolean IsNewNote) {
        this.mIsNewNote = IsNewNote;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isNewNote);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so a setter that runs during this
            // pass sets a fresh bit and another pass follows.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        ru.welbeno.diary.model.NotesRealm note = mNote;
        java.lang.Boolean pictureVisibility = mPictureVisibility;
        java.lang.Boolean isNewNote = mIsNewNote;
        // These zero and null defaults never reach a view: each value is written only under a mask
        // whose block computed it first.
        int addImageIvViewVISIBLEViewINVISIBLE = 0;
        int isEditModeViewINVISIBLEViewVISIBLE = 0;
        int isEditModeViewVISIBLEViewGONE = 0;
        int mboundView6ViewGONEViewVISIBLE = 0;
        java.lang.String notePojoNotesDescriptionNoteObservableGet = null;
        java.lang.String noteNoteNameNoteObservableGet = null;
        int pictureVisibilityViewVISIBLEViewGONE = 0;
        boolean isNewNoteBooleanTrue = false;
        int noteEditIvViewINVISIBLENoteIsNewViewVISIBLEViewINVISIBLE = 0;

        // Edit-mode group, entered when edit mode changed or on a full rebind; safeUnbox treats a
        // null isEditMode as false.
        if ((dirtyFlags & 0x11L) != 0) {



                // read isEditMode == true
                boolean isEditModeBooleanTrueValue = ViewDataBinding.safeUnbox(isEditMode);
            // The branch bits set here and below, from 0x20 to 0x10000, record which side of each
            // condition applied; of these, only 0x800 is tested later, by the edit-icon block.
            if((dirtyFlags & 0x811L) != 0) {
                if(isEditModeBooleanTrueValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isEditModeBooleanTrueValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (isEditMode == true) ? View.INVISIBLE : View.VISIBLE
                isEditModeViewINVISIBLEViewVISIBLE = ((isEditModeBooleanTrueValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read (isEditMode == true) ? View.VISIBLE : View.GONE
                isEditModeViewVISIBLEViewGONE = ((isEditModeBooleanTrueValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (isEditMode == true) ? View.GONE : View.VISIBLE
        mboundView6ViewGONEViewVISIBLE = ((isEditModeBooleanTrueValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (isEditMode == true) ? View.VISIBLE : View.INVISIBLE
        addImageIvViewVISIBLEViewINVISIBLE = ((isEditModeBooleanTrueValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Note group: with a null note both strings stay null, so the two text views are given
        // null text.
        if ((dirtyFlags & 0x12L) != 0) {

                if (note != null) {
                    // read note.notesDescription
                    notePojoNotesDescriptionNoteObservableGet = note.getNotesDescription();
                    // read note.noteName
                    noteNoteNameNoteObservableGet = note.getNoteName();
                }
        }
        // Picture group: true makes the picture card VISIBLE, and false or null makes it GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read pictureVisibility == true
                boolean pictureVisibilityBooleanTrue = ViewDataBinding.safeUnbox(pictureVisibility);
            if((dirtyFlags & 0x14L) != 0) {
                if(pictureVisibilityBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (pictureVisibility == true) ? View.VISIBLE : View.GONE
                pictureVisibilityViewVISIBLEViewGONE = ((pictureVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Entered on an edit-mode change as well (0x1 is in 0x19), because the edit icon depends
        // on both values; setting 0x800 marks a note that is not new and sends control into the
        // next block.
        if ((dirtyFlags & 0x19L) != 0) {

                // read isNewNote == true
                isNewNoteBooleanTrue = ViewDataBinding.safeUnbox(isNewNote);
            if((dirtyFlags & 0x19L) != 0) {
                if(isNewNoteBooleanTrue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // an existing note also needs the edit-mode state to decide the edit icon
        if ((dirtyFlags & 0x800L) != 0) {

                // Edit mode is read again because this block can run when only isNewNote changed,
                // in which case the edit-mode group above did not compute the value the edit icon
                // needs.
                boolean isEditModeBooleanTrueValue = ViewDataBinding.safeUnbox(isEditMode);
            if((dirtyFlags & 0x811L) != 0) {
                if(isEditModeBooleanTrueValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isEditModeBooleanTrueValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (isEditMode == true) ? View.INVISIBLE : View.VISIBLE
                isEditModeViewINVISIBLEViewVISIBLE = ((isEditModeBooleanTrueValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: isNewNote true makes the edit icon INVISIBLE whatever the edit mode; isNewNote
        // false with edit mode false makes it VISIBLE, and with edit mode true makes it INVISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

                // read (isNewNote == true) ? View.INVISIBLE : ((isEditMode == true) ? View.INVISIBLE : View.VISIBLE)
                noteEditIvViewINVISIBLENoteIsNewViewVISIBLEViewINVISIBLE = ((isNewNoteBooleanTrue) ? (android.view.View.INVISIBLE) : (isEditModeViewINVISIBLEViewVISIBLE));
        }
        // Example: edit mode true gives add-tag, both edit texts and the plus button VISIBLE, the
        // trash icon INVISIBLE, the two text views GONE, and add-image and delete-picture VISIBLE;
        // false or null turns those into GONE, VISIBLE, VISIBLE and INVISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {

            this.addImageIv.setVisibility(addImageIvViewVISIBLEViewINVISIBLE);
            this.addTagIV.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.deletePictureIv.setVisibility(addImageIvViewVISIBLEViewINVISIBLE);
            this.mboundView6.setVisibility(mboundView6ViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(mboundView6ViewGONEViewVISIBLE);
            this.noteCreateDescriptionEt.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.noteCreateHeadEt.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.noteCreatePlusButton.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.noteCreateTrashIv.setVisibility(isEditModeViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Written under the note mask only, so a change to edit mode alone hides or shows
            // these views without touching their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, noteNoteNameNoteObservableGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, notePojoNotesDescriptionNoteObservableGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView9.setVisibility(pictureVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.noteEditIv.setVisibility(noteEditIvViewINVISIBLENoteIsNewViewVISIBLEViewINVISIBLE);
        }
    }
    // bit 0: isEditMode, bit 1: note, bit 2: pictureVisibility, bit 3: isNewNote, bit 4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
