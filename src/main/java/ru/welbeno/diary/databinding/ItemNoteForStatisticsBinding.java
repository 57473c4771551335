/*
 * Gives typed access to the heading and description texts of a note item used in statistics. Its
 * root doubles as the itemNoteForStatistics field, so rootView and that field always refer to the
 * same ConstraintLayout. inflate builds the item_note_for_statistics layout and passes the root to
 * bind, which checks that both text views exist before constructing the holder.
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

public final class ItemNoteForStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout itemNoteForStatistics;

  @NonNull
  public final TextView itemNotesStatisticsDescriptionTv;

  @NonNull
  public final TextView itemNotesStatisticsHeadTv;

  private ItemNoteForStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemNoteForStatistics,
      @NonNull TextView itemNotesStatisticsDescriptionTv,
      @NonNull TextView itemNotesStatisticsHeadTv) {
    this.rootView = rootView;
    this.itemNoteForStatistics = itemNoteForStatistics;
    this.itemNotesStatisticsDescriptionTv = itemNotesStatisticsDescriptionTv;
    this.itemNotesStatisticsHeadTv = itemNotesStatisticsHeadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteForStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteForStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_for_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteForStatisticsBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // rather than a missing-view error.
    ConstraintLayout itemNoteForStatistics = (ConstraintLayout) rootView;

    int id;
    // If either text view is absent, id still holds its id and the exception message names it, for
    // example the description id when the first lookup returns null.
    missingId: {
      id = R.id.itemNotesStatisticsDescriptionTv;
      TextView itemNotesStatisticsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesStatisticsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.itemNotesStatisticsHeadTv;
      TextView itemNotesStatisticsHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesStatisticsHeadTv == null) {
        break missingId;
      }

      return new ItemNoteForStatisticsBinding((ConstraintLayout) rootView, itemNoteForStatistics,
          itemNotesStatisticsDescriptionTv, itemNotesStatisticsHeadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
