/*
 * Applies the pin-code screen's two flags to its views. The repeat flag picks the title text and
 * hides the description, and the error flag shows or hides the error text. Setters record a dirty
 * bit under a lock (0x1 repeat, 0x2 error, 0x4 everything) and request a rebind. executeBindings
 * then snapshots and clears those bits and recomputes only what the changed flags feed.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class FragmentPinCodeBindingImpl extends FragmentPinCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 of the nine-slot bindings array hold views with ids. Slots 0 to 3 hold the
        // root, the title, the description and the error views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView3, 4);
        sViewsWithIds.put(R.id.backIv, 5);
        sViewsWithIds.put(R.id.inputeCodeView, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.nextBtn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (ru.welbeno.diary.utils.customview.InputCode) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views that have no entry in sViewsWithIds; invalidateAll then
        // schedules the first full bind.
        this.descriptionsTv.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and is included in both masks, 0x5 and 0x6, so the
                // first pass sets every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a non-Boolean value for either flag fails the cast.
        boolean variableSet = true;
        if (BR.isRepeatCode == variableId) {
            setIsRepeatCode((Boolean) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRepeatCode(@Nullable Boolean IsRepeatCode) {
        this.mIsRepeatCode = IsRepeatCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRepeatCode);
        super.requestRebind();
    }
    @Override
    public void setIsError(@Nullable Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps the bit from a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRepeatCode = mIsRepeatCode;
        java.lang.Boolean isError = mIsError;

        java.lang.String isRepeatCodeRepeatePinCodeEnterPinCode = null;
        int isRepeatCodeViewINVISIBLEViewVISIBLE = 0;
        int isErrorViewVISIBLEViewINVISIBLE = 0;
        boolean safeUnboxIsError = false;
        boolean safeUnboxIsRepeatCode = false;

        // Example: isRepeatCode true hides descriptionsTv with INVISIBLE and sets the title to
        // R.string.repeate_pin_code. false or null shows the description and uses
        // R.string.enter_pin_code.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isRepeatCode
            safeUnboxIsRepeatCode = androidx.databinding.ViewDataBinding.safeUnbox(isRepeatCode);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsRepeatCode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read isRepeatCode ? View.INVISIBLE : View.VISIBLE
                isRepeatCodeViewINVISIBLEViewVISIBLE = ((safeUnboxIsRepeatCode) ? (View.INVISIBLE) : (View.VISIBLE));
                // read isRepeatCode ? @string/repeate_pin_code : @string/enter_pin_code
                isRepeatCodeRepeatePinCodeEnterPinCode = ((safeUnboxIsRepeatCode) ? (this.titleTv.getResources().getString(R.string.repeate_pin_code)) : (this.titleTv.getResources().getString(R.string.enter_pin_code)));
        }
        // A null isError unboxes to false, so the error text stays INVISIBLE, keeping its space,
        // until the flag is set to true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isError
                safeUnboxIsError = androidx.databinding.ViewDataBinding.safeUnbox(isError);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxIsError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isError ? View.VISIBLE : View.INVISIBLE
                isErrorViewVISIBLEViewINVISIBLE = ((safeUnboxIsError) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Visibility and title are applied together because both come from the repeat flag.
        if ((dirtyFlags & 0x5L) != 0) {
            this.descriptionsTv.setVisibility(isRepeatCodeViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, isRepeatCodeRepeatePinCodeEnterPinCode);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorTextView.setVisibility(isErrorViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
