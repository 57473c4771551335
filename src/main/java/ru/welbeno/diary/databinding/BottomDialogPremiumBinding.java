/*
 * Declares the data-binding contract for the bottom_dialog_premium layout: ten view references
 * fixed at construction, plus six bindable variables. The variables are the premium selector, the
 * main and billing view models, the constants, the month price and the trial flag. Getters read
 * the protected fields directly, but the setters are abstract, so a concrete subclass decides how
 * each value is stored and applied. All the static inflate and bind methods go through
 * ViewDataBinding with the layout ID, and use DataBindingUtil's default component when the caller
 * supplies none.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;
import ru.welbeno.diary.billing.BillingViewModel;
import ru.welbeno.diary.utils.Const;
import ru.welbeno.diary.utils.customview.PremiumItem;
import ru.welbeno.diary.viewmodel.MainViewModel;

public abstract class BottomDialogPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView conditionsTv;

  @NonNull
  public final TextView descriptionsTv;

  @NonNull
  public final PremiumItem foreverPremium;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PremiumItem monthPremium;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final AppCompatButton purchasePremiumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final PremiumItem yearPremium;

  /**
   * The bindable fields are all nullable and start as null, so each getter returns null until a
   * value has been assigned. The Integer is boxed, so null means unset rather than a default of 0.
   */
  @Bindable
  protected Integer mPremiumSelector;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected BillingViewModel mBillingViewModel;

  @Bindable
  protected Const mConstants;

  @Bindable
  protected String mMonthPrice;

  /**
   * The Boolean is boxed, so the trial state has three values: true, false, and null when unset.
   */
  @Bindable
  protected Boolean mIsItTrial;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are stored once as
   * final fields and are not looked up again.
   */
  protected BottomDialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView closeIV, @NonNull TextView conditionsTv, @NonNull TextView descriptionsTv,
      @NonNull PremiumItem foreverPremium, @NonNull ImageView imageView,
      @NonNull PremiumItem monthPremium, @NonNull TextView privacyTv,
      @NonNull AppCompatButton purchasePremiumTv, @NonNull TextView titleTv,
      @NonNull PremiumItem yearPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
    this.conditionsTv = conditionsTv;
    this.descriptionsTv = descriptionsTv;
    this.foreverPremium = foreverPremium;
    this.imageView = imageView;
    this.monthPremium = monthPremium;
    this.privacyTv = privacyTv;
    this.purchasePremiumTv = purchasePremiumTv;
    this.titleTv = titleTv;
    this.yearPremium = yearPremium;
  }

  public abstract void setPremiumSelector(@Nullable Integer premiumSelector);

  @Nullable
  public Integer getPremiumSelector() {
    return mPremiumSelector;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

  @Nullable
  public BillingViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  public abstract void setConstants(@Nullable Const constants);

  @Nullable
  public Const getConstants() {
    return mConstants;
  }

  public abstract void setMonthPrice(@Nullable String monthPrice);

  @Nullable
  public String getMonthPrice() {
    return mMonthPrice;
  }

  public abstract void setIsItTrial(@Nullable Boolean isItTrial);

  @Nullable
  public Boolean getIsItTrial() {
    return mIsItTrial;
  }

  @NonNull
  public static BottomDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component at call time and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and Data
   * Binding Library enabled from your module instead.
   */
  @NonNull
  @Deprecated
  public static BottomDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is left to inflateInternal instead of
    // being done here with addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_dialog_premium, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} and Data Binding Library enabled
   * from your module instead.
   */
  @NonNull
  @Deprecated
  public static BottomDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomDialogPremiumBinding>inflateInternal(inflater, R.layout.bottom_dialog_premium, null, false, component);
  }

  public static BottomDialogPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} and Data Binding Library enabled from your
   * module instead.
   */
  @Deprecated
  public static BottomDialogPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind, which is given
    // R.layout.bottom_dialog_premium as the layout to bind the view against.
    return (BottomDialogPremiumBinding)bind(component, view, R.layout.bottom_dialog_premium);
  }
}
