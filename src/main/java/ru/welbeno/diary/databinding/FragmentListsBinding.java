/*
 * Binds the views of R.layout.fragment_lists to typed fields and holds five nullable variables
 * that drive them: a list name, a percent string, two Boolean flags and a MainViewModel. Callers
 * get an instance through one of the static inflate or bind factories. Each factory goes through
 * ViewDataBinding and uses DataBindingUtil's default component unless one is passed. The setters
 * are abstract. A subclass stores each value in the matching protected field, which the getters
 * here read back, and applies it to the views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.welbeno.diary.R;
import ru.welbeno.diary.utils.customview.LinearProgress;
import ru.welbeno.diary.viewmodel.MainViewModel;

/**
 * View fields are final and set once in the constructor, so a binding always refers to the views
 * of the one layout it was built for.
 */
public abstract class FragmentListsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addListTv;

  @NonNull
  public final RecyclerView checkListsRv;

  @NonNull
  public final LinearLayout chooseListLayout;

  @NonNull
  public final View closeListHelpView;

  @NonNull
  public final AppCompatButton createNewListBtn;

  @NonNull
  public final TextView fragmentTodayComplete;

  @NonNull
  public final TextView fragmentTodayHeadTv;

  @NonNull
  public final LinearProgress fragmentTodayLinearProgress;

  @NonNull
  public final View fragmentTodayProgressLl;

  @NonNull
  public final TextView fragmentTodayProgressPercentTv;

  @NonNull
  public final TextView fragmentTodayProgressTv;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final RecyclerView listsRv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatButton newCheckListBtn;

  @NonNull
  public final TextView notHaveListsTv;

  @NonNull
  public final LinearLayout openChooseListView;

  /**
   * The variables start null, and each getter returns whatever the last setter stored, including
   * null.
   */
  @Bindable
  protected String mListName;

  @Bindable
  protected String mPercent;

  @Bindable
  protected Boolean mAllListIsDeleted;

  @Bindable
  protected Boolean mIsOpenChooseList;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Each view argument is copied unchanged into the field of the same name, so a subclass must
   * pass its views in exactly this parameter order. _localFieldCount goes to ViewDataBinding as
   * the number of observed local fields.
   */
  protected FragmentListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addListTv, RecyclerView checkListsRv, LinearLayout chooseListLayout,
      View closeListHelpView, AppCompatButton createNewListBtn, TextView fragmentTodayComplete,
      TextView fragmentTodayHeadTv, LinearProgress fragmentTodayLinearProgress,
      View fragmentTodayProgressLl, TextView fragmentTodayProgressPercentTv,
      TextView fragmentTodayProgressTv, ImageView imageChevron, RecyclerView listsRv,
      ImageView moreIv, NestedScrollView nestedScrollView, AppCompatButton newCheckListBtn,
      TextView notHaveListsTv, LinearLayout openChooseListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addListTv = addListTv;
    this.checkListsRv = checkListsRv;
    this.chooseListLayout = chooseListLayout;
    this.closeListHelpView = closeListHelpView;
    this.createNewListBtn = createNewListBtn;
    this.fragmentTodayComplete = fragmentTodayComplete;
    this.fragmentTodayHeadTv = fragmentTodayHeadTv;
    this.fragmentTodayLinearProgress = fragmentTodayLinearProgress;
    this.fragmentTodayProgressLl = fragmentTodayProgressLl;
    this.fragmentTodayProgressPercentTv = fragmentTodayProgressPercentTv;
    this.fragmentTodayProgressTv = fragmentTodayProgressTv;
    this.imageChevron = imageChevron;
    this.listsRv = listsRv;
    this.moreIv = moreIv;
    this.nestedScrollView = nestedScrollView;
    this.newCheckListBtn = newCheckListBtn;
    this.notHaveListsTv = notHaveListsTv;
    this.openChooseListView = openChooseListView;
  }

  /**
   * The implementing subclass stores the value in mListName, sets its dirty bit and schedules a
   * rebind, so getListName reflects it at once while the views update later.
   */
  public abstract void setListName(@Nullable String listName);

  @Nullable
  public String getListName() {
    return mListName;
  }

  public abstract void setPercent(@Nullable String percent);

  @Nullable
  public String getPercent() {
    return mPercent;
  }

  public abstract void setAllListIsDeleted(@Nullable Boolean allListIsDeleted);

  @Nullable
  public Boolean getAllListIsDeleted() {
    return mAllListIsDeleted;
  }

  public abstract void setIsOpenChooseList(@Nullable Boolean isOpenChooseList);

  @Nullable
  public Boolean getIsOpenChooseList() {
    return mIsOpenChooseList;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component from DataBindingUtil. root serves as the parent for layout
   * parameters and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_lists and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentListsBinding>inflateInternal(inflater, R.layout.fragment_lists, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent view.
   */
  @NonNull
  public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentListsBinding>inflateInternal(inflater, R.layout.fragment_lists, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component instead of inflating a new one.
   */
  @NonNull
  public static FragmentListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for R.layout.fragment_lists, so view is
    // expected to be the root of that layout.
    return (FragmentListsBinding)bind(component, view, R.layout.fragment_lists);
  }
}
