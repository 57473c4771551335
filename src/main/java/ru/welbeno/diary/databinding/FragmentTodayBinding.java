/*
 * Holds the today screen's root ConstraintLayout and its ViewPager2, found in a view tree built
 * from R.layout.fragment_today.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.welbeno.diary.R;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentTodayConstraintL;

  @NonNull
  public final ViewPager2 todayViewPager;

  private FragmentTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentTodayConstraintL, @NonNull ViewPager2 todayViewPager) {
    this.rootView = rootView;
    this.fragmentTodayConstraintL = fragmentTodayConstraintL;
    this.todayViewPager = todayViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the layout root is returned rather than parent.
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // The root itself is fragmentTodayConstraintL, so rootView must be a ConstraintLayout or this
    // cast throws.
    ConstraintLayout fragmentTodayConstraintL = (ConstraintLayout) rootView;

    int id = R.id.todayViewPager;
    // This is the only child lookup. If no child carries this id, the exception names the
    // todayViewPager resource.
    ViewPager2 todayViewPager = ViewBindings.findChildViewById(rootView, id);
    if (todayViewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentTodayBinding((ConstraintLayout) rootView, fragmentTodayConstraintL,
        todayViewPager);
  }
}
