/*
 * Holds direct references to the views of the dialog_review_app layout, with no data-binding
 * variables and no rebinding. inflate creates the tree from the layout resource and hands the root
 * to bind. bind checks that each required child exists by id and then returns a binding of them,
 * or throws naming the first missing id. The root itself serves as both rootView and
 * dialogReviewCl.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class DialogReviewAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogReviewCl;

  @NonNull
  public final LinearLayout reviewDislike;

  @NonNull
  public final LinearLayout reviewLike;

  @NonNull
  public final TextView textView2;

  private DialogReviewAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogReviewCl, @NonNull LinearLayout reviewDislike,
      @NonNull LinearLayout reviewLike, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.dialogReviewCl = dialogReviewCl;
    this.reviewDislike = reviewDislike;
    this.reviewLike = reviewLike;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a parent and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, so attaching it afterwards still
    // passes that root to bind. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_review_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAppBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    missingId: {
      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout. The
      // same object becomes both rootView and dialogReviewCl.
      ConstraintLayout dialogReviewCl = (ConstraintLayout) rootView;

      id = R.id.reviewDislike;
      // Each lookup sets id first, so a null result here reports exactly this view.
      LinearLayout reviewDislike = ViewBindings.findChildViewById(rootView, id);
      if (reviewDislike == null) {
        break missingId;
      }

      id = R.id.reviewLike;
      LinearLayout reviewLike = ViewBindings.findChildViewById(rootView, id);
      if (reviewLike == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogReviewAppBinding((ConstraintLayout) rootView, dialogReviewCl, reviewDislike,
          reviewLike, textView2);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
