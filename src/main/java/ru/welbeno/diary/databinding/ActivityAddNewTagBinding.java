/*
 * Declares the views of activity_add_new_tag and its one bindable variable, and every factory ends
 * in ViewDataBinding's inflateInternal or bind with that layout id. The cast in each factory holds
 * only if the data binding mapper resolves the layout to a subclass of this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.welbeno.diary.R;

/**
 * Abstract holder for activity_add_new_tag. ActivityAddNewTagBindingImpl supplies
 * setIsTagSearchTextEmpty and shows or hides the "create" label.
 */
@SuppressWarnings("unused")
public abstract class ActivityAddNewTagBinding extends ViewDataBinding {
  /**
   * The four view fields are final and filled once by the constructor from the mapped view slots.
   */
  @NonNull
  public final TextView addTagTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText tagEditText;

  @NonNull
  public final RecyclerView tagRv;

  /**
   * Last value passed to setIsTagSearchTextEmpty; null is treated as false.
   */
  @Bindable
  protected Boolean mIsTagSearchTextEmpty;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and goes straight to
   * ViewDataBinding.
   */
  protected ActivityAddNewTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTagTv, ImageView backIv, EditText tagEditText, RecyclerView tagRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagTv = addTagTv;
    this.backIv = backIv;
    this.tagEditText = tagEditText;
    this.tagRv = tagRv;
  }

  /**
   * Callers set the value through this method, not the field, so that a rebinding gets scheduled.
   */
  public abstract void setIsTagSearchTextEmpty(@Nullable Boolean isTagSearchTextEmpty);

  @Nullable
  public Boolean getIsTagSearchTextEmpty() {
    return mIsTagSearchTextEmpty;
  }

  /**
   * With attachToRoot true, root must be non-null, as LayoutInflater requires.
   */
  @NonNull
  public static ActivityAddNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewTagBinding>inflateInternal(inflater, R.layout.activity_add_new_tag, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityAddNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewTagBinding>inflateInternal(inflater, R.layout.activity_add_new_tag, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_add_new_tag.
   */
  @NonNull
  public static ActivityAddNewTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddNewTagBinding)bind(component, view, R.layout.activity_add_new_tag);
  }
}
