/*
 * Binds activity_note_cat_setting without variables or a rebind cycle: it looks up five required
 * child views under a ConstraintLayout root and exposes them as final fields. Both inflate
 * overloads inflate the layout and then hand the root to bind. bind either builds the binding from
 * all five views or throws an exception naming the first id it could not find.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

@SuppressWarnings("unused")
public final class ActivityNoteCatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterCategoryRv;

  @NonNull
  public final LinearLayout noteCatPbLl;

  @NonNull
  public final TextView noteCreateTitleTv;

  @NonNull
  public final ImageView noteFilterBackIv;

  @NonNull
  public final ImageView plusCategoryIv;

  private ActivityNoteCatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterCategoryRv, @NonNull LinearLayout noteCatPbLl,
      @NonNull TextView noteCreateTitleTv, @NonNull ImageView noteFilterBackIv,
      @NonNull ImageView plusCategoryIv) {
    this.rootView = rootView;
    this.filterCategoryRv = filterCategoryRv;
    this.noteCatPbLl = noteCatPbLl;
    this.noteCreateTitleTv = noteCreateTitleTv;
    this.noteFilterBackIv = noteFilterBackIv;
    this.plusCategoryIv = plusCategoryIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteCatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteCatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is the layout's own
    // top view rather than the parent and can be passed to bind.
    View root = inflater.inflate(R.layout.activity_note_cat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteCatSettingBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so that after a failed lookup the code below the labelled block
    // can name it.
    int id;
    // Any failed lookup breaks out of this block, so the return is reached only when all five
    // views exist. Example: if noteCatPbLl is absent, id is R.id.noteCatPbLl at the break and the
    // exception names that resource.
    missingId: {
      id = R.id.filterCategoryRv;
      RecyclerView filterCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryRv == null) {
        break missingId;
      }

      id = R.id.noteCatPbLl;
      LinearLayout noteCatPbLl = ViewBindings.findChildViewById(rootView, id);
      if (noteCatPbLl == null) {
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

      id = R.id.plusCategoryIv;
      ImageView plusCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (plusCategoryIv == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's ConstraintLayout root; a root of
      // any other type throws ClassCastException.
      return new ActivityNoteCatSettingBinding((ConstraintLayout) rootView, filterCategoryRv,
          noteCatPbLl, noteCreateTitleTv, noteFilterBackIv, plusCategoryIv);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
