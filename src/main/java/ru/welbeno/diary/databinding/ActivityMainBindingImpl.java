/*
 * Binds activity_main: it locates the views through mapBindings, keeps a dirty-bit mask, and on
 * each executeBindings pass turns mIsProgress into the visibility of the progress layout.
 * setIsProgress, or setVariable with the matching id, ORs bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings copies and clears the mask under the lock, then
 * updates the view only when either bit is set. The constructor ends with invalidateAll, so the
 * first pass always runs.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have ids but no expressions are mapped here; slots 0 (root) and 1
        // (progress layout) are found through their layout tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, with slots 0 to 3 holding the root, progress
        // layout, container and bottom navigation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (count 0), and onFieldChange matches that by returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the lookup tags on the bound views once they are resolved; setRootTag then
        // records this binding on the root view.
        this.mainProgressBarLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies a visibility even if setIsProgress is
        // never called; with mIsProgress still null that visibility is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone is enough: executeBindings tests
                // both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.isProgress must match the id that setIsProgress passes to notifyPropertyChanged. Any other id
        // returns false.
        if (BR.isProgress == variableId) {
            // null is accepted and stored; a value that is not a Boolean throws ClassCastException
            // at this cast.
            setIsProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsProgress(@Nullable Boolean IsProgress) {
        this.mIsProgress = IsProgress;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses before the rebind is
            // requested, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isProgress = mIsProgress;
        java.lang.Boolean isProgressBooleanTrue = null;
        int isProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                isProgressBooleanTrue = isProgress;
                // read isProgress == true
                boolean isProgressBooleanTrueValue = ViewDataBinding.safeUnbox(isProgressBooleanTrue);
            if((dirtyFlags & 0x3L) != 0) {
                if(isProgressBooleanTrueValue) {
                        // Example: after setIsProgress(true) the copied mask is 0x1, so 0x8 is
                        // added here and the layout becomes VISIBLE; false or null adds 0x4
                        // instead and gives GONE.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (isProgress == true) ? View.VISIBLE : View.GONE
                isProgressViewVISIBLEViewGONE = ((isProgressBooleanTrueValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mainProgressBarLayout.setVisibility(isProgressViewVISIBLEViewGONE);
        }
    }
    // bit 0: isProgress changed, bit 1: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
