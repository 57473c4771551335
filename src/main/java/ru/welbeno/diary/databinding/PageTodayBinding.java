/*
 * Declares the data-binding holder for the page_today layout. It keeps final references to each
 * view, including the calendar, the recycler views, the progress views and the KonfettiView, plus
 * one bindable Boolean for calendar visibility. Instances come from the static inflate and bind
 * methods, which ask ViewDataBinding to inflate page_today or attach to an existing page_today
 * view. Callers reach views through the public fields and set the flag through
 * setCalendarVisibility, whose body lives in a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;

import nl.dionsegijn.konfetti.KonfettiView;

import ru.welbeno.diary.R;
import ru.welbeno.diary.utils.customview.LinearProgress;

public abstract class PageTodayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addTaskLl;

  @NonNull
  public final ImageView allCompleteIv;

  @NonNull
  public final TextView allCompleteTV;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView chevronCompleteListIv;

  @NonNull
  public final LinearLayout completeTaskShowRv;

  @NonNull
  public final TextView dayOfWeekTv;

  @NonNull
  public final ImageView fragmentTodayAddTaskIv;

  @NonNull
  public final TextView fragmentTodayAddTaskTv;

  @NonNull
  public final LinearLayout fragmentTodayCalendarLl;

  @NonNull
  public final TextView fragmentTodayComplete;

  @NonNull
  public final TextView fragmentTodayCompleteCountTv;

  @NonNull
  public final TextView fragmentTodayCompleteTv;

  @NonNull
  public final TextView fragmentTodayHeadTv;

  @NonNull
  public final LinearProgress fragmentTodayLinearProgress;

  @NonNull
  public final RecyclerView fragmentTodayNotesRv;

  @NonNull
  public final TextView fragmentTodayNotesTv;

  @NonNull
  public final TextView fragmentTodayPlanTv;

  @NonNull
  public final View fragmentTodayProgressLl;

  @NonNull
  public final TextView fragmentTodayProgressPercentTv;

  @NonNull
  public final TextView fragmentTodayProgressTv;

  @NonNull
  public final View fragmentTodaySplitView;

  @NonNull
  public final RecyclerView fragmentTodayTaskRv;

  @NonNull
  public final TextView fragmentTodayTaskTv;

  @NonNull
  public final LinearLayout frgntTodayLl;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final TextView noTaskNoticeTv;

  @NonNull
  public final RecyclerView recyclerViewCompleteTask;

  @NonNull
  public final View showCalendarView;

  @NonNull
  public final ConstraintLayout todayFragmentInScrollViewCl;

  @NonNull
  public final KonfettiView todayFragmentKonfettiView;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCalendarForClick;

  @Bindable
  protected Boolean mCalendarVisibility;

  /**
   * Many parameters share a type, such as the TextViews and plain Views, so swapping two of them
   * still compiles but wires the wrong view. The argument order must therefore match the field
   * assignments below.
   */
  protected PageTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addTaskLl, ImageView allCompleteIv, TextView allCompleteTV,
      CalendarView calendarView, ImageView chevronCompleteListIv, LinearLayout completeTaskShowRv,
      TextView dayOfWeekTv, ImageView fragmentTodayAddTaskIv, TextView fragmentTodayAddTaskTv,
      LinearLayout fragmentTodayCalendarLl, TextView fragmentTodayComplete,
      TextView fragmentTodayCompleteCountTv, TextView fragmentTodayCompleteTv,
      TextView fragmentTodayHeadTv, LinearProgress fragmentTodayLinearProgress,
      RecyclerView fragmentTodayNotesRv, TextView fragmentTodayNotesTv, TextView fragmentTodayPlanTv,
      View fragmentTodayProgressLl, TextView fragmentTodayProgressPercentTv,
      TextView fragmentTodayProgressTv, View fragmentTodaySplitView, RecyclerView fragmentTodayTaskRv,
      TextView fragmentTodayTaskTv, LinearLayout frgntTodayLl, ImageView imageChevron,
      TextView noTaskNoticeTv, RecyclerView recyclerViewCompleteTask, View showCalendarView,
      ConstraintLayout todayFragmentInScrollViewCl, KonfettiView todayFragmentKonfettiView,
      View view2, View viewCalendarForClick) {
    // _localFieldCount tells the base class how many observable fields this binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaskLl = addTaskLl;
    this.allCompleteIv = allCompleteIv;
    this.allCompleteTV = allCompleteTV;
    this.calendarView = calendarView;
    this.chevronCompleteListIv = chevronCompleteListIv;
    this.completeTaskShowRv = completeTaskShowRv;
    this.dayOfWeekTv = dayOfWeekTv;
    this.fragmentTodayAddTaskIv = fragmentTodayAddTaskIv;
    this.fragmentTodayAddTaskTv = fragmentTodayAddTaskTv;
    this.fragmentTodayCalendarLl = fragmentTodayCalendarLl;
    this.fragmentTodayComplete = fragmentTodayComplete;
    this.fragmentTodayCompleteCountTv = fragmentTodayCompleteCountTv;
    this.fragmentTodayCompleteTv = fragmentTodayCompleteTv;
    this.fragmentTodayHeadTv = fragmentTodayHeadTv;
    this.fragmentTodayLinearProgress = fragmentTodayLinearProgress;
    this.fragmentTodayNotesRv = fragmentTodayNotesRv;
    this.fragmentTodayNotesTv = fragmentTodayNotesTv;
    this.fragmentTodayPlanTv = fragmentTodayPlanTv;
    this.fragmentTodayProgressLl = fragmentTodayProgressLl;
    this.fragmentTodayProgressPercentTv = fragmentTodayProgressPercentTv;
    this.fragmentTodayProgressTv = fragmentTodayProgressTv;
    this.fragmentTodaySplitView = fragmentTodaySplitView;
    this.fragmentTodayTaskRv = fragmentTodayTaskRv;
    this.fragmentTodayTaskTv = fragmentTodayTaskTv;
    this.frgntTodayLl = frgntTodayLl;
    this.imageChevron = imageChevron;
    this.noTaskNoticeTv = noTaskNoticeTv;
    this.recyclerViewCompleteTask = recyclerViewCompleteTask;
    this.showCalendarView = showCalendarView;
    this.todayFragmentInScrollViewCl = todayFragmentInScrollViewCl;
    this.todayFragmentKonfettiView = todayFragmentKonfettiView;
    this.view2 = view2;
    this.viewCalendarForClick = viewCalendarForClick;
  }

  /**
   * Declared without a body, so the concrete binding class provides it.
   */
  public abstract void setCalendarVisibility(@Nullable Boolean calendarVisibility);

  @Nullable
  public Boolean getCalendarVisibility() {
    return mCalendarVisibility;
  }

  @NonNull
  public static PageTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which can be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates page_today into root and returns the binding created for that
    // layout. When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<PageTodayBinding>inflateInternal(inflater, R.layout.page_today, root, attachToRoot, component);
  }

  @NonNull
  public static PageTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<PageTodayBinding>inflateInternal(inflater, R.layout.page_today, null, false, component);
  }

  public static PageTodayBinding bind(@NonNull View view) {
    // Binds an already inflated page_today view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for page_today against the given view, and the cast
    // assumes the view came from that layout.
    return (PageTodayBinding)bind(component, view, R.layout.page_today);
  }
}
