/*
 * Binds the custom_premium_item layout. Four views are exposed as final fields, and four nullable
 * values (descriptions, a selection flag, price and profitable text) are held for a subclass to
 * push into them. The static inflate overloads build the view tree from the layout and return a
 * binding for it, while bind attaches a binding to a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, which
 * name the layout resource. Values reach the views only through the abstract setters, whose
 * implementation decides when a rebind happens.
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

public abstract class CustomPremiumItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionsTv;

  @NonNull
  public final ConstraintLayout premiumItemCl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView profitableTv;

  /**
   * These backing values are read by the getters below. Each stays null until its setter runs, and
   * the subclass reads them when it refreshes the views.
   */
  @Bindable
  protected String mDescriptions;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mProfitable;

  /**
   * Receives the views the subclass located and stores them. The order of the arguments, not their
   * names, decides which view lands in which field, and _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected CustomPremiumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionsTv, ConstraintLayout premiumItemCl, TextView priceTv,
      TextView profitableTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionsTv = descriptionsTv;
    this.premiumItemCl = premiumItemCl;
    this.priceTv = priceTv;
    this.profitableTv = profitableTv;
  }

  public abstract void setProfitable(@Nullable String profitable);

  @Nullable
  public String getDescriptions() {
    return mDescriptions;
  }

  @Nullable
  public String getProfitable() {
    return mProfitable;
  }

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static CustomPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this entry point and the deprecated one inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other overload without a component instead.
   */
  @NonNull
  @Deprecated
  public static CustomPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_premium_item into root and builds the binding for
    // the resulting view. bind below uses the same layout id, so both paths produce the same
    // binding type.
    return ViewDataBinding.<CustomPremiumItemBinding>inflateInternal(inflater, R.layout.custom_premium_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other overload without a component instead.
   */
  @NonNull
  @Deprecated
  public static CustomPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere and gets no layout
    // params from a parent. The caller must add binding.getRoot() itself.
    return ViewDataBinding.<CustomPremiumItemBinding>inflateInternal(inflater, R.layout.custom_premium_item, null, false, component);
  }

  public static CustomPremiumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other overload without a component instead.
   */
  @Deprecated
  public static CustomPremiumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and view, then narrows it to this type.
    return (CustomPremiumItemBinding)bind(component, view, R.layout.custom_premium_item);
  }

  public abstract void setDescriptions(@Nullable String descriptions);

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  public abstract void setPrice(@Nullable String price);
}
