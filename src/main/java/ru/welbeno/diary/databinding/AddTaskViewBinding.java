/*
 * Wraps the add-task row layout, whose LinearLayout root holds an icon and a label, in typed
 * fields. inflate always inflates R.layout.add_task_view unattached, adds it to the parent only on
 * request, and hands it to bind. bind casts the root and finds the two child views by id. A
 * missing child stops binding with a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class AddTaskViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTaskLL;

  @NonNull
  public final ImageView fragmentTodayAddTaskIv;

  @NonNull
  public final TextView fragmentTodayAddTaskTv;

  private AddTaskViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addTaskLL,
      @NonNull ImageView fragmentTodayAddTaskIv, @NonNull TextView fragmentTodayAddTaskTv) {
    this.rootView = rootView;
    this.addTaskLL = addTaskLL;
    this.fragmentTodayAddTaskIv = fragmentTodayAddTaskIv;
    this.fragmentTodayAddTaskTv = fragmentTodayAddTaskTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout parameters, and false keeps the returned
    // View as the inflated root.
    View root = inflater.inflate(R.layout.add_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the addTaskLL view, so it needs no lookup or null check; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout addTaskLL = (LinearLayout) rootView;

      id = R.id.fragmentTodayAddTaskIv;
      ImageView fragmentTodayAddTaskIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTodayAddTaskIv == null) {
        break missingId;
      }

      id = R.id.fragmentTodayAddTaskTv;
      TextView fragmentTodayAddTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTodayAddTaskTv == null) {
        break missingId;
      }

      return new AddTaskViewBinding((LinearLayout) rootView, addTaskLL, fragmentTodayAddTaskIv,
          fragmentTodayAddTaskTv);
    }
    // Reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
