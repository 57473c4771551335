/*
 * Inflates or wraps the item_notes_category layout and gives callers typed references to its root
 * ConstraintLayout and three children: a background view, a check image and a text view. Both
 * inflate overloads end in bind, which looks up each child by resource id in a fixed order. If a
 * child is missing, bind throws a NullPointerException naming the first id it could not find. The
 * root is stored twice, as rootView behind getRoot and as the public itemNoteCategory, so both
 * refer to the same ConstraintLayout.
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

public final class ItemNotesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view once and passes it for
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout itemNoteCategory;

  @NonNull
  public final View itemNoteCategoryBackgroundView;

  @NonNull
  public final ImageView itemNoteCategoryCheckIv;

  @NonNull
  public final TextView itemNoteCategoryTv;

  private ItemNotesCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemNoteCategory,
      @NonNull View itemNoteCategoryBackgroundView, @NonNull ImageView itemNoteCategoryCheckIv,
      @NonNull TextView itemNoteCategoryTv) {
    this.rootView = rootView;
    this.itemNoteCategory = itemNoteCategory;
    this.itemNoteCategoryBackgroundView = itemNoteCategoryBackgroundView;
    this.itemNoteCategoryCheckIv = itemNoteCategoryCheckIv;
    this.itemNoteCategoryTv = itemNoteCategoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params. The
    // addView call below does the attaching, so the view is added once. A true attachToParent with
    // a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.item_notes_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesCategoryBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root itself becomes this field. A root that is not a ConstraintLayout therefore throws
      // ClassCastException here, before any child lookup and without reaching the missing-id path.
      ConstraintLayout itemNoteCategory = (ConstraintLayout) rootView;

      id = R.id.itemNoteCategoryBackgroundView;
      View itemNoteCategoryBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteCategoryBackgroundView == null) {
        break missingId;
      }

      id = R.id.itemNoteCategoryCheckIv;
      ImageView itemNoteCategoryCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteCategoryCheckIv == null) {
        break missingId;
      }

      id = R.id.itemNoteCategoryTv;
      TextView itemNoteCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteCategoryTv == null) {
        break missingId;
      }

      return new ItemNotesCategoryBinding((ConstraintLayout) rootView, itemNoteCategory,
          itemNoteCategoryBackgroundView, itemNoteCategoryCheckIv, itemNoteCategoryTv);
    }
    // This line is reached only through break missingId. At that point id holds the last id
    // assigned, which is the first child not found, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
