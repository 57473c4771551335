/*
 * Concrete binding for custom_imput_code with no variables: four CodeDot views are found by id
 * into slots 1 to 4 and the root LinearLayout fills slot 0. The constructor reorders those slots
 * to match the base class's parameter order. executeBindings only clears the dirty flag, since
 * nothing is bound to data.
 */
package ru.welbeno.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.welbeno.diary.R;

public class CustomImputCodeBindingImpl extends CustomImputCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots follow screen order here, first to fourth as 1 to 4, which differs from the base
        // constructor's parameter order.
        sViewsWithIds.put(R.id.firstDot, 1);
        sViewsWithIds.put(R.id.secondDot, 2);
        sViewsWithIds.put(R.id.thirdDot, 3);
        sViewsWithIds.put(R.id.fourthDot, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomImputCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four dots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomImputCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing bindings 1, 4, 2, 3 turns the screen-ordered slots into the base order firstDot,
        // fourthDot, secondDot, thirdDot; swapping two of them would bind each of those fields to
        // the wrong dot.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (ru.welbeno.diary.utils.customview.CodeDot) bindings[1]
                , (ru.welbeno.diary.utils.customview.CodeDot) bindings[4]
                , (ru.welbeno.diary.utils.customview.CodeDot) bindings[2]
                , (ru.welbeno.diary.utils.customview.CodeDot) bindings[3]
        );
        this.customInputCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit serves as the full-refresh flag; it stays set until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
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
        // No variables exist, so nothing is stored; the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
