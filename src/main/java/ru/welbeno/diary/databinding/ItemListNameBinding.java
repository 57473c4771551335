/*
 * Declares the list-name item's binding: the root RelativeLayout field and one bindable string,
 * the list name. setListName is abstract and implemented by ItemListNameBindingImpl, which pushes
 * the value into the item's text view on rebind. The inflate and bind overloads create or look up
 * that binding for the item_list_name layout, falling back to DataBindingUtil's default component
 * when none is given.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;

public abstract class ItemListNameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemListNameLayout;

  /**
   * Read back unchanged by getListName; it is null until a value is set.
   */
  @Bindable
  protected String mListName;

  protected ItemListNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemListNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListNameLayout = itemListNameLayout;
  }

  public abstract void setListName(@Nullable String listName);

  @Nullable
  public String getListName() {
    return mListName;
  }

  @NonNull
  public static ItemListNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemListNameBinding>inflateInternal(inflater, R.layout.item_list_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListNameBinding>inflateInternal(inflater, R.layout.item_list_name, null, false, component);
  }

  public static ItemListNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_list_name.
    return (ItemListNameBinding)bind(component, view, R.layout.item_list_name);
  }
}
