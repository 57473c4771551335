/*
 * Wraps an inflated task widget row: a RelativeLayout root with an ellipse image and two text
 * views, exposed as final fields. inflate builds the view tree and passes it to bind. bind looks
 * up each required child by ID and fails fast with the name of the first one that is missing.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ItemTaskWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTaskEllipseIv;

  @NonNull
  public final TextView itemTaskHeadTv;

  @NonNull
  public final TextView itemTaskQuantityTv;

  /**
   * Same object as rootView, kept under a separate name.
   */
  @NonNull
  public final RelativeLayout itemWidgetLayout;

  private ItemTaskWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTaskEllipseIv, @NonNull TextView itemTaskHeadTv,
      @NonNull TextView itemTaskQuantityTv, @NonNull RelativeLayout itemWidgetLayout) {
    this.rootView = rootView;
    this.itemTaskEllipseIv = itemTaskEllipseIv;
    this.itemTaskHeadTv = itemTaskHeadTv;
    this.itemTaskQuantityTv = itemTaskQuantityTv;
    this.itemWidgetLayout = itemWidgetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the row itself. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.itemTaskEllipseIv;
      ImageView itemTaskEllipseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskEllipseIv == null) {
        break missingId;
      }

      id = R.id.itemTaskHeadTv;
      TextView itemTaskHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskHeadTv == null) {
        break missingId;
      }

      id = R.id.itemTaskQuantityTv;
      TextView itemTaskQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskQuantityTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemWidgetLayout = (RelativeLayout) rootView;

      return new ItemTaskWidgetBinding((RelativeLayout) rootView, itemTaskEllipseIv, itemTaskHeadTv,
          itemTaskQuantityTv, itemWidgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
