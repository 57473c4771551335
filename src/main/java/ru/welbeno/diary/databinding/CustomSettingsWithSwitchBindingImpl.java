/*
 * Implements the settings-with-switch binding with dirty bits. setTitleText sets 0x1,
 * setDescriptionText sets 0x2 and invalidateAll sets 0x4, and each is followed by a rebind
 * request. executeBindings swaps the bits out under the lock and updates only the text views whose
 * own bit or the 0x4 bit is set. The switch is found by its resource id and receives no bound
 * value.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class CustomSettingsWithSwitchBindingImpl extends CustomSettingsWithSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.childSwitch, 3);
  }

  private long mDirtyFlags = -1L;

  public CustomSettingsWithSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has four slots: 0 root, 1 title and 2 description, found by tags, and 3 switch,
    // found through the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomSettingsWithSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
        , (ConstraintLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[1]);
    // Only the views located by tag have their tags cleared. childSwitch was found by id and keeps
    // its own tag.
    this.settingWithSwitchCl.setTag(null);
    this.switchDescriptions.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 stands for all variables, so after the constructor runs, both texts are written on the
      // first pass.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.titleText == variableId) {
      setTitleText((String) variable);
    }
    else if (BR.descriptionText == variableId) {
      setDescriptionText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }

  @Override
  public void setDescriptionText(@Nullable String DescriptionText) {
    this.mDescriptionText = DescriptionText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.descriptionText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setter running during the writes
      // below leaves its bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String TitleText = mTitleText;
    java.lang.String DescriptionText = mDescriptionText;

    // Example: setTitleText leaves the flags at 0x1, so 0x1 & 0x6 = 0 and 0x1 & 0x5 = 1, and only
    // titleTv is rewritten.
    if ((dirtyFlags & 0x6) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchDescriptions, DescriptionText);
    }
    if ((dirtyFlags & 0x5) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, TitleText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }
}
