/*
 * Implements the premium item binding with dirty bits. Each of the three text setters stores its
 * value, sets its own bit in mDirtyFlags under the object's lock, notifies listeners and requests
 * a rebind. executeBindings later takes and clears the bits in one locked step. It then writes
 * only the TextViews whose bit, or the invalidate-all bit, was set. The bits are 0x1 profitable,
 * 0x4 descriptions, 0x8 price and 0x10 everything.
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

public class CustomPremiumItemBindingImpl extends CustomPremiumItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the value to 0x10.
   */
  private long mDirtyFlags = -1L;

  public CustomPremiumItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a four-slot array. With no id map, it locates the views
    // by the tags that the constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomPremiumItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order is 0 root layout, 1 descriptions, 2 profitable and 3 price. The arguments are
    // reordered here to fit the parent constructor's parameter order.
    super(bindingComponent, root, 0, (TextView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2]);
    // The lookup tags are not needed once the references are held, so they are cleared.
    this.descriptionsTv.setTag(null);
    this.premiumItemCl.setTag(null);
    this.priceTv.setTag(null);
    this.profitableTv.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings write all three texts even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs the bits, because 0x10 alone already selects every view in
      // executeBindings.
      mDirtyFlags = 0x10L;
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
    if (BR.profitable == variableId) {
      setProfitable((String) variable);
    }
    else if (BR.isSelected == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (BR.descriptions == variableId) {
      setDescriptions((String) variable);
    }
    else if (BR.price == variableId) {
      setPrice((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfitable(@Nullable String Profitable) {
    this.mProfitable = Profitable;
    synchronized(this) {
      // Setting the bit under the lock pairs with the locked read-and-clear in executeBindings. A
      // set that races a rebind is therefore either drawn now or left pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.profitable);
    super.requestRebind();
  }

  @Override
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
  }

  @Override
  public void setDescriptions(@Nullable String Descriptions) {
    this.mDescriptions = Descriptions;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.descriptions);
    super.requestRebind();
  }

  @Override
  public void setPrice(@Nullable String Price) {
    this.mPrice = Price;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.price);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together means that changes arriving during the writes below
      // set fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String Profitable = mProfitable;
    java.lang.String Descriptions = mDescriptions;
    java.lang.String Price = mPrice;

    // Example: after setPrice alone the flags are 0x8, so the 0x14 and 0x11 tests give zero and
    // only priceTv is written. After invalidateAll the flags are 0x10 and all three tests pass.
    if ((dirtyFlags & 0x14) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionsTv, Descriptions);
    }
    if ((dirtyFlags & 0x18) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, Price);
    }
    if ((dirtyFlags & 0x11) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profitableTv, Profitable);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
