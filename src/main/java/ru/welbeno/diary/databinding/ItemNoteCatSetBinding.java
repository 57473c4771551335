/*
 * Gives typed access to the note-name text, the top divider view and the trash icon of a note
 * category item. inflate creates the item_note_cat_set layout without attaching it through the
 * inflater, optionally adds it to the parent, and hands the root to bind. bind finds all three
 * children by id and builds the holder, or throws naming the first id it could not find.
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

public final class ItemNoteCatSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noteNameTv;

  @NonNull
  public final View topSplitView;

  @NonNull
  public final ImageView trashIv;

  private ItemNoteCatSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noteNameTv,
      @NonNull View topSplitView, @NonNull ImageView trashIv) {
    this.rootView = rootView;
    this.noteNameTv = noteNameTv;
    this.topSplitView = topSplitView;
    this.trashIv = trashIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteCatSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteCatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_note_cat_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteCatSetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when the block is left id tells which view was missing.
    missingId: {
      id = R.id.noteNameTv;
      TextView noteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noteNameTv == null) {
        break missingId;
      }

      id = R.id.topSplitView;
      View topSplitView = ViewBindings.findChildViewById(rootView, id);
      if (topSplitView == null) {
        break missingId;
      }

      id = R.id.trashIv;
      ImageView trashIv = ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      return new ItemNoteCatSetBinding((ConstraintLayout) rootView, noteNameTv, topSplitView,
          trashIv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
