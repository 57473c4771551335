/*
 * Declares the data-binding contract for the create-checklist dialog: two bound views plus three
 * variables, isNewTask, newTaskName and text. Subclasses implement the setters so that setting a
 * variable schedules a rebind. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.bottom_dialog_create_check_list, so the object returned is whichever implementation the
 * data-binding runtime maps to that layout. Overloads without a component argument use the default
 * DataBindingComponent.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;

public abstract class BottomDialogCreateCheckListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton createBtn;

  @NonNull
  public final EditText editText;

  /**
   * The Bindable fields are written by the subclass setters, and the getters read them directly,
   * so a getter returns the last value set even before the views are rebound.
   */
  @Bindable
  protected String mNewTaskName;

  @Bindable
  protected Boolean mIsNewTask;

  @Bindable
  protected String mText;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected BottomDialogCreateCheckListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton createBtn, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBtn = createBtn;
    this.editText = editText;
  }

  @Nullable
  public String getNewTaskName() {
    return mNewTaskName;
  }

  public abstract void setNewTaskName(@Nullable String newTaskName);

  @Nullable
  public Boolean getIsNewTask() {
    return mIsNewTask;
  }

  public abstract void setIsNewTask(@Nullable Boolean isNewTask);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static BottomDialogCreateCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogCreateCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomDialogCreateCheckListBinding>inflateInternal(inflater, R.layout.bottom_dialog_create_check_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogCreateCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogCreateCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomDialogCreateCheckListBinding>inflateInternal(inflater, R.layout.bottom_dialog_create_check_list, null, false, component);
  }

  @NonNull
  public static BottomDialogCreateCheckListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogCreateCheckListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind called here is inherited from ViewDataBinding, and the cast assumes the
    // layout maps to a subclass of this type.
    return (BottomDialogCreateCheckListBinding)bind(component, view, R.layout.bottom_dialog_create_check_list);
  }
}
