/*
 * Turns the search-empty flag into the visibility of the create label through a dirty-flag cycle.
 * The constructor maps the layout's views into slots, resets their tags and calls invalidateAll.
 * Each setter stores its value, ORs its bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings later takes and clears the flags in one locked step and writes only what those
 * flags cover.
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
 * Dirty bits: 0x1 isTagSearchTextEmpty, 0x2 everything. Slot 1 (addTagTv) is bound, slots 2 to 4
 * hold views with an id but no binding expression.
 */
public class ActivityAddNewTagBindingImpl extends ActivityAddNewTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes the private constructor reads from the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIv, 2);
        sViewsWithIds.put(R.id.tagEditText, 3);
        sViewsWithIds.put(R.id.tagRv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddNewTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root at 0 and four views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Resets the layout tag mapBindings used to find this bound view, leaving the view's tag
        // free.
        this.addTagTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags is all ones until this call sets
        // it to 0x2; the first pass therefore sets the label even if the variable is never set.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other variable id; a value that is not a Boolean throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isTagSearchTextEmpty == variableId) {
            setIsTagSearchTextEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTagSearchTextEmpty(@Nullable Boolean IsTagSearchTextEmpty) {
        // Only mDirtyFlags is guarded by the lock; the value itself is written before it.
        this.mIsTagSearchTextEmpty = IsTagSearchTextEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTagSearchTextEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTagSearchTextEmpty = mIsTagSearchTextEmpty;
        // Example: after setIsTagSearchTextEmpty(true), dirtyFlags is 0x1, 0x1 & 0x3 is nonzero,
        // safeUnbox gives true and the label becomes GONE.
        int isTagSearchTextEmptyViewGONEViewVISIBLE = 0;
        boolean safeUnboxIsTagSearchTextEmpty = false;

        // 0x3 means isTagSearchTextEmpty or invalidate-all. The "create" label is hidden while the
        // search text is empty; a null value counts as false and leaves it visible.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isTagSearchTextEmpty
                safeUnboxIsTagSearchTextEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isTagSearchTextEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsTagSearchTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isTagSearchTextEmpty ? View.GONE : View.VISIBLE
                isTagSearchTextEmptyViewGONEViewVISIBLE = ((safeUnboxIsTagSearchTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addTagTv.setVisibility(isTagSearchTextEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
