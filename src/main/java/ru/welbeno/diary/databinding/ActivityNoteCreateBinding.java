/*
 * Binds activity_note_create and declares it as thirteen view references and four bindable
 * variables: three Booleans for new-note, edit-mode and picture state, plus the NotesRealm note
 * being shown. Setters are abstract and getters return the protected fields, so reads are direct
 * while writes go through the concrete subclass, which marks the value dirty and schedules a
 * rebind. The static inflate and bind methods pass the activity_note_create layout id to the
 * data-binding runtime and return that subclass.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import ru.welbeno.diary.R;
import ru.welbeno.diary.model.NotesRealm;

@SuppressWarnings("unused")
public abstract class ActivityNoteCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImageIv;

  @NonNull
  public final ImageView addTagIV;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView deletePictureIv;

  @NonNull
  public final ImageView noteCreateBackIv;

  @NonNull
  public final EditText noteCreateDescriptionEt;

  @NonNull
  public final EditText noteCreateHeadEt;

  @NonNull
  public final AppCompatButton noteCreatePlusButton;

  @NonNull
  public final ImageView noteCreateTrashIv;

  @NonNull
  public final ImageView noteEditIv;

  @NonNull
  public final ImageView notePictureIv;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final View view;

  @Bindable
  protected Boolean mIsNewNote;

  @Bindable
  protected Boolean mIsEditMode;

  @Bindable
  protected Boolean mPictureVisibility;

  /**
   * Source of the name and description texts in the subclass; when it is null, both texts are set
   * to null.
   */
  @Bindable
  protected NotesRealm mNote;

  /**
   * The order of the view arguments must match the bindings slots the subclass casts for each one;
   * the views are stored as given.
   */
  protected ActivityNoteCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImageIv, ImageView addTagIV, ChipGroup chipGroup, ImageView deletePictureIv,
      ImageView noteCreateBackIv, EditText noteCreateDescriptionEt, EditText noteCreateHeadEt,
      AppCompatButton noteCreatePlusButton, ImageView noteCreateTrashIv, ImageView noteEditIv,
      ImageView notePictureIv, ScrollView scrollView2, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageIv = addImageIv;
    this.addTagIV = addTagIV;
    this.chipGroup = chipGroup;
    this.deletePictureIv = deletePictureIv;
    this.noteCreateBackIv = noteCreateBackIv;
    this.noteCreateDescriptionEt = noteCreateDescriptionEt;
    this.noteCreateHeadEt = noteCreateHeadEt;
    this.noteCreatePlusButton = noteCreatePlusButton;
    this.noteCreateTrashIv = noteCreateTrashIv;
    this.noteEditIv = noteEditIv;
    this.notePictureIv = notePictureIv;
    this.scrollView2 = scrollView2;
    this.view = view;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind; assigning the field
   * directly leaves the views unchanged.
   */
  public abstract void setIsNewNote(@Nullable Boolean isNewNote);

  @Nullable
  public Boolean getIsNewNote() {
    return mIsNewNote;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setPictureVisibility(@Nullable Boolean pictureVisibility);

  @Nullable
  public Boolean getPictureVisibility() {
    return mPictureVisibility;
  }

  /**
   * Only a call to this setter rebinds the texts: the subclass registers no change listener on the
   * note, so edits inside the same object show up only after setNote or another rebind.
   */
  public abstract void setNote(@Nullable NotesRealm note);

  @Nullable
  public NotesRealm getNote() {
    return mNote;
  }

  @NonNull
  public static ActivityNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteCreateBinding>inflateInternal(inflater, R.layout.activity_note_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() in a container itself.
    return ViewDataBinding.<ActivityNoteCreateBinding>inflateInternal(inflater, R.layout.activity_note_create, null, false, component);
  }

  @NonNull
  public static ActivityNoteCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_note_create; the runtime picks the binding class
    // registered for that layout and the cast narrows it.
    return (ActivityNoteCreateBinding)bind(component, view, R.layout.activity_note_create);
  }
}
