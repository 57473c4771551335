/*
 * Gives typed access to the views of the note-category creation dialog layout: a TextView, a plain
 * View and an EditText under a ConstraintLayout root. inflate inflates
 * R.layout.bottom_dialog_create_note_category unattached, attaches it to the parent if asked, and
 * passes it to bind. bind looks up the three children in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException with the resource name of the first
 * missing id.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class BottomDialogCreateNoteCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createTaskTopBtnTv;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dialogSplitView;

  @NonNull
  public final EditText dialogTaskNameEt;

  private BottomDialogCreateNoteCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createTaskTopBtnTv, @NonNull View dialogSplitView,
      @NonNull EditText dialogTaskNameEt) {
    this.rootView = rootView;
    this.createTaskTopBtnTv = createTaskTopBtnTv;
    this.dialogSplitView = dialogSplitView;
    this.dialogTaskNameEt = dialogTaskNameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogCreateNoteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogCreateNoteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_create_note_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogCreateNoteCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createTaskTopBtnTv;
      TextView createTaskTopBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (createTaskTopBtnTv == null) {
        break missingId;
      }

      id = R.id.dialogSplitView;
      View dialogSplitView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplitView == null) {
        break missingId;
      }

      id = R.id.dialogTaskNameEt;
      EditText dialogTaskNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskNameEt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // changes type.
      return new BottomDialogCreateNoteCategoryBinding((ConstraintLayout) rootView,
          createTaskTopBtnTv, dialogSplitView, dialogTaskNameEt);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
