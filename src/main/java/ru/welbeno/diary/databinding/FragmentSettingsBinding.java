/*
 * Holds typed references to the views of the settings layout plus one bindable Boolean, isPremium,
 * and offers static inflate and bind entry points that return a concrete subclass which applies
 * that Boolean to the views. The constructor only stores the views it is given, and every view
 * update for isPremium happens in the subclass that implements setIsPremium. Callers inflate or
 * bind first, then set isPremium, and the subclass updates the views on its next binding pass. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated ones.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.welbeno.diary.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buyPremiumBtn;

  @NonNull
  public final TextView deleteDiaryTv;

  @NonNull
  public final TextView fragmentSettingsEstimateBtn;

  @NonNull
  public final TextView fragmentSettingsHeadTv;

  @NonNull
  public final TextView fragmentSettingsNoteCategoryBtn;

  @NonNull
  public final TextView fragmentSettingsPostReviewBtn;

  @NonNull
  public final TextView fragmentSettingsShareBtn;

  @NonNull
  public final LinearLayout openPremiumLl;

  @NonNull
  public final SwitchMaterial pinChildSwitch;

  @NonNull
  public final TextView pinDescriptions;

  @NonNull
  public final ConstraintLayout pinSwitch;

  @NonNull
  public final TextView pinTitleTv;

  @NonNull
  public final TextView premiumStatusTv;

  @NonNull
  public final SwitchMaterial pushChildSwitch;

  @NonNull
  public final TextView pushDescriptions;

  @NonNull
  public final ConstraintLayout pushSwitch;

  @NonNull
  public final TextView pushTitleTv;

  @NonNull
  public final ProgressBar settingProgressBar;

  @NonNull
  public final ConstraintLayout settingsScrollView;

  @NonNull
  public final SwitchMaterial syncChildSwitch;

  @NonNull
  public final TextView syncDescriptions;

  @NonNull
  public final ConstraintLayout syncSwitch;

  @NonNull
  public final TextView syncTitleTv;

  /**
   * Backing value for getIsPremium. It may be null, which the implementing subclass treats as not
   * premium. Writes go through setIsPremium so that the change is flagged for a rebind.
   */
  @Bindable
  protected Boolean mIsPremium;

  /**
   * Only stores the view references, which the subclass has already cast to each field's type. No
   * view state is changed here.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buyPremiumBtn, TextView deleteDiaryTv, TextView fragmentSettingsEstimateBtn,
      TextView fragmentSettingsHeadTv, TextView fragmentSettingsNoteCategoryBtn,
      TextView fragmentSettingsPostReviewBtn, TextView fragmentSettingsShareBtn,
      LinearLayout openPremiumLl, SwitchMaterial pinChildSwitch, TextView pinDescriptions,
      ConstraintLayout pinSwitch, TextView pinTitleTv, TextView premiumStatusTv,
      SwitchMaterial pushChildSwitch, TextView pushDescriptions, ConstraintLayout pushSwitch,
      TextView pushTitleTv, ProgressBar settingProgressBar, ConstraintLayout settingsScrollView,
      SwitchMaterial syncChildSwitch, TextView syncDescriptions, ConstraintLayout syncSwitch,
      TextView syncTitleTv) {
    // _localFieldCount is the number of observable fields this binding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyPremiumBtn = buyPremiumBtn;
    this.deleteDiaryTv = deleteDiaryTv;
    this.fragmentSettingsEstimateBtn = fragmentSettingsEstimateBtn;
    this.fragmentSettingsHeadTv = fragmentSettingsHeadTv;
    this.fragmentSettingsNoteCategoryBtn = fragmentSettingsNoteCategoryBtn;
    this.fragmentSettingsPostReviewBtn = fragmentSettingsPostReviewBtn;
    this.fragmentSettingsShareBtn = fragmentSettingsShareBtn;
    this.openPremiumLl = openPremiumLl;
    this.pinChildSwitch = pinChildSwitch;
    this.pinDescriptions = pinDescriptions;
    this.pinSwitch = pinSwitch;
    this.pinTitleTv = pinTitleTv;
    this.premiumStatusTv = premiumStatusTv;
    this.pushChildSwitch = pushChildSwitch;
    this.pushDescriptions = pushDescriptions;
    this.pushSwitch = pushSwitch;
    this.pushTitleTv = pushTitleTv;
    this.settingProgressBar = settingProgressBar;
    this.settingsScrollView = settingsScrollView;
    this.syncChildSwitch = syncChildSwitch;
    this.syncDescriptions = syncDescriptions;
    this.syncSwitch = syncSwitch;
    this.syncTitleTv = syncTitleTv;
  }

  /**
   * Implementations must store the value in mIsPremium and schedule a rebind. Assigning the field
   * alone would leave the views showing the old state.
   */
  public abstract void setIsPremium(@Nullable Boolean isPremium);

  /**
   * Returns the last value passed to setIsPremium, or null if none has been set yet.
   */
  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  /**
   * Inflates R.layout.fragment_settings under root, and adds it to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library matches to
    // R.layout.fragment_settings, typed as this class.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one. The layout id
   * passed on tells the library which binding to build for the view.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
