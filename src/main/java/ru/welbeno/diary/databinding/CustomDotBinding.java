/*
 * Declares the data-binding base for the custom_dot layout, exposing the dot view and its
 * LinearLayout container. Every inflate and bind overload ends in ViewDataBinding's layout-keyed
 * factories, which choose the concrete subclass for R.layout.custom_dot. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class CustomDotBinding extends ViewDataBinding {
  @NonNull
  public final View dotView;

  @NonNull
  public final LinearLayout dotViewLayout;

  /**
   * Called by the concrete subclass once the layout's views have been located; the local field
   * count is passed through unchanged.
   */
  protected CustomDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dotView, LinearLayout dotViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotView = dotView;
    this.dotViewLayout = dotViewLayout;
  }

  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<CustomDotBinding>inflateInternal(inflater, R.layout.custom_dot, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDotBinding>inflateInternal(inflater, R.layout.custom_dot, null, false, component);
  }

  public static CustomDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_dot; bind matches on that layout id.
    return (CustomDotBinding)bind(component, view, R.layout.custom_dot);
  }
}
