/*
 * Implements the create-checklist dialog binding with a bit mask that records which variables
 * changed, so executeBindings pushes only the affected values into the views. Each setter stores
 * its value, sets its bit under a lock, notifies property listeners and requests a rebind.
 * invalidateAll sets a separate bit that refreshes both views.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class BottomDialogCreateCheckListBindingImpl extends BottomDialogCreateCheckListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomDialogCreateCheckListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the ConstraintLayout root, 1 the
        // EditText and 2 the button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomDialogCreateCheckListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The tags are cleared after the views have been captured, and setRootTag links the root
        // view back to this binding.
        this.createBtn.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls inside both masks tested in
                // executeBindings, so both views are rewritten.
                mDirtyFlags = 0x8L;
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

    // Variable ids: 19 isNewTask, 31 newTaskName, 39 text
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isNewTask == variableId) {
            setIsNewTask((java.lang.Boolean) variable);
        }
        else if (BR.newTaskName == variableId) {
            setNewTaskName((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNewTask(@Nullable java.lang.Boolean IsNewTask) {
        this.mIsNewTask = IsNewTask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isNewTask);
        super.requestRebind();
    }
    @Override
    public void setNewTaskName(@Nullable java.lang.String NewTaskName) {
        this.mNewTaskName = NewTaskName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newTaskName);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setter that runs during this pass
            // sets its bit again and gets a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the swap; safeUnbox maps a null isNewTask to false, so
        // a null flag leads to the R.string.save label.
        java.lang.Boolean isNewTask = mIsNewTask;
        java.lang.String newTaskName = mNewTaskName;
        java.lang.String text = mText;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNewTask = false;
        java.lang.String createBtnAndroidStringSaveCreateBtnAndroidStringAddTask0 = null;

        // 0xb covers isNewTask, newTaskName and full refresh; for example setText alone leaves
        // only 0x4, which misses this mask, so the button keeps its text.
        if ((dirtyFlags & 0xbL) != 0) {


            // read ViewDataBinding.safeUnbox(isNewTask)
            androidxDatabindingViewDataBindingSafeUnboxIsNewTask = androidx.databinding.ViewDataBinding.safeUnbox(isNewTask);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNewTask) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isNewTask) ? newTaskName : createBtn.getResources().getString(R.string.save)
            createBtnAndroidStringSaveCreateBtnAndroidStringAddTask0 = ((androidxDatabindingViewDataBindingSafeUnboxIsNewTask) ? (newTaskName) : (createBtn.getResources().getString(R.string.save)));
        }
        // The label chosen above is newTaskName, possibly null, when isNewTask is true, and
        // R.string.save otherwise.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createBtn, createBtnAndroidStringSaveCreateBtnAndroidStringAddTask0);
        }
        // 0xc is text plus full refresh, so only setText or invalidateAll rewrites the edit text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNewTask
        flag 1 (0x2L): newTaskName
        flag 2 (0x4L): text
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isNewTask) ? newTaskName : createBtn.getResources().getString(R.string.save)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isNewTask) ? newTaskName : createBtn.getResources().getString(R.string.save)
    flag mapping end*/
}
