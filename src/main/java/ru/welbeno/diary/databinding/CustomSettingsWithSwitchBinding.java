/*
 * Binds the custom_settings_with_switch layout, exposing its switch, container and two text views
 * as fields. It also holds title and description strings for a subclass to apply. inflate creates
 * the view tree from the layout resource and returns the binding, while bind wraps a view that is
 * already inflated. The overloads without a component forward DataBindingUtil's default component
 * to the deprecated ones. Only the two abstract setters change what the texts show; the switch has
 * no bound value and is reached directly through childSwitch.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.welbeno.diary.R;

public abstract class CustomSettingsWithSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial childSwitch;

  @NonNull
  public final ConstraintLayout settingWithSwitchCl;

  @NonNull
  public final TextView switchDescriptions;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the last values passed to setTitleText and setDescriptionText, and stays null until they
   * are set.
   */
  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mDescriptionText;

  protected CustomSettingsWithSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial childSwitch, ConstraintLayout settingWithSwitchCl,
      TextView switchDescriptions, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childSwitch = childSwitch;
    this.settingWithSwitchCl = settingWithSwitchCl;
    this.switchDescriptions = switchDescriptions;
    this.titleTv = titleTv;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setDescriptionText(@Nullable String descriptionText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @Nullable
  public String getDescriptionText() {
    return mDescriptionText;
  }

  @NonNull
  public static CustomSettingsWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every entry point ends in the deprecated overload
    // that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root, attaching the tree only when attachToRoot
    // is true, and builds the binding for the resulting view.
    return ViewDataBinding.<CustomSettingsWithSwitchBinding>inflateInternal(inflater, R.layout.custom_settings_with_switch, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSettingsWithSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSettingsWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. Layout params from a parent are therefore not
    // applied, and the caller must add the root itself.
    return ViewDataBinding.<CustomSettingsWithSwitchBinding>inflateInternal(inflater, R.layout.custom_settings_with_switch, null, false, component);
  }

  public static CustomSettingsWithSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSettingsWithSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from this layout id and the view, then casts it to this type.
    return (CustomSettingsWithSwitchBinding)bind(component, view, R.layout.custom_settings_with_switch);
  }
}
