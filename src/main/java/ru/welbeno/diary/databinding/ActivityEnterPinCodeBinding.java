/*
 * Declares the two views of activity_enter_pin_code that have ids, plus the bindable error flag;
 * the error text has no field here and is held privately by the implementation. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with this layout id, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.welbeno.diary.R;
import ru.welbeno.diary.utils.customview.InputCode;

/**
 * Abstract holder for activity_enter_pin_code. ActivityEnterPinCodeBindingImpl supplies
 * setErrorVisibility and shows or hides the error text.
 */
@SuppressWarnings("unused")
public abstract class ActivityEnterPinCodeBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the views the subclass passes in.
   */
  @NonNull
  public final InputCode inputCodeView;

  @NonNull
  public final RecyclerView keyBoardRv;

  /**
   * Last value passed to setErrorVisibility; null is treated as false.
   */
  @Bindable
  protected Boolean mErrorVisibility;

  /**
   * The implementation passes 0 for _localFieldCount, as it watches no observable fields.
   */
  protected ActivityEnterPinCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputCode inputCodeView, RecyclerView keyBoardRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCodeView = inputCodeView;
    this.keyBoardRv = keyBoardRv;
  }

  /**
   * Setting through this method rather than the field is what schedules the rebinding.
   */
  public abstract void setErrorVisibility(@Nullable Boolean errorVisibility);

  @Nullable
  public Boolean getErrorVisibility() {
    return mErrorVisibility;
  }

  /**
   * attachToRoot true needs a non-null root.
   */
  @NonNull
  public static ActivityEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterPinCodeBinding>inflateInternal(inflater, R.layout.activity_enter_pin_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout params are not
   * resolved.
   */
  @NonNull
  public static ActivityEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterPinCodeBinding>inflateInternal(inflater, R.layout.activity_enter_pin_code, null, false, component);
  }

  /**
   * view must be the root inflated from activity_enter_pin_code; the cast holds only if the mapper
   * resolves that layout to this type.
   */
  @NonNull
  public static ActivityEnterPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnterPinCodeBinding)bind(component, view, R.layout.activity_enter_pin_code);
  }
}
