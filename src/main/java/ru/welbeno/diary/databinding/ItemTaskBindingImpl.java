/*
 * Binds a task list row to two Boolean variables, and only the clickable flag ever reaches the
 * views. Each setter records a dirty bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes those bits, clears them and copies the clickable value onto
 * the more icon and the click overlay view. The constructor marks everything dirty, so the first
 * pass always applies the current value.
 */
package ru.welbeno.diary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class ItemTaskBindingImpl extends ItemTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slot in the bindings array. Slots 3 to 8 are found by ID, while
        // slots 0 to 2 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemTaskBackgroundView, 3);
        sViewsWithIds.put(R.id.dottedView, 4);
        sViewsWithIds.put(R.id.circularProgress, 5);
        sViewsWithIds.put(R.id.itemTaskCheckIv, 6);
        sViewsWithIds.put(R.id.itemTaskQuantityTv, 7);
        sViewsWithIds.put(R.id.itemTaskHeadTv, 8);
    }

    /**
     * Bit set of pending changes: 0x2 means isClickable changed and 0x4 means a full rebind. It
     * starts as all ones until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the tags on these views once mapping is done, and setRootTag then links the root
        // view to this binding.
        this.itemTaskLayout.setTag(null);
        this.itemTaskMoreIv.setTag(null);
        this.itemTaskViewForClick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because a full rebind already
                // covers every smaller change.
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
        boolean variableSet = true;
        // Returns false for an unknown ID so the caller knows this layout has no such variable.
        // BR.isClickable is the same ID that setIsClickable passes to notifyPropertyChanged.
        if (BR.isComplete == variableId) {

        // A non-Boolean value for a matching ID throws ClassCastException, while null is accepted.
        setIsComplete((Boolean) variable);
        }
        else if (BR.isClickable == variableId) {

            setIsClickable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsComplete(@Nullable Boolean IsComplete) {
        this.mIsComplete = IsComplete;
    }
    @Override
    public void setIsClickable(@Nullable Boolean IsClickable) {
        this.mIsClickable = IsClickable;
        // Shares the lock with executeBindings, which reads and clears the flags under it, so this
        // bit is either consumed by the pass in progress or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isClickable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, since the constructor passes a local field count of
        // 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it in one step. A setter that runs during the view
            // updates below sets a fresh bit and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isClickableGet = null;
        boolean javaLangBooleanIsClickable = false;

        isClickableGet = mIsClickable;

        // 0x2L: isClickable changed, 0x4L: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
                    // safeUnbox turns null into false. For example, setIsClickable(null) leaves
                    // flags at 0x2, 0x2 & 0x6 = 0x2 is non-zero, and both views become
                    // non-clickable.
                    javaLangBooleanIsClickable = androidx.databinding.ViewDataBinding.safeUnbox(isClickableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemTaskMoreIv.setClickable(javaLangBooleanIsClickable);
            this.itemTaskViewForClick.setClickable(javaLangBooleanIsClickable);
        }
    }
}
