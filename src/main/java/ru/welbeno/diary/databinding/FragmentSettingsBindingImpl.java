/*
 * Implements the settings binding for one variable, isPremium, which switches premium-only and
 * upsell views in a single pass. setIsPremium or setVariable stores the value and raises a dirty
 * bit, requestRebind schedules a pass, and executeBindings takes and clears the bits under the
 * object lock, then sets visibility and clickability from the value. Bit 0x1 marks a new isPremium
 * and bit 0x2 a full invalidation, and either one triggers the same updates. With no observable
 * fields tracked, only these setters start a rebind.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so slots 7 to 25 are filled by id. Slots 0
        // to 6 hold the root and the six views that executeBindings updates, and this table leaves
        // them out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsScrollView, 7);
        sViewsWithIds.put(R.id.fragmentSettingsHeadTv, 8);
        sViewsWithIds.put(R.id.buyPremiumBtn, 9);
        sViewsWithIds.put(R.id.pinTitleTv, 10);
        sViewsWithIds.put(R.id.pinDescriptions, 11);
        sViewsWithIds.put(R.id.pinChildSwitch, 12);
        sViewsWithIds.put(R.id.syncTitleTv, 13);
        sViewsWithIds.put(R.id.syncDescriptions, 14);
        sViewsWithIds.put(R.id.syncChildSwitch, 15);
        sViewsWithIds.put(R.id.pushSwitch, 16);
        sViewsWithIds.put(R.id.pushTitleTv, 17);
        sViewsWithIds.put(R.id.pushDescriptions, 18);
        sViewsWithIds.put(R.id.pushChildSwitch, 19);
        sViewsWithIds.put(R.id.fragmentSettingsNoteCategoryBtn, 20);
        sViewsWithIds.put(R.id.fragmentSettingsEstimateBtn, 21);
        sViewsWithIds.put(R.id.fragmentSettingsPostReviewBtn, 22);
        sViewsWithIds.put(R.id.fragmentSettingsShareBtn, 23);
        sViewsWithIds.put(R.id.deleteDiaryTv, 24);
        sViewsWithIds.put(R.id.settingProgressBar, 25);
    }
    /**
     * Slot 0, the layout root. Slots 4 and 6 are absent from the id table and have no public
     * field; they only receive visibility updates from isPremium.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2. Bit 0x1
     * means isPremium changed and 0x2 means rebind everything. Reads and writes happen inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root, the six updated views (slots 0 to 6) and the nineteen id
        // views (slots 7 to 25).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then hands each slot to the base constructor in its parameter
        // order. For example, slot 9 becomes buyPremiumBtn and slot 1 becomes premiumStatusTv. If
        // a slot number changes in sViewsWithIds it must change here too, or the wrong view is
        // cast and the cast fails.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the root and the updated views once their references are held.
        // setRootTag then stores this binding as the root's tag.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.openPremiumLl.setTag(null);
        this.pinSwitch.setTag(null);
        this.premiumStatusTv.setTag(null);
        this.syncSwitch.setTag(null);
        setRootTag(root);
        // Schedules the first pass. mIsPremium is still null then, so the views start in the
        // not-premium state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them. 0x2 alone is enough because every
                // update in executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.isPremium, so the caller can tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        // BR.isPremium is the binding id of the isPremium variable
        if (BR.isPremium == variableId) {
            // A value that is not a Boolean fails this cast with a ClassCastException.
            setIsPremium((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPremium(@Nullable Boolean IsPremium) {
        // Stores the value before raising the bit, so the pass that requestRebind schedules reads
        // the new value.
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of isPremium. BR.isPremium must match the check in setVariable.
        notifyPropertyChanged(BR.isPremium);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding tracks no observable fields (a local field count of
        // 0). Field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A setIsPremium that runs during this
            // pass therefore raises fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPremium = mIsPremium;
        boolean isPremiumGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPremium = false;
        int isPremiumPremiumStatusTvAndroidVisibilityGoneIsPremiumViewVISIBLEViewGONE = 0;
        int isPremiumOpenPremiumLlAndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE = 0;
        int isPremiumMboundView6AndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE = 0;
        int isPremiumMboundView4AndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE = 0;

        // Either a new isPremium (0x1) or a full invalidation (0x2) recomputes every value below.
        // safeUnbox turns null into false, so null and FALSE give the same views.
        if ((dirtyFlags & 0x3L) != 0) {

                // Leaving isPremiumGetValue false on null keeps the branch below from unboxing a
                // null Boolean.
                if (isPremium != null) {
                    // read isPremium.getValue()
                    isPremiumGetValue = isPremium.booleanValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isPremiumGetValue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium)
                androidxDatabindingViewDataBindingSafeUnboxIsPremium = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium) ? View.VISIBLE : View.GONE
            isPremiumPremiumStatusTvAndroidVisibilityGoneIsPremiumViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium) ? View.GONE : View.VISIBLE
            isPremiumOpenPremiumLlAndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsPremium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium) ? View.GONE : View.VISIBLE
            isPremiumMboundView6AndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsPremium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium) ? View.GONE : View.VISIBLE
            isPremiumMboundView4AndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsPremium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked case: TRUE hides views 4 and 6 and openPremiumLl (GONE), shows premiumStatusTv
        // (VISIBLE), and makes pinSwitch and syncSwitch clickable. FALSE or null does the reverse
        // and leaves both rows unclickable.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView4.setVisibility(isPremiumMboundView4AndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(isPremiumMboundView6AndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE);
            this.openPremiumLl.setVisibility(isPremiumOpenPremiumLlAndroidVisibilityGoneIsPremiumViewGONEViewVISIBLE);
            // Only the pin and sync rows change clickability. Their SwitchMaterial children and
            // the push row are not touched here.
            this.pinSwitch.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsPremium);
            this.premiumStatusTv.setVisibility(isPremiumPremiumStatusTvAndroidVisibilityGoneIsPremiumViewVISIBLEViewGONE);
            this.syncSwitch.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsPremium);
        }
    }
}
