/*
 * Declares the data-binding contract for the item_task layout. It holds typed references to nine
 * views, including a circular progress indicator, check and more images, head and quantity text
 * views, and several plain views. It also holds two bindable Boolean variables, isComplete and
 * isClickable. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_task, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The setters are abstract, so the concrete class decides how each Boolean affects the views; the
 * getters only return the stored field.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.welbeno.diary.R;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final View dottedView;

  @NonNull
  public final View itemTaskBackgroundView;

  @NonNull
  public final ImageView itemTaskCheckIv;

  @NonNull
  public final TextView itemTaskHeadTv;

  @NonNull
  public final ConstraintLayout itemTaskLayout;

  @NonNull
  public final ImageView itemTaskMoreIv;

  @NonNull
  public final TextView itemTaskQuantityTv;

  @NonNull
  public final View itemTaskViewForClick;

  /**
   * This is a boxed Boolean, so null is a third state distinct from false. Callers of
   * getIsComplete must handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsComplete;

  /**
   * The same null rules apply as for mIsComplete. How the value affects the views is up to the
   * concrete class.
   */
  @Bindable
  protected Boolean mIsClickable;

  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator circularProgress, View dottedView, View itemTaskBackgroundView,
      ImageView itemTaskCheckIv, TextView itemTaskHeadTv, ConstraintLayout itemTaskLayout,
      ImageView itemTaskMoreIv, TextView itemTaskQuantityTv, View itemTaskViewForClick) {
    // _localFieldCount tells the base class how many observable fields the concrete class may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgress = circularProgress;
    this.dottedView = dottedView;
    this.itemTaskBackgroundView = itemTaskBackgroundView;
    this.itemTaskCheckIv = itemTaskCheckIv;
    this.itemTaskHeadTv = itemTaskHeadTv;
    this.itemTaskLayout = itemTaskLayout;
    this.itemTaskMoreIv = itemTaskMoreIv;
    this.itemTaskQuantityTv = itemTaskQuantityTv;
    this.itemTaskViewForClick = itemTaskViewForClick;
  }

  public abstract void setIsComplete(@Nullable Boolean isComplete);

  @Nullable
  public Boolean getIsComplete() {
    return mIsComplete;
  }

  public abstract void setIsClickable(@Nullable Boolean isClickable);

  @Nullable
  public Boolean getIsClickable() {
    return mIsClickable;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.item_task lets the library pick the binding for that layout, and the type
    // argument casts the result.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View view) {
    // The view must be the root of an item_task layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the item_task layout id and then cast. A view inflated from
    // another layout fails either the lookup or this cast.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
