/*
 * Pushes a NumberModel into the item_number views: the number text, the visibility of the text and
 * of an image, and which drawable the image shows. setItem and invalidateAll set bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later takes and
 * clears those bits. If 0x1 or 0x2 was set, it reads the model and writes all four view properties
 * in one pass. With a null model the text is null and visible, and the image is invisible and
 * shows ic_arrow_left.
 */
package ru.welbeno.diary.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;
import ru.welbeno.diary.model.NumberModel;

public class ItemNumberBindingImpl extends ItemNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ImageView mboundView2;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full invalidate. executeBindings acts when either bit
     * is set, using the mask 0x3. Bits above 0x2 are ORed only into executeBindings' local copy.
     */
    private long mDirtyFlags;

    public ItemNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 bound views into an array. The private constructor
        // reads index 0 as the root layout, index 1 as the number text and index 2 as the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // The value -1 sets every bit, so the binding starts dirty. invalidateAll below narrows it
        // to 0x2, which still passes the 0x3 test on the first executeBindings.
        this.mDirtyFlags = -1;
        this.itemNumberLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.numberTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is dropped. That loses
            // nothing, because 0x2 alone triggers the same full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means setItem or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the same id setItem passes to notifyPropertyChanged. Any other id is rejected by
        // returning false.
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a non-null object that is not a NumberModel.
            // A null value passes the cast and clears the model.
            setItem((NumberModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NumberModel Item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the item property changed.
        // requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setItem that races with
            // this run therefore sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewMoreVisibility = 0;
        boolean itemIsButton = false;
        boolean itemIsFingerPrint = false;
        ru.welbeno.diary.model.NumberModel item = mItem;
        java.lang.String itemText = null;
        int viewCheckVisibility = 0;
        android.graphics.drawable.Drawable itemIsFingerPrintMboundView2AndroidDrawableArrowLeftMboundView2AndroidDrawableIcBaselineFingerprint24 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all three values stay at their defaults: not a fingerprint, not a
            // button, and null text.
            if (item != null) {
                // read item.isFingerPrint
                itemIsFingerPrint = item.isFingerPrint();
                // read item.isButton
                itemIsButton = item.isButton();
                // read item.number
                itemText = item.getNumber();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsFingerPrint) {
                    // read item.isFingerPrint ? @drawable/ic_baseline_fingerprint_24 : @drawable/ic_arrow_left
                    dirtyFlags |= 0x20L;
                } else {
                    // read item.isFingerPrint ? @drawable/ic_baseline_fingerprint_24 : @drawable/ic_arrow_left
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsButton) {
                    // read item.isButton ? View.VISIBLE : View.INVISIBLE
                    dirtyFlags |= 0x8L;
                    // read item.isButton ? View.INVISIBLE : View.VISIBLE
                    dirtyFlags |= 0x80L;
                } else {
                    // read item.isButton ? View.VISIBLE : View.INVISIBLE
                    dirtyFlags |= 0x4L;
                    // read item.isButton ? View.INVISIBLE : View.VISIBLE
                    dirtyFlags |= 0x40L;
                }
            }

            // read item.isButton ? View.VISIBLE : View.INVISIBLE
            viewMoreVisibility = ((itemIsButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read item.isButton ? View.INVISIBLE : View.VISIBLE
            viewCheckVisibility = ((itemIsButton) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

            // The drawable is resolved again on every rebind from the image's context. A true
            // isFingerPrint picks ic_baseline_fingerprint_24 and a false one picks ic_arrow_left.
            itemIsFingerPrintMboundView2AndroidDrawableArrowLeftMboundView2AndroidDrawableIcBaselineFingerprint24 = AppCompatResources.getDrawable(mboundView2.getContext(), itemIsFingerPrint ? R.drawable.ic_baseline_fingerprint_24 : R.drawable.ic_arrow_left);
        }
        // The image and the number text are shown in turn, never together. When isButton is true
        // the image is VISIBLE and the text INVISIBLE; when false it is the reverse. INVISIBLE
        // keeps each view's space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(viewMoreVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemIsFingerPrintMboundView2AndroidDrawableArrowLeftMboundView2AndroidDrawableIcBaselineFingerprint24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, itemText);
            this.numberTv.setVisibility(viewCheckVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observable fields are
        // registered and there is nothing to react to here.
        return false;
    }
}
