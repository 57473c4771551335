/*
 * Implements the delete-task dialog binding. Child views are found by resource id and placed into
 * five slots. Because there are no variables, the dirty flag only records that a pass is pending,
 * and executeBindings simply clears it. hasPendingBindings therefore turns false after the first
 * pass.
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;

public class DialogDeleteTaskBindingImpl extends DialogDeleteTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each child view id to its slot in the bindings array; slot 0 holds the root.
    sViewsWithIds.put(R.id.dialogDeleteTitle, 1);
    sViewsWithIds.put(R.id.hintTv, 2);
    sViewsWithIds.put(R.id.cancelTv, 3);
    sViewsWithIds.put(R.id.okTv, 4);
  }

  private long mDirtyFlags = -1L;

  public DialogDeleteTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogDeleteTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3, 0, 1, 2 and 4 feed cancel, container, title, hint and OK, in the parent
    // constructor's order.
    super(bindingComponent, root, 0, (TextView)bindings[3], (ConstraintLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[4]);
    // Only the root was located by tag. The children were found by id and keep their tags.
    this.dialogCl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Nothing is drawn from variables, so clearing the flag is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
