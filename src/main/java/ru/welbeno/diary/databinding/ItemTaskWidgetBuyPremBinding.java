/*
 * Holds the views of the item_task_widget_buy_prem layout: a RelativeLayout root, an ellipse
 * image, and head and quantity text views. The two inflate overloads produce the tree and hand it
 * to bind. bind resolves the three children by ID and builds the holder, or throws an exception
 * naming the first ID it could not resolve.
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

public final class ItemTaskWidgetBuyPremBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTaskEllipseIv;

  @NonNull
  public final TextView itemTaskHeadTv;

  @NonNull
  public final TextView itemTaskQuantityTv;

  /**
   * Refers to the root view itself, because bind passes rootView for both this field and rootView.
   */
  @NonNull
  public final RelativeLayout itemWidgetLayout;

  private ItemTaskWidgetBuyPremBinding(@NonNull RelativeLayout rootView,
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
  public static ItemTaskWidgetBuyPremBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated detached and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWidgetBuyPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and the view is added afterwards. With attachToParent true and
    // a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_widget_buy_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWidgetBuyPremBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the return to the code after this block, where id
    // still holds the ID that failed.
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

      RelativeLayout itemWidgetLayout = (RelativeLayout) rootView;

      return new ItemTaskWidgetBuyPremBinding((RelativeLayout) rootView, itemTaskEllipseIv,
          itemTaskHeadTv, itemTaskQuantityTv, itemWidgetLayout);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
