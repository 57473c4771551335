/*
 * Holds typed references to a month header's two arrow images, month image and text, and seven
 * day-label TextViews inside a ConstraintLayout root. Both inflate overloads create the view from
 * calendar_month_layout and pass it to bind, which looks up all eleven children in a fixed order.
 * The first child not found stops the lookup and raises a NullPointerException naming that view's
 * resource id, so a returned binding always has every field set.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class CalendarMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarArrowLeft;

  @NonNull
  public final ImageView calendarArrowRight;

  @NonNull
  public final ImageView calendarMonthImage;

  @NonNull
  public final TextView calendarMonthText;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  private CalendarMonthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarArrowLeft, @NonNull ImageView calendarArrowRight,
      @NonNull ImageView calendarMonthImage, @NonNull TextView calendarMonthText,
      @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3,
      @NonNull TextView day4, @NonNull TextView day5, @NonNull TextView day6,
      @NonNull TextView day7) {
    this.rootView = rootView;
    this.calendarArrowLeft = calendarArrowLeft;
    this.calendarArrowRight = calendarArrowRight;
    this.calendarMonthImage = calendarMonthImage;
    this.calendarMonthText = calendarMonthText;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens on the next line, which
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the single error path below,
    // with id left at the view that was not found.
    missingId: {
      id = R.id.calendarArrowLeft;
      ImageView calendarArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrowLeft == null) {
        break missingId;
      }

      id = R.id.calendarArrowRight;
      ImageView calendarArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrowRight == null) {
        break missingId;
      }

      id = R.id.calendarMonthImage;
      ImageView calendarMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthImage == null) {
        break missingId;
      }

      id = R.id.calendarMonthText;
      TextView calendarMonthText = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthText == null) {
        break missingId;
      }

      // The seven day labels are checked in order, so if day3 and day6 are both absent the error
      // names day3.
      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new CalendarMonthLayoutBinding((ConstraintLayout) rootView, calendarArrowLeft,
          calendarArrowRight, calendarMonthImage, calendarMonthText, day1, day2, day3, day4, day5,
          day6, day7);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
