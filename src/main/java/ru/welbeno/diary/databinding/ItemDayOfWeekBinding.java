/*
 * Holds direct references to the check-mark image and the text of a day-of-week item layout, so
 * callers can reach them without repeated lookups. Either inflate creates the layout and passes
 * its root to bind. bind finds both children by id and builds the immutable holder, and it can
 * also be called on a view inflated elsewhere.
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

public final class ItemDayOfWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDayOfWeekCheckIv;

  @NonNull
  public final TextView itemDayOfWeekTv;

  private ItemDayOfWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDayOfWeekCheckIv, @NonNull TextView itemDayOfWeekTv) {
    this.rootView = rootView;
    this.itemDayOfWeekCheckIv = itemDayOfWeekCheckIv;
    this.itemDayOfWeekTv = itemDayOfWeekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is done separately so the
    // inflater returns the item's own root rather than the parent. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_day_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayOfWeekBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.itemDayOfWeekCheckIv;
      ImageView itemDayOfWeekCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDayOfWeekCheckIv == null) {
        break missingId;
      }

      id = R.id.itemDayOfWeekTv;
      TextView itemDayOfWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDayOfWeekTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemDayOfWeekBinding((ConstraintLayout) rootView, itemDayOfWeekCheckIv,
          itemDayOfWeekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
