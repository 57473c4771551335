/*
 * Inflates or wraps the item_statistics_day_note layout: a LinearLayout root holding a
 * RecyclerView of notes and a date TextView. The inflate overloads end in bind, which finds each
 * child by id in order and throws a NullPointerException naming the first missing id. rootView and
 * itemStatisticsDayNote are the same LinearLayout.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ItemStatisticsDayNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemStatisticsDayNote;

  /**
   * No adapter or layout manager is set here; the binding only hands out the list view.
   */
  @NonNull
  public final RecyclerView noteListRv;

  @NonNull
  public final TextView textDate;

  private ItemStatisticsDayNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStatisticsDayNote, @NonNull RecyclerView noteListRv,
      @NonNull TextView textDate) {
    this.rootView = rootView;
    this.itemStatisticsDayNote = itemStatisticsDayNote;
    this.noteListRv = noteListRv;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsDayNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsDayNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView after inflation, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_statistics_day_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsDayNoteBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // lookup.
      LinearLayout itemStatisticsDayNote = (LinearLayout) rootView;

      // noteListRv is checked before textDate, so when both are missing the error names
      // noteListRv.
      id = R.id.noteListRv;
      RecyclerView noteListRv = ViewBindings.findChildViewById(rootView, id);
      if (noteListRv == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      return new ItemStatisticsDayNoteBinding((LinearLayout) rootView, itemStatisticsDayNote,
          noteListRv, textDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
