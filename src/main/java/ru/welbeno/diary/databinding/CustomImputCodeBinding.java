/*
 * Declares the data-binding base for the custom_imput_code layout: a LinearLayout holding four
 * CodeDot views. The inflate and bind overloads all route to ViewDataBinding's layout-keyed
 * factories for R.layout.custom_imput_code, using DataBindingUtil.getDefaultComponent() when no
 * component is given. Subclasses supply the located views through the protected constructor.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;
import ru.welbeno.diary.utils.customview.CodeDot;

public abstract class CustomImputCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customInputCode;

  @NonNull
  public final CodeDot firstDot;

  @NonNull
  public final CodeDot fourthDot;

  @NonNull
  public final CodeDot secondDot;

  @NonNull
  public final CodeDot thirdDot;

  /**
   * Parameters come in name order, firstDot, fourthDot, secondDot, thirdDot, not in on-screen
   * order, so a subclass must pass views in exactly this sequence.
   */
  protected CustomImputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customInputCode, CodeDot firstDot, CodeDot fourthDot, CodeDot secondDot,
      CodeDot thirdDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customInputCode = customInputCode;
    this.firstDot = firstDot;
    this.fourthDot = fourthDot;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
  }

  @NonNull
  public static CustomImputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomImputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the binding is returned whether or not
    // it was attached.
    return ViewDataBinding.<CustomImputCodeBinding>inflateInternal(inflater, R.layout.custom_imput_code, root, attachToRoot, component);
  }

  @NonNull
  public static CustomImputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomImputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomImputCodeBinding>inflateInternal(inflater, R.layout.custom_imput_code, null, false, component);
  }

  public static CustomImputCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomImputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_imput_code; bind matches on that layout
    // id.
    return (CustomImputCodeBinding)bind(component, view, R.layout.custom_imput_code);
  }
}
