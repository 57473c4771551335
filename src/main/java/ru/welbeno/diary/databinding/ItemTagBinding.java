/*
 * Inflates or wraps the item_tag layout and exposes a check box and a tag-name TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the check box and then
 * the text view by id. If either is missing, bind throws a NullPointerException naming the first
 * one not found. itemTagLayout is the root itself, so it and getRoot() return the same object.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.checkBox must be an AppCompatCheckBox or a subclass. Any other type makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout itemTagLayout;

  @NonNull
  public final TextView tagNameTv;

  private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout itemTagLayout, @NonNull TextView tagNameTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemTagLayout = itemTagLayout;
    this.tagNameTv = tagNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied through addView rather than inflate, so the view is added only
    // once. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a wrong root type throws ClassCastException
      // only if the check box was found.
      ConstraintLayout itemTagLayout = (ConstraintLayout) rootView;

      id = R.id.tagNameTv;
      TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTv == null) {
        break missingId;
      }

      return new ItemTagBinding((ConstraintLayout) rootView, checkBox, itemTagLayout, tagNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
