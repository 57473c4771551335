/*
 * Holds typed references to the views of the notes filter layout, so callers can use fields
 * instead of repeated lookups. Both inflate overloads inflate R.layout.activity_notes_filter
 * without attaching it, optionally add it to the parent, and then pass it to bind. bind looks up
 * all five child views by id and builds the binding only when every one is found. The first
 * missing id ends the search and is reported by its resource name in a NullPointerException. The
 * root is cast to ConstraintLayout, so a layout with any other root type fails with a
 * ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ActivityNotesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterAcceptBtn;

  @NonNull
  public final TextView filterCancelBtn;

  @NonNull
  public final RecyclerView filterCategoryRv;

  @NonNull
  public final TextView noteCreateTitleTv;

  @NonNull
  public final ImageView noteFilterBackIv;

  private ActivityNotesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterAcceptBtn, @NonNull TextView filterCancelBtn,
      @NonNull RecyclerView filterCategoryRv, @NonNull TextView noteCreateTitleTv,
      @NonNull ImageView noteFilterBackIv) {
    this.rootView = rootView;
    this.filterAcceptBtn = filterAcceptBtn;
    this.filterCancelBtn = filterCancelBtn;
    this.filterCategoryRv = filterCategoryRv;
    this.noteCreateTitleTv = noteCreateTitleTv;
    this.noteFilterBackIv = noteFilterBackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachToRoot is false so the inflated
    // root is returned instead of the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_notes_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // For example, if filterCategoryRv is absent, id holds R.id.filterCategoryRv when the break
      // fires, and that name ends up in the exception message.
      id = R.id.filterAcceptBtn;
      TextView filterAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterAcceptBtn == null) {
        break missingId;
      }

      id = R.id.filterCancelBtn;
      TextView filterCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterCancelBtn == null) {
        break missingId;
      }

      id = R.id.filterCategoryRv;
      RecyclerView filterCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryRv == null) {
        break missingId;
      }

      id = R.id.noteCreateTitleTv;
      TextView noteCreateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateTitleTv == null) {
        break missingId;
      }

      id = R.id.noteFilterBackIv;
      ImageView noteFilterBackIv = ViewBindings.findChildViewById(rootView, id);
      if (noteFilterBackIv == null) {
        break missingId;
      }

      return new ActivityNotesFilterBinding((ConstraintLayout) rootView, filterAcceptBtn,
          filterCancelBtn, filterCategoryRv, noteCreateTitleTv, noteFilterBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
