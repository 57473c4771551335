/*
 * Holds typed references to a day cell's text, circle marker and root LinearLayout. bind checks
 * that each required child exists and fails fast with the missing id's resource name. The inflate
 * overloads create the view from calendar_day_layout and hand it to bind.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final View circleView;

  @NonNull
  public final LinearLayout dayCl;

  private CalendarDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDayText, @NonNull View circleView, @NonNull LinearLayout dayCl) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.circleView = circleView;
    this.dayCl = dayCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the view itself;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing,
    // so the error names the first absent child in lookup order.
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.circleView;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // dayCl is the root itself, not a child, so it needs no lookup; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout dayCl = (LinearLayout) rootView;

      return new CalendarDayLayoutBinding((LinearLayout) rootView, calendarDayText, circleView,
          dayCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without circleView fails here with the resource name of
    // R.id.circleView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
