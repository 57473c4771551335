/*
 * Binds the views of the bottom_dialog_create_task layout to typed, final fields, so calling code
 * can read them without repeated lookups. Both inflate methods inflate the layout and hand its
 * root to bind. bind looks up each required child by its R.id and stops at the first one that is
 * absent, throwing with that ID's resource name; otherwise it passes every view to the private
 * constructor. The root is a NestedScrollView and is exposed twice, through getRoot and through
 * createTaskNSV.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

/**
 * Instances come only from bind, so every public view field refers to a non-null view that existed
 * under the root at bind time. The fields are final, so they keep pointing at those views even if
 * the hierarchy changes later.
 */
public final class BottomDialogCreateTaskBinding implements ViewBinding {
  /**
   * This is the same object as createTaskNSV, because bind uses the root it was given for both; it
   * is kept private and reached through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchCompat completeTaskSwitch;

  @NonNull
  public final ConstraintLayout createTaskCl;

  @NonNull
  public final NestedScrollView createTaskNSV;

  @NonNull
  public final TextView createTaskTopBtnTv;

  @NonNull
  public final LinearLayout dialogAddNotificationLl;

  @NonNull
  public final EditText dialogCountEt;

  @NonNull
  public final TextView dialogCountTv;

  @NonNull
  public final TextView dialogCreateTaskButton;

  @NonNull
  public final TextView dialogDeleteTaskTv;

  @NonNull
  public final TextView dialogHint;

  @NonNull
  public final ImageView dialogOptionsIv;

  @NonNull
  public final LinearLayout dialogOptionsLl;

  @NonNull
  public final ImageView dialogPlusIv;

  @NonNull
  public final TextView dialogPlusTv;

  @NonNull
  public final TextView dialogRemindersTv;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final TextView dialogShowOptionsTv;

  @NonNull
  public final View dialogShowOptionsView;

  @NonNull
  public final View dialogSplitView;

  @NonNull
  public final View dialogSplitView2;

  @NonNull
  public final EditText dialogTaskNameEt;

  @NonNull
  public final TextView dialogTaskRepeatTv;

  @NonNull
  public final RecyclerView notificationRv;

  @NonNull
  public final SwitchCompat taskCreateRepeatSwitch;

  @NonNull
  public final EditText taskDeadLineEt;

  @NonNull
  public final TextView taskDeadLineHintTv;

  @NonNull
  public final View taskDeadLineSplitView;

  @NonNull
  public final LinearLayout taskDeadLineSwitchLl;

  @NonNull
  public final TextView taskDeadLineTv;

  /**
   * The constructor is private so that only bind, after checking each lookup, can build an
   * instance; it only stores the references it is given.
   */
  private BottomDialogCreateTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat completeTaskSwitch, @NonNull ConstraintLayout createTaskCl,
      @NonNull NestedScrollView createTaskNSV, @NonNull TextView createTaskTopBtnTv,
      @NonNull LinearLayout dialogAddNotificationLl, @NonNull EditText dialogCountEt,
      @NonNull TextView dialogCountTv, @NonNull TextView dialogCreateTaskButton,
      @NonNull TextView dialogDeleteTaskTv, @NonNull TextView dialogHint,
      @NonNull ImageView dialogOptionsIv, @NonNull LinearLayout dialogOptionsLl,
      @NonNull ImageView dialogPlusIv, @NonNull TextView dialogPlusTv,
      @NonNull TextView dialogRemindersTv, @NonNull RecyclerView dialogRv,
      @NonNull TextView dialogShowOptionsTv, @NonNull View dialogShowOptionsView,
      @NonNull View dialogSplitView, @NonNull View dialogSplitView2,
      @NonNull EditText dialogTaskNameEt, @NonNull TextView dialogTaskRepeatTv,
      @NonNull RecyclerView notificationRv, @NonNull SwitchCompat taskCreateRepeatSwitch,
      @NonNull EditText taskDeadLineEt, @NonNull TextView taskDeadLineHintTv,
      @NonNull View taskDeadLineSplitView, @NonNull LinearLayout taskDeadLineSwitchLl,
      @NonNull TextView taskDeadLineTv) {
    this.rootView = rootView;
    this.completeTaskSwitch = completeTaskSwitch;
    this.createTaskCl = createTaskCl;
    this.createTaskNSV = createTaskNSV;
    this.createTaskTopBtnTv = createTaskTopBtnTv;
    this.dialogAddNotificationLl = dialogAddNotificationLl;
    this.dialogCountEt = dialogCountEt;
    this.dialogCountTv = dialogCountTv;
    this.dialogCreateTaskButton = dialogCreateTaskButton;
    this.dialogDeleteTaskTv = dialogDeleteTaskTv;
    this.dialogHint = dialogHint;
    this.dialogOptionsIv = dialogOptionsIv;
    this.dialogOptionsLl = dialogOptionsLl;
    this.dialogPlusIv = dialogPlusIv;
    this.dialogPlusTv = dialogPlusTv;
    this.dialogRemindersTv = dialogRemindersTv;
    this.dialogRv = dialogRv;
    this.dialogShowOptionsTv = dialogShowOptionsTv;
    this.dialogShowOptionsView = dialogShowOptionsView;
    this.dialogSplitView = dialogSplitView;
    this.dialogSplitView2 = dialogSplitView2;
    this.dialogTaskNameEt = dialogTaskNameEt;
    this.dialogTaskRepeatTv = dialogTaskRepeatTv;
    this.notificationRv = notificationRv;
    this.taskCreateRepeatSwitch = taskCreateRepeatSwitch;
    this.taskDeadLineEt = taskDeadLineEt;
    this.taskDeadLineHintTv = taskDeadLineHintTv;
    this.taskDeadLineSplitView = taskDeadLineSplitView;
    this.taskDeadLineSwitchLl = taskDeadLineSwitchLl;
    this.taskDeadLineTv = taskDeadLineTv;
  }

  /**
   * Returns the narrower NestedScrollView type to satisfy ViewBinding, so callers can use
   * scroll-view methods on the result without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to resolve against and
   * the view is left unattached; the caller must add it to a container or dialog itself.
   */
  @NonNull
  public static BottomDialogCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate entry points share this three-argument form; the one-argument form is this call
   * with no parent and no attaching.
   */
  @NonNull
  public static BottomDialogCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is done separately below, so the returned view is always the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.bottom_dialog_create_task, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere too, as long as it is a NestedScrollView containing every
   * required child ID. Lookups run in a fixed order, so when several views are missing the
   * exception names the first in that order. For example, a layout lacking both createTaskCl and
   * dialogHint reports createTaskCl.
   */
  @NonNull
  public static BottomDialogCreateTaskBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // The labelled block acts as a forward jump: any failed lookup breaks out to the throw after
    // the block, and only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.completeTaskSwitch;
      SwitchCompat completeTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (completeTaskSwitch == null) {
        break missingId;
      }

      id = R.id.createTaskCl;
      ConstraintLayout createTaskCl = ViewBindings.findChildViewById(rootView, id);
      if (createTaskCl == null) {
        break missingId;
      }

      // The root itself plays this role instead of being searched for among its children. The cast
      // throws ClassCastException if bind is handed a view of another type, before the remaining
      // lookups run.
      NestedScrollView createTaskNSV = (NestedScrollView) rootView;

      id = R.id.createTaskTopBtnTv;
      TextView createTaskTopBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (createTaskTopBtnTv == null) {
        break missingId;
      }

      id = R.id.dialogAddNotificationLl;
      LinearLayout dialogAddNotificationLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddNotificationLl == null) {
        break missingId;
      }

      id = R.id.dialogCountEt;
      EditText dialogCountEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountEt == null) {
        break missingId;
      }

      id = R.id.dialogCountTv;
      TextView dialogCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountTv == null) {
        break missingId;
      }

      id = R.id.dialogCreateTaskButton;
      TextView dialogCreateTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateTaskButton == null) {
        break missingId;
      }

      id = R.id.dialogDeleteTaskTv;
      TextView dialogDeleteTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteTaskTv == null) {
        break missingId;
      }

      id = R.id.dialogHint;
      TextView dialogHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogHint == null) {
        break missingId;
      }

      id = R.id.dialogOptionsIv;
      ImageView dialogOptionsIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsIv == null) {
        break missingId;
      }

      id = R.id.dialogOptionsLl;
      LinearLayout dialogOptionsLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsLl == null) {
        break missingId;
      }

      id = R.id.dialogPlusIv;
      ImageView dialogPlusIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlusIv == null) {
        break missingId;
      }

      id = R.id.dialogPlusTv;
      TextView dialogPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlusTv == null) {
        break missingId;
      }

      id = R.id.dialogRemindersTv;
      TextView dialogRemindersTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemindersTv == null) {
        break missingId;
      }

      id = R.id.dialogRv;
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      id = R.id.dialogShowOptionsTv;
      TextView dialogShowOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowOptionsTv == null) {
        break missingId;
      }

      id = R.id.dialogShowOptionsView;
      View dialogShowOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowOptionsView == null) {
        break missingId;
      }

      id = R.id.dialogSplitView;
      View dialogSplitView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplitView == null) {
        break missingId;
      }

      id = R.id.dialogSplitView2;
      View dialogSplitView2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplitView2 == null) {
        break missingId;
      }

      id = R.id.dialogTaskNameEt;
      EditText dialogTaskNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskNameEt == null) {
        break missingId;
      }

      id = R.id.dialogTaskRepeatTv;
      TextView dialogTaskRepeatTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskRepeatTv == null) {
        break missingId;
      }

      id = R.id.notificationRv;
      RecyclerView notificationRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationRv == null) {
        break missingId;
      }

      id = R.id.taskCreateRepeatSwitch;
      SwitchCompat taskCreateRepeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateRepeatSwitch == null) {
        break missingId;
      }

      id = R.id.taskDeadLineEt;
      EditText taskDeadLineEt = ViewBindings.findChildViewById(rootView, id);
      if (taskDeadLineEt == null) {
        break missingId;
      }

      id = R.id.taskDeadLineHintTv;
      TextView taskDeadLineHintTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDeadLineHintTv == null) {
        break missingId;
      }

      id = R.id.taskDeadLineSplitView;
      View taskDeadLineSplitView = ViewBindings.findChildViewById(rootView, id);
      if (taskDeadLineSplitView == null) {
        break missingId;
      }

      id = R.id.taskDeadLineSwitchLl;
      LinearLayout taskDeadLineSwitchLl = ViewBindings.findChildViewById(rootView, id);
      if (taskDeadLineSwitchLl == null) {
        break missingId;
      }

      id = R.id.taskDeadLineTv;
      TextView taskDeadLineTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDeadLineTv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type (TextView, View, EditText), so swapping two would still compile
      // but would bind the wrong views.
      return new BottomDialogCreateTaskBinding((NestedScrollView) rootView, completeTaskSwitch,
          createTaskCl, createTaskNSV, createTaskTopBtnTv, dialogAddNotificationLl, dialogCountEt,
          dialogCountTv, dialogCreateTaskButton, dialogDeleteTaskTv, dialogHint, dialogOptionsIv,
          dialogOptionsLl, dialogPlusIv, dialogPlusTv, dialogRemindersTv, dialogRv,
          dialogShowOptionsTv, dialogShowOptionsView, dialogSplitView, dialogSplitView2,
          dialogTaskNameEt, dialogTaskRepeatTv, notificationRv, taskCreateRepeatSwitch,
          taskDeadLineEt, taskDeadLineHintTv, taskDeadLineSplitView, taskDeadLineSwitchLl,
          taskDeadLineTv);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // names the missing view rather than showing a bare integer. It throws
    // Resources.NotFoundException if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a half-bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
