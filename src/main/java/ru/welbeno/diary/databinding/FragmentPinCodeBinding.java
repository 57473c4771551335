/*
 * Binds the views of R.layout.fragment_pin_code to typed fields and holds two nullable Boolean
 * variables, a repeat-code flag and an error flag. The factories inflate that layout or bind an
 * existing view through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed. The abstract setters are implemented by a subclass, which stores the values into the
 * fields that the getters read.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;
import ru.welbeno.diary.utils.customview.InputCode;

public abstract class FragmentPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView descriptionsTv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final InputCode inputeCodeView;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView titleTv;

  /**
   * Both flags start null and the getters return them unchanged, so callers must handle null.
   */
  @Bindable
  protected Boolean mIsRepeatCode;

  @Bindable
  protected Boolean mIsError;

  /**
   * Views are assigned in parameter order to fields of the same name, so a subclass must pass them
   * in this order.
   */
  protected FragmentPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView descriptionsTv, EditText editText, TextView errorTextView,
      InputCode inputeCodeView, AppCompatButton nextBtn, ScrollView scrollView3,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.descriptionsTv = descriptionsTv;
    this.editText = editText;
    this.errorTextView = errorTextView;
    this.inputeCodeView = inputeCodeView;
    this.nextBtn = nextBtn;
    this.scrollView3 = scrollView3;
    this.titleTv = titleTv;
  }

  public abstract void setIsRepeatCode(@Nullable Boolean isRepeatCode);

  @Nullable
  public Boolean getIsRepeatCode() {
    return mIsRepeatCode;
  }

  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  /**
   * Overload that uses the default component. root receives the inflated view only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pin_code and returns the binding created for it.
    return ViewDataBinding.<FragmentPinCodeBinding>inflateInternal(inflater, R.layout.fragment_pin_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<FragmentPinCodeBinding>inflateInternal(inflater, R.layout.fragment_pin_code, null, false, component);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for R.layout.fragment_pin_code, so view
    // should be the root of that layout.
    return (FragmentPinCodeBinding)bind(component, view, R.layout.fragment_pin_code);
  }
}
