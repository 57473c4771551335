/*
 * Binds the item_task_widget_plug layout, a LinearLayout root holding a text view and an image
 * view. bind finds the two children by ID in a fixed order and throws NullPointerException naming
 * the first one missing. inflate creates the tree and delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ItemTaskWidgetPlugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetAllCompleteTV;

  @NonNull
  public final ImageView widgetSmileIv;

  private ItemTaskWidgetPlugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetAllCompleteTV, @NonNull ImageView widgetSmileIv) {
    this.rootView = rootView;
    this.widgetAllCompleteTV = widgetAllCompleteTV;
    this.widgetSmileIv = widgetSmileIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWidgetPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWidgetPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_widget_plug, parent, false);
    // The inflater never attaches the view, so attaching happens here only on request, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWidgetPlugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widgetAllCompleteTV;
      TextView widgetAllCompleteTV = ViewBindings.findChildViewById(rootView, id);
      if (widgetAllCompleteTV == null) {
        break missingId;
      }

      id = R.id.widgetSmileIv;
      ImageView widgetSmileIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetSmileIv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is ever changed to
      // something other than a LinearLayout.
      return new ItemTaskWidgetPlugBinding((LinearLayout) rootView, widgetAllCompleteTV,
          widgetSmileIv);
    }
    // Reached only through a break, so id is the last ID assigned, the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
