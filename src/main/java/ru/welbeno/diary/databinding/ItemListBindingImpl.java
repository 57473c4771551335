/*
 * Implements the list layout's binding by mapping the layout's views into a slot array and keeping
 * a bit set of which bindable values changed. When the rebind runs, it copies only those values
 * into the views. Each setter stores its value, sets its bit, notifies property observers and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates the
 * count text, the completed list's visibility, or both; invalidateAll sets a separate bit that
 * makes both updates run.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class ItemListBindingImpl extends ItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 17-entry bindings array. Slots 0, 1 and 2 are not
        // listed here, so mapBindings fills them from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.moreIv, 4);
        sViewsWithIds.put(R.id.frgntTodayLl, 5);
        sViewsWithIds.put(R.id.fragmentTodayTaskRv, 6);
        sViewsWithIds.put(R.id.noTaskNoticeTv, 7);
        sViewsWithIds.put(R.id.allCompleteIv, 8);
        sViewsWithIds.put(R.id.allCompleteTV, 9);
        sViewsWithIds.put(R.id.addTaskLl, 10);
        sViewsWithIds.put(R.id.fragmentTodayAddTaskIv, 11);
        sViewsWithIds.put(R.id.fragmentTodayAddTaskTv, 12);
        sViewsWithIds.put(R.id.todayFragmentKonfettiView, 13);
        sViewsWithIds.put(R.id.fragmentTodaySplitView, 14);
        sViewsWithIds.put(R.id.completeTaskShowRv, 15);
        sViewsWithIds.put(R.id.chevronCompleteListIv, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. Slot order differs from argument order: for example, the count text is slot 1
        // and the completed-task RecyclerView is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[13]
            );
        // Clears the tags that were used to find slots 0 to 2, now that mapping is done.
        this.fragmentTodayCompleteCountTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewCompleteTask.setTag(null);
        setRootTag(root);
        // Forces the first rebind so both views get their initial state even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone is enough because
                // every update in executeBindings tests a mask that includes it.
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
        // These are the binding ids of the two variables; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (BR.completedListVisibility == variableId) {
            setCompletedListVisibility((Boolean) variable);
        }
        else if (BR.countCompleteTask == variableId) {
            setCountCompleteTask((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompletedListVisibility(@Nullable Boolean CompletedListVisibility) {
        this.mCompletedListVisibility = CompletedListVisibility;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // monitor, so a change made during a running rebind lands in the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then a rebind is scheduled; several setter calls before it
        // runs are handled in one pass.
        notifyPropertyChanged(BR.completedListVisibility);
        super.requestRebind();
    }
    @Override
    public void setCountCompleteTask(@Nullable String CountCompleteTask) {
        this.mCountCompleteTask = CountCompleteTask;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.countCompleteTask);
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
            // Taking and zeroing the flags in one locked step means a setter called while the
            // views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean completedListVisibility = mCompletedListVisibility;
        int rvCompleteTaskVISIBILITY = 0;
        java.lang.String countCompleteTask = mCountCompleteTask;

        if ((dirtyFlags & 0x5L) != 0) {
                if((dirtyFlags & 0x5L) != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset value hides the list.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(completedListVisibility)) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read Boolean.valueOf(completedListVisibility) ? View.VISIBLE : View.GONE
            rvCompleteTaskVISIBILITY = ((androidx.databinding.ViewDataBinding.safeUnbox(completedListVisibility)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is the count bit or the full-rebind bit. After setCountCompleteTask with "3"
        // the flags are 0x2: 0x2 & 0x6 is nonzero, so the text becomes "3", while 0x2 & 0x5 is
        // zero, so the list's visibility is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTodayCompleteCountTv, countCompleteTask);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerViewCompleteTask.setVisibility(rvCompleteTaskVISIBILITY);
        }
    }
    // bit 0x1: completedListVisibility, bit 0x2: countCompleteTask, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
