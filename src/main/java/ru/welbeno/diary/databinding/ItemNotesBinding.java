/*
 * Gives typed access to the heading and description texts of a note list item, with the root
 * ConstraintLayout exposed again as itemNoteLayout. inflate builds the item_notes layout and binds
 * it. bind casts the root, finds the description and then the heading by id, and throws naming the
 * first one that is absent.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ItemNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout itemNoteLayout;

  @NonNull
  public final TextView itemNotesDescriptionTv;

  @NonNull
  public final TextView itemNotesHeadTv;

  private ItemNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemNoteLayout, @NonNull TextView itemNotesDescriptionTv,
      @NonNull TextView itemNotesHeadTv) {
    this.rootView = rootView;
    this.itemNoteLayout = itemNoteLayout;
    this.itemNotesDescriptionTv = itemNotesDescriptionTv;
    this.itemNotesHeadTv = itemNotesHeadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the item's own root. The optional
    // addView afterward attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    ConstraintLayout itemNoteLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.itemNotesDescriptionTv;
      TextView itemNotesDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesDescriptionTv == null) {
        break missingId;
      }

      id = R.id.itemNotesHeadTv;
      TextView itemNotesHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesHeadTv == null) {
        break missingId;
      }

      return new ItemNotesBinding((ConstraintLayout) rootView, itemNoteLayout,
          itemNotesDescriptionTv, itemNotesHeadTv);
    }
    // Reached only through a break, so id is the description or heading id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
