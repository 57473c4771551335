/*
 * Declares the typed view fields and two bindable values of the list layout: the completed-list
 * visibility flag and the completed-count text. ItemListBindingImpl fills in the abstract setters;
 * each stores its value, marks it dirty and schedules a rebind, while the getters here only read
 * the stored fields. Every inflate overload goes through inflateInternal with the item_list
 * layout, and bind looks up the binding for an existing view of that layout. Either way the caller
 * gets the concrete subclass typed as this class, and overloads without a component use
 * DataBindingUtil's default component.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.dionsegijn.konfetti.KonfettiView;

import ru.welbeno.diary.R;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addTaskLl;

  @NonNull
  public final ImageView allCompleteIv;

  @NonNull
  public final TextView allCompleteTV;

  @NonNull
  public final ImageView chevronCompleteListIv;

  @NonNull
  public final LinearLayout completeTaskShowRv;

  @NonNull
  public final ImageView fragmentTodayAddTaskIv;

  @NonNull
  public final TextView fragmentTodayAddTaskTv;

  @NonNull
  public final TextView fragmentTodayCompleteCountTv;

  @NonNull
  public final View fragmentTodaySplitView;

  @NonNull
  public final RecyclerView fragmentTodayTaskRv;

  @NonNull
  public final LinearLayout frgntTodayLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView noTaskNoticeTv;

  @NonNull
  public final RecyclerView recyclerViewCompleteTask;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final KonfettiView todayFragmentKonfettiView;

  /**
   * Boxed so it can be null; the subclass treats null as false when it sets the completed list's
   * visibility.
   */
  @Bindable
  protected Boolean mCompletedListVisibility;

  /**
   * The subclass shows this string unchanged in fragmentTodayCompleteCountTv, so any formatting of
   * the count happens before it is set.
   */
  @Bindable
  protected String mCountCompleteTask;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Each view argument is stored unchanged in the matching public field.
   */
  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addTaskLl, ImageView allCompleteIv, TextView allCompleteTV,
      ImageView chevronCompleteListIv, LinearLayout completeTaskShowRv,
      ImageView fragmentTodayAddTaskIv, TextView fragmentTodayAddTaskTv,
      TextView fragmentTodayCompleteCountTv, View fragmentTodaySplitView,
      RecyclerView fragmentTodayTaskRv, LinearLayout frgntTodayLl, ImageView moreIv,
      TextView noTaskNoticeTv, RecyclerView recyclerViewCompleteTask, TextView titleTv,
      KonfettiView todayFragmentKonfettiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaskLl = addTaskLl;
    this.allCompleteIv = allCompleteIv;
    this.allCompleteTV = allCompleteTV;
    this.chevronCompleteListIv = chevronCompleteListIv;
    this.completeTaskShowRv = completeTaskShowRv;
    this.fragmentTodayAddTaskIv = fragmentTodayAddTaskIv;
    this.fragmentTodayAddTaskTv = fragmentTodayAddTaskTv;
    this.fragmentTodayCompleteCountTv = fragmentTodayCompleteCountTv;
    this.fragmentTodaySplitView = fragmentTodaySplitView;
    this.fragmentTodayTaskRv = fragmentTodayTaskRv;
    this.frgntTodayLl = frgntTodayLl;
    this.moreIv = moreIv;
    this.noTaskNoticeTv = noTaskNoticeTv;
    this.recyclerViewCompleteTask = recyclerViewCompleteTask;
    this.titleTv = titleTv;
    this.todayFragmentKonfettiView = todayFragmentKonfettiView;
  }

  /**
   * Implementations store the value and request a rebind; the view changes when pending bindings
   * execute, not inside this call.
   */
  public abstract void setCompletedListVisibility(@Nullable Boolean completedListVisibility);

  @Nullable
  public Boolean getCompletedListVisibility() {
    return mCompletedListVisibility;
  }

  public abstract void setCountCompleteTask(@Nullable String countCompleteTask);

  @Nullable
  public String getCountCompleteTask() {
    return mCountCompleteTask;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so the only difference from the four-argument
    // overload is which component the binding adapters receive.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.item_list, null, false, component);
  }

  public static ItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the item_list layout.
    return (ItemListBinding)bind(component, view, R.layout.item_list);
  }
}
