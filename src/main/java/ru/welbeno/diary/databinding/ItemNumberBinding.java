/*
 * Declares the data-binding contract for the item_number layout: typed references to the root
 * ConstraintLayout and the number TextView, plus a bindable NumberModel variable. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind, called with
 * R.layout.item_number. Those calls return the binding object for that layout. Overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). Setting the model is abstract, so the
 * concrete class decides how the new value marks bindings dirty and schedules a rebind.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;
import ru.welbeno.diary.model.NumberModel;

public abstract class ItemNumberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemNumberLayout;

  @NonNull
  public final TextView numberTv;

  /**
   * Holds the last value given to setItem and may be null. getItem returns it as it is, and the
   * concrete class reads it when bindings run.
   */
  @Bindable
  protected NumberModel mItem;

  protected ItemNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemNumberLayout, TextView numberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNumberLayout = itemNumberLayout;
    this.numberTv = numberTv;
  }

  /**
   * The views change only when the pending bindings execute, not at the moment this setter
   * returns.
   */
  public abstract void setItem(@Nullable NumberModel item);

  @Nullable
  public NumberModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the binding for item_number, and the type
    // argument casts the result to this class.
    return ViewDataBinding.<ItemNumberBinding>inflateInternal(inflater, R.layout.item_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNumberBinding>inflateInternal(inflater, R.layout.item_number, null, false, component);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_number, because the library bind
    // call looks up the binding by that layout id.
    return (ItemNumberBinding)bind(component, view, R.layout.item_number);
  }
}
