/*
 * Applies the five variables of the lists binding to its views and tracks what changed in a bit
 * set of dirty flags. Each setter stores its value, sets one bit and asks for a rebind.
 * executeBindings later takes and clears the bits under a lock and recomputes only the view
 * properties whose inputs changed. Most of the screen's visibility follows the deleted-lists flag,
 * the chooser panel follows the open flag, and the head text follows the list name or a fixed
 * string. Click listeners forward to MainViewModel through two reusable listener objects.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class FragmentListsBindingImpl extends FragmentListsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids sit at fixed slots 14 to 20 of the bindings array. Slots 0 to 13 hold the
        // other bound views, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.openChooseListView, 14);
        sViewsWithIds.put(R.id.listsRv, 15);
        sViewsWithIds.put(R.id.fragmentTodayProgressTv, 16);
        sViewsWithIds.put(R.id.fragmentTodayProgressLl, 17);
        sViewsWithIds.put(R.id.fragmentTodayLinearProgress, 18);
        sViewsWithIds.put(R.id.fragmentTodayComplete, 19);
        sViewsWithIds.put(R.id.checkListsRv, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 is the layout root. mboundView13 and mboundView9 have no entry in sViewsWithIds
     * and are kept only because executeBindings changes their visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private OnClickListenerImpl mViewModelCreateNewListAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first rebind that has a non-null view model. Later
     * rebinds reuse them and only swap their target view model.
     */
    private OnClickListenerImpl1 mViewModelCreateCheckListAndroidViewViewOnClickListener;

    public FragmentListsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each bound view from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentListsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. The 0 passed as the local
        // field count matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (ru.welbeno.diary.utils.customview.LinearProgress) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the tag on each view taken from the bindings array once mapBindings has located
        // it.
        this.addListTv.setTag(null);
        this.chooseListLayout.setTag(null);
        this.closeListHelpView.setTag(null);
        this.createNewListBtn.setTag(null);
        this.fragmentTodayHeadTv.setTag(null);
        this.fragmentTodayProgressPercentTv.setTag(null);
        this.imageChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.moreIv.setTag(null);
        this.nestedScrollView.setTag(null);
        this.newCheckListBtn.setTag(null);
        this.notHaveListsTv.setTag(null);
        // invalidateAll runs last, so the first executeBindings applies every variable even while
        // all of them are still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so all views are refreshed. Assigning the bit, rather than OR-ing
                // it, replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the bits of the initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listName == variableId) {
            setListName((String) variable);
        }
        else if (BR.percent == variableId) {
            setPercent((String) variable);
        }
        else if (BR.allListIsDeleted == variableId) {
            setAllListIsDeleted((Boolean) variable);
        }
        else if (BR.isOpenChooseList == variableId) {
            setIsOpenChooseList((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.welbeno.diary.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: 0x1 list name, 0x2 percent, 0x4 deleted flag, 0x8 open flag, 0x10 view model, 0x20
     * everything. Each setter sets its bit under the same lock executeBindings uses, then notifies
     * property observers and schedules a rebind.
     */
    @Override
    public void setListName(@Nullable String ListName) {
        this.mListName = ListName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listName);
        super.requestRebind();
    }
    @Override
    public void setPercent(@Nullable String Percent) {
        this.mPercent = Percent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.percent);
        super.requestRebind();
    }
    @Override
    public void setAllListIsDeleted(@Nullable Boolean AllListIsDeleted) {
        this.mAllListIsDeleted = AllListIsDeleted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.allListIsDeleted);
        super.requestRebind();
    }
    @Override
    public void setIsOpenChooseList(@Nullable Boolean IsOpenChooseList) {
        this.mIsOpenChooseList = IsOpenChooseList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOpenChooseList);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.welbeno.diary.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets a fresh bit for another pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass works on a single consistent
        // snapshot.
        java.lang.String listName = mListName;
        java.lang.String percent = mPercent;
        java.lang.Boolean allListIsDeleted = mAllListIsDeleted;
        java.lang.Boolean isOpenChooseList = mIsOpenChooseList;
        ru.welbeno.diary.viewmodel.MainViewModel viewModel = mViewModel;

        int isOpenChooseListViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted = false;
        int allListIsDeletedViewGONEViewVISIBLE = 0;
        int allListIsDeletedViewINVISIBLEViewVISIBLE = 0;
        int allListIsDeletedViewVISIBLEViewGONE = 0;
        java.lang.String allListIsDeletedListsListName = null;
        OnClickListenerImpl viewModelCreateNewListListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOpenChooseList = false;
        OnClickListenerImpl1 viewModelCreateCheckListListener = null;

        // 0x25 covers list name, deleted flag and invalidate-all, which are the inputs of the head
        // text. safeUnbox turns a null Boolean into false, so an unset flag behaves like false.
        if ((dirtyFlags & 0x25L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(allListIsDeleted)
                androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted = androidx.databinding.ViewDataBinding.safeUnbox(allListIsDeleted);
            if((dirtyFlags & 0x25L) != 0) {
                // These extra bits are added only to the local copy; mDirtyFlags is not changed by
                // them.
                if(androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // Example: a deleted flag of true gives GONE, INVISIBLE and VISIBLE for the three
            // values below, in that order. false gives VISIBLE, VISIBLE and GONE.
            if((dirtyFlags & 0x24L) != 0) {
                // read allListIsDeleted ? View.GONE : View.VISIBLE
                allListIsDeletedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted) ? (View.GONE) : (View.VISIBLE));
                // read allListIsDeleted ? View.INVISIBLE : View.VISIBLE
                allListIsDeletedViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted) ? (View.INVISIBLE) : (View.VISIBLE));
                // read allListIsDeleted ? View.VISIBLE : View.GONE
                allListIsDeletedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted) ? (View.VISIBLE) : (View.GONE));
            }

                // read allListIsDeleted ? @string/lists : listName
                allListIsDeletedListsListName = ((androidxDatabindingViewDataBindingSafeUnboxAllListIsDeleted) ? (fragmentTodayHeadTv.getResources().getString(R.string.lists)) : (listName));
        }
        // 0x28 covers the open flag and invalidate-all. true shows the chooser layout and its
        // close helper view, while false or null hides both with GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isOpenChooseList)
            androidxDatabindingViewDataBindingSafeUnboxIsOpenChooseList = androidx.databinding.ViewDataBinding.safeUnbox(isOpenChooseList);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsOpenChooseList) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read isOpenChooseList ? View.VISIBLE : View.GONE
            isOpenChooseListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsOpenChooseList) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null view model both listener locals stay null, so the three click targets below
        // have their listeners removed.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                if (mViewModelCreateNewListAndroidViewViewOnClickListener == null) {
                    mViewModelCreateNewListAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // read viewModel::createNewList
                viewModelCreateNewListListener = mViewModelCreateNewListAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelCreateCheckListAndroidViewViewOnClickListener == null) {
                    mViewModelCreateCheckListAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                // read viewModel::createCheckList
                viewModelCreateCheckListListener = mViewModelCreateCheckListAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // The create-new-list listener serves both addListTv and createNewListBtn.
            this.addListTv.setOnClickListener(viewModelCreateNewListListener);
            this.createNewListBtn.setOnClickListener(viewModelCreateNewListListener);
            this.newCheckListBtn.setOnClickListener(viewModelCreateCheckListListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.chooseListLayout.setVisibility(isOpenChooseListViewVISIBLEViewGONE);
            this.closeListHelpView.setVisibility(isOpenChooseListViewVISIBLEViewGONE);
        }
        // Example: a deleted flag of true shows createNewListBtn, mboundView13 and notHaveListsTv.
        // It hides imageChevron, moreIv and nestedScrollView with GONE and makes mboundView9
        // INVISIBLE so it keeps its space. false reverses each of these.
        if ((dirtyFlags & 0x24L) != 0) {
            this.createNewListBtn.setVisibility(allListIsDeletedViewVISIBLEViewGONE);
            this.imageChevron.setVisibility(allListIsDeletedViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(allListIsDeletedViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(allListIsDeletedViewINVISIBLEViewVISIBLE);
            this.moreIv.setVisibility(allListIsDeletedViewGONEViewVISIBLE);
            this.nestedScrollView.setVisibility(allListIsDeletedViewGONEViewVISIBLE);
            this.notHaveListsTv.setVisibility(allListIsDeletedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Example: a list name of Work with the deleted flag false shows Work. With the flag
            // true the R.string.lists text shows instead, whatever listName holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTodayHeadTv, allListIsDeletedListsListName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // percent is shown exactly as given; nothing here formats or checks it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTodayProgressPercentTv, percent);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ru.welbeno.diary.viewmodel.MainViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener. Otherwise it
         * returns this same instance with its target replaced.
         */
        public OnClickListenerImpl setValue(ru.welbeno.diary.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to createNewList on the view model from the last setValue
            // call.
            value.createNewList(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.welbeno.diary.viewmodel.MainViewModel value;
        public OnClickListenerImpl1 setValue(ru.welbeno.diary.viewmodel.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to createCheckList on the view model from the last setValue
            // call.
            value.createCheckList(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
