/*
 * Inflates or wraps the item_statistics_task layout and exposes a completion-count TextView, a
 * pause ImageView and a task-name TextView under a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up the three children by id in a fixed order. If one is missing, bind
 * throws a NullPointerException with the name of the first id it cannot find.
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

public final class ItemStatisticsTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three children are non-null once an instance exists, because bind never builds one with a
   * missing view.
   */
  @NonNull
  public final TextView completeCount;

  @NonNull
  public final ImageView pauseIv;

  @NonNull
  public final TextView taskName;

  private ItemStatisticsTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeCount, @NonNull ImageView pauseIv, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.completeCount = completeCount;
    this.pauseIv = pauseIv;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches when asked. The one-argument
    // inflate passes a null parent, so it never attaches.
    View root = inflater.inflate(R.layout.item_statistics_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsTaskBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The order of the lookups decides which id the error names: completeCount first, then
      // pauseIv, then taskName.
      id = R.id.completeCount;
      TextView completeCount = ViewBindings.findChildViewById(rootView, id);
      if (completeCount == null) {
        break missingId;
      }

      id = R.id.pauseIv;
      ImageView pauseIv = ViewBindings.findChildViewById(rootView, id);
      if (pauseIv == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up as ClassCastException only after all
      // three children are found.
      return new ItemStatisticsTaskBinding((ConstraintLayout) rootView, completeCount, pauseIv,
          taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
