/*
 * Inflates or wraps the item_notes_head layout and exposes its add-button ImageView along with the
 * root ConstraintLayout. Both inflate overloads end in bind, which finds the image by resource id
 * and throws a NullPointerException naming that id when it is absent. itemNotesHeadLayout and
 * rootView hold the same root object.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ItemNotesHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemNotesHeadAddBtnIv;

  @NonNull
  public final ConstraintLayout itemNotesHeadLayout;

  private ItemNotesHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemNotesHeadAddBtnIv,
      @NonNull ConstraintLayout itemNotesHeadLayout) {
    this.rootView = rootView;
    this.itemNotesHeadAddBtnIv = itemNotesHeadAddBtnIv;
    this.itemNotesHeadLayout = itemNotesHeadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added to the parent separately. The
    // one-argument inflate passes a null parent and false, so it never calls addView.
    View root = inflater.inflate(R.layout.item_notes_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesHeadBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Only this child is looked up, because the layout field is the root cast below. The error
      // path can therefore only ever name this id.
      id = R.id.itemNotesHeadAddBtnIv;
      ImageView itemNotesHeadAddBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesHeadAddBtnIv == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here rather than the missing-view
      // error, and only after the image lookup has succeeded.
      ConstraintLayout itemNotesHeadLayout = (ConstraintLayout) rootView;

      return new ItemNotesHeadBinding((ConstraintLayout) rootView, itemNotesHeadAddBtnIv,
          itemNotesHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
