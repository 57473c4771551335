/*
 * Shows or hides the pin screen's error text from one bindable Boolean through a dirty-flag cycle.
 * The constructor maps four view slots, keeps the root and the error text as private fields,
 * resets their tags and invalidates everything. setErrorVisibility stores the value, ORs bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock and writes the
 * visibility when bit 0x1 or 0x2 is among them.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

/**
 * Dirty bits: 0x1 errorVisibility, 0x2 everything. Slot 1 (the error text) is bound, slots 2 and
 * 3 hold views with an id but no binding expression.
 */
public class ActivityEnterPinCodeBindingImpl extends ActivityEnterPinCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ids without a binding expression appear here; their slot numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputCodeView, 2);
        sViewsWithIds.put(R.id.keyBoardRv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityEnterPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the error text at 1, and the two id views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEnterPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.welbeno.diary.utils.customview.InputCode) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The error text has no public field, so only this binding reaches it, through this one.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes the error
        // visibility even if it is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from the constructor until the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.errorVisibility is reported as not set; a non-Boolean value throws
        // at the cast.
        boolean variableSet = true;
        if (BR.errorVisibility == variableId) {
            setErrorVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorVisibility(@Nullable Boolean ErrorVisibility) {
        this.mErrorVisibility = ErrorVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the same lock means a setter running during this pass marks
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setErrorVisibility(false) leaves dirtyFlags at 0x1, so the mask matches and the
        // text becomes INVISIBLE; true makes it VISIBLE.
        java.lang.Boolean errorVisibility = mErrorVisibility;
        int errorVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean safeUnboxErrorVisibility = false;

        // 0x3 means errorVisibility or invalidate-all. A null errorVisibility counts as false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read errorVisibility
                safeUnboxErrorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(errorVisibility);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxErrorVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read errorVisibility ? View.VISIBLE : View.INVISIBLE
                errorVisibilityViewVISIBLEViewINVISIBLE = ((safeUnboxErrorVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // INVISIBLE rather than GONE, so showing the error does not shift the layout.
            this.mboundView1.setVisibility(errorVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
