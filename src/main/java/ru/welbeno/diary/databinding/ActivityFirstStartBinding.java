/*
 * Looks up the onboarding screen's views once and keeps them in final fields; it holds no
 * variables and never rebinds. inflate inflates the layout, adds it to the parent if asked, and
 * hands the root to bind. bind finds the six ids in order and either builds the holder or throws,
 * naming the first id that is missing.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.welbeno.diary.R;

/**
 * Holds the views of activity_first_start: the five page dots and the onboarding pager. Once bind
 * returns, every field is non-null; otherwise bind throws.
 */
public final class ActivityFirstStartBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topDot1;

  @NonNull
  public final View topDot2;

  @NonNull
  public final View topDot3;

  @NonNull
  public final View topDot4;

  @NonNull
  public final View topDot5;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFirstStartBinding(@NonNull LinearLayout rootView, @NonNull View topDot1,
      @NonNull View topDot2, @NonNull View topDot3, @NonNull View topDot4, @NonNull View topDot5,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topDot1 = topDot1;
    this.topDot2 = topDot2;
    this.topDot3 = topDot3;
    this.topDot4 = topDot4;
    this.topDot5 = topDot5;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still sizes the root's layout params for
    // that parent, and the view is added separately below. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names the missing view. Example:
    // if topDot3 is absent, the message ends with the resource name of R.id.topDot3.
    missingId: {
      id = R.id.topDot1;
      // Looks among rootView's children, not at rootView itself.
      View topDot1 = ViewBindings.findChildViewById(rootView, id);
      if (topDot1 == null) {
        break missingId;
      }

      id = R.id.topDot2;
      View topDot2 = ViewBindings.findChildViewById(rootView, id);
      if (topDot2 == null) {
        break missingId;
      }

      id = R.id.topDot3;
      View topDot3 = ViewBindings.findChildViewById(rootView, id);
      if (topDot3 == null) {
        break missingId;
      }

      id = R.id.topDot4;
      View topDot4 = ViewBindings.findChildViewById(rootView, id);
      if (topDot4 == null) {
        break missingId;
      }

      id = R.id.topDot5;
      View topDot5 = ViewBindings.findChildViewById(rootView, id);
      if (topDot5 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFirstStartBinding((LinearLayout) rootView, topDot1, topDot2, topDot3,
          topDot4, topDot5, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
