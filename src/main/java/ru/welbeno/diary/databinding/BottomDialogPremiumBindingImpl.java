/*
 * Binds a premium-offer layout held in a ScrollView to three inputs: a trial flag picks the
 * purchase button's text, a plan selector picks which of three PremiumItem views gets the
 * highlighted background, and a MainViewModel receives clicks on the image view. Each of those
 * setters stores its value, ORs a bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views whose bits
 * are set. invalidateAll sets bit 0x40, which every mask tested in executeBindings contains, so a
 * full pass rewrites every bound view and attaches the click listener.
 */
package ru.welbeno.diary.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

/**
 * The Listener method _internalCallbackOnClick below handles clicks for the listener built in the
 * constructor with source id 1.
 */
public class BottomDialogPremiumBindingImpl extends BottomDialogPremiumBinding implements ru.welbeno.diary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 6 to 10 of the 11-entry array built by mapBindings; slots 0 to
     * 5 hold the root and the five views this class writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeIV, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
        sViewsWithIds.put(R.id.descriptionsTv, 8);
        sViewsWithIds.put(R.id.conditionsTv, 9);
        sViewsWithIds.put(R.id.privacyTv, 10);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public BottomDialogPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BottomDialogPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (ru.welbeno.diary.utils.customview.PremiumItem) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (ru.welbeno.diary.utils.customview.PremiumItem) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (ru.welbeno.diary.utils.customview.PremiumItem) bindings[2]
        );
        // Tags are cleared on the views this class writes to once mapBindings has located them.
        this.foreverPremium.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.monthPremium.setTag(null);
        this.purchasePremiumTv.setTag(null);
        this.yearPremium.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.welbeno.diary.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, so any pending partial bits collapse into the single
            // full-refresh bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a setter or invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and casts the value to the setter's type, so a value of the
        // wrong type throws ClassCastException; an unknown id returns false and changes nothing.
        if (BR.isItTrial == variableId) {
            setIsItTrial((java.lang.Boolean) variable);
        }
        else if (BR.monthPrice == variableId) {
            setMonthPrice((java.lang.String) variable);
        }
        else if (BR.premiumSelector == variableId) {
            setPremiumSelector((java.lang.Integer) variable);
        }
        else if (BR.constants == variableId) {
            setConstants((ru.welbeno.diary.utils.Const) variable);
        }
        else if (BR.billingViewModel == variableId) {
            setBillingViewModel((ru.welbeno.diary.billing.BillingViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.welbeno.diary.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsItTrial(@Nullable java.lang.Boolean IsItTrial) {
        // Only the flag update is inside the lock; the field itself is written before it.
        this.mIsItTrial = IsItTrial;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x41, so the next pass recomputes the purchase text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isItTrial);
        super.requestRebind();
    }

    @Override
    public void setMonthPrice(@Nullable java.lang.String MonthPrice) {
        this.mMonthPrice = MonthPrice;
    }

    @Override
    public void setPremiumSelector(@Nullable java.lang.Integer PremiumSelector) {
        this.mPremiumSelector = PremiumSelector;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x44, so the next pass recomputes all three plan backgrounds
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.premiumSelector);
        super.requestRebind();
    }

    @Override
    public void setConstants(@Nullable ru.welbeno.diary.utils.Const Constants) {
        this.mConstants = Constants;
    }

    @Override
    public void setBillingViewModel(@Nullable ru.welbeno.diary.billing.BillingViewModel BillingViewModel) {
        this.mBillingViewModel = BillingViewModel;
    }

    @Override
    public void setViewModel(@Nullable ru.welbeno.diary.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in none of the masks tested in executeBindings, so this rebind updates
            // no view; the click handler reads mViewModel when the click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter called during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isItTrial = mIsItTrial;
        java.lang.Integer premiumSelector = mPremiumSelector;
        java.lang.String purchaseText = null;
        Drawable foreverBackground = null;
        Drawable monthBackground = null;
        Drawable yearBackground = null;

        if ((dirtyFlags & 0x41L) != 0) {
            // A null flag unboxes to false, so with no value set the button shows the subscribe
            // text; true shows try_free.
            boolean trial = androidx.databinding.ViewDataBinding.safeUnbox(isItTrial);
            if ((dirtyFlags & 0x41L) != 0) {
                // These extra bits go only into the local copy and never reach mDirtyFlags, since
                // it was already cleared.
                dirtyFlags |= trial ? 0x4000L : 0x2000L;
            }
            // read isItTrial ? R.string.try_free : R.string.subscribe
            purchaseText = trial
                    ? purchasePremiumTv.getResources().getString(R.string.try_free) : purchasePremiumTv.getResources().getString(R.string.subscribe);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // selected plan: 1 = year, 2 = month, 3 = forever
            int selector = androidx.databinding.ViewDataBinding.safeUnbox(premiumSelector);
            boolean isMonth = selector == 2;
            boolean isYear = selector == 1;
            boolean isForever = selector == 3;
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= isMonth ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= isYear ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= isForever ? 0x400L : 0x200L;
            }
            monthBackground = isMonth
                    ? AppCompatResources.getDrawable(monthPremium.getContext(), R.drawable.shape_peach_16)
                    : AppCompatResources.getDrawable(monthPremium.getContext(), R.drawable.shape_16_premium_unselected);
            yearBackground = isYear
                    ? AppCompatResources.getDrawable(yearPremium.getContext(), R.drawable.shape_peach_16)
                    : AppCompatResources.getDrawable(yearPremium.getContext(), R.drawable.shape_16_premium_unselected);
            foreverBackground = isForever
                    ? AppCompatResources.getDrawable(foreverPremium.getContext(), R.drawable.shape_peach_16)
                    : AppCompatResources.getDrawable(foreverPremium.getContext(), R.drawable.shape_16_premium_unselected);
        }
        // Uses the same mask as the branch above, so the three drawables applied here are the ones
        // just computed there.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindingAdapter.setBackground(this.foreverPremium, foreverBackground);
            ViewBindingAdapter.setBackground(this.monthPremium, monthBackground);
            ViewBindingAdapter.setBackground(this.yearPremium, yearBackground);
        }
        // The listener is attached only on a full refresh, which is the first pass after
        // construction or any pass after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.purchasePremiumTv, purchaseText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ru.welbeno.diary.viewmodel.MainViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback1 is the only listener; with no view model set,
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.hiddenFunctionClick();
        }
    }
}
