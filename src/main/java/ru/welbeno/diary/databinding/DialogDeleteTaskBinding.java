/*
 * Binds the dialog_delete_task layout, giving typed access to the dialog container, the title, the
 * hint and the cancel and OK text views. It declares no bindable values, so the binding only
 * locates views. inflate builds the tree from the layout, and bind wraps an existing tree. The
 * component-free overloads supply DataBindingUtil's default component to the deprecated ones,
 * which name the layout resource.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;

public abstract class DialogDeleteTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final TextView dialogDeleteTitle;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView okTv;

  /**
   * Receives the five located views from the subclass and stores them. The order of the arguments,
   * not their names, decides which view lands in which field.
   */
  protected DialogDeleteTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, ConstraintLayout dialogCl, TextView dialogDeleteTitle, TextView hintTv,
      TextView okTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.dialogCl = dialogCl;
    this.dialogDeleteTitle = dialogDeleteTitle;
    this.hintTv = hintTv;
    this.okTv = okTv;
  }

  @NonNull
  public static DialogDeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; that overload names the
    // layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteTaskBinding>inflateInternal(inflater, R.layout.dialog_delete_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached and without layout params from a
    // parent.
    return ViewDataBinding.<DialogDeleteTaskBinding>inflateInternal(inflater, R.layout.dialog_delete_task, null, false, component);
  }

  public static DialogDeleteTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and view, then narrows it to this type.
    return (DialogDeleteTaskBinding)bind(component, view, R.layout.dialog_delete_task);
  }
}
