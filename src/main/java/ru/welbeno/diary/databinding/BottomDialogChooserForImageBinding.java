/*
 * Binds the image-source chooser layout, a LinearLayout root with two text views, to typed fields.
 * The inflate overloads inflate R.layout.bottom_dialog_chooser_for_image, optionally attach it,
 * and delegate to bind. bind finds takeCameraTv and then takeImageTv, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class BottomDialogChooserForImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, because bind never builds a binding while any view is missing.
   */
  @NonNull
  public final TextView takeCameraTv;

  @NonNull
  public final TextView takeImageTv;

  private BottomDialogChooserForImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView takeCameraTv, @NonNull TextView takeImageTv) {
    this.rootView = rootView;
    this.takeCameraTv = takeCameraTv;
    this.takeImageTv = takeImageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogChooserForImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogChooserForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_chooser_for_image, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogChooserForImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; if both views are missing, only takeCameraTv is named, because
      // the first failure breaks out.
      id = R.id.takeCameraTv;
      TextView takeCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (takeCameraTv == null) {
        break missingId;
      }

      id = R.id.takeImageTv;
      TextView takeImageTv = ViewBindings.findChildViewById(rootView, id);
      if (takeImageTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the return type of getRoot.
      return new BottomDialogChooserForImageBinding((LinearLayout) rootView, takeCameraTv,
          takeImageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
