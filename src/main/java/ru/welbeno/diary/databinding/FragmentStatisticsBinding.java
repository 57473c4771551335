/*
 * Looks up and holds the views of the statistics layout, whose root is a ScrollView, so callers
 * reach each view through a field instead of repeated id searches. inflate builds the view tree
 * from R.layout.fragment_statistics and hands it to bind. bind finds each required child by id in
 * a fixed order and creates the holder only if all twenty-four are present. The first missing id
 * stops the search and is reported in a NullPointerException that names the resource. Every field
 * is final and set once in the private constructor.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import ru.welbeno.diary.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as a ScrollView because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout calendarLL;

  @NonNull
  public final ProgressBar calendarPb;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView daysRv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final TextView fragmentStatisticsHeadTv;

  @NonNull
  public final ConstraintLayout headCl;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final TextView noStatisticsMonthTv;

  @NonNull
  public final ImageView notesStatisticsEmptyIv;

  @NonNull
  public final TextView notesStatisticsEmptyTv;

  @NonNull
  public final TextView notesTitleTv;

  @NonNull
  public final TextView oftenComplete;

  @NonNull
  public final TextView onAveragePerDay;

  @NonNull
  public final TextView perfectDay;

  @NonNull
  public final TextView regularTaskStatistics;

  @NonNull
  public final RecyclerView statisticsRv;

  /**
   * Typed as ConstraintLayout, so the view found under this id must be of that class.
   */
  @NonNull
  public final ConstraintLayout statisticsScrollView;

  /**
   * Typed as a plain View, so any widget class that carries this id is accepted.
   */
  @NonNull
  public final View switchView;

  @NonNull
  public final TextView tasksTitleTv;

  @NonNull
  public final TextView totalDone;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentStatisticsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout calendarLL,
      @NonNull ProgressBar calendarPb, @NonNull CalendarView calendarView,
      @NonNull RecyclerView daysRv, @NonNull ImageView filterIv,
      @NonNull TextView fragmentStatisticsHeadTv, @NonNull ConstraintLayout headCl,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull TextView noStatisticsMonthTv,
      @NonNull ImageView notesStatisticsEmptyIv, @NonNull TextView notesStatisticsEmptyTv,
      @NonNull TextView notesTitleTv, @NonNull TextView oftenComplete,
      @NonNull TextView onAveragePerDay, @NonNull TextView perfectDay,
      @NonNull TextView regularTaskStatistics, @NonNull RecyclerView statisticsRv,
      @NonNull ConstraintLayout statisticsScrollView, @NonNull View switchView,
      @NonNull TextView tasksTitleTv, @NonNull TextView totalDone) {
    this.rootView = rootView;
    this.calendarLL = calendarLL;
    this.calendarPb = calendarPb;
    this.calendarView = calendarView;
    this.daysRv = daysRv;
    this.filterIv = filterIv;
    this.fragmentStatisticsHeadTv = fragmentStatisticsHeadTv;
    this.headCl = headCl;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.noStatisticsMonthTv = noStatisticsMonthTv;
    this.notesStatisticsEmptyIv = notesStatisticsEmptyIv;
    this.notesStatisticsEmptyTv = notesStatisticsEmptyTv;
    this.notesTitleTv = notesTitleTv;
    this.oftenComplete = oftenComplete;
    this.onAveragePerDay = onAveragePerDay;
    this.perfectDay = perfectDay;
    this.regularTaskStatistics = regularTaskStatistics;
    this.statisticsRv = statisticsRv;
    this.statisticsScrollView = statisticsScrollView;
    this.switchView = switchView;
    this.tasksTitleTv = tasksTitleTv;
    this.totalDone = totalDone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // itself rather than parent. parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree already inflated from fragment_statistics. rootView must be a ScrollView,
   * as the final cast requires.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names exactly the view that was not found.
      // For example, if daysRv is absent, calendarLL, calendarPb and calendarView pass, id becomes
      // R.id.daysRv and the search stops there.
      id = R.id.calendarLL;
      // findChildViewById searches the children of rootView for the id and returns null when
      // nothing matches.
      LinearLayout calendarLL = ViewBindings.findChildViewById(rootView, id);
      if (calendarLL == null) {
        break missingId;
      }

      id = R.id.calendarPb;
      // Lookups are typed, so a view found under this id but of another class fails with a
      // ClassCastException at this assignment instead of giving null.
      ProgressBar calendarPb = ViewBindings.findChildViewById(rootView, id);
      if (calendarPb == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.daysRv;
      RecyclerView daysRv = ViewBindings.findChildViewById(rootView, id);
      if (daysRv == null) {
        break missingId;
      }

      id = R.id.filterIv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.fragmentStatisticsHeadTv;
      TextView fragmentStatisticsHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsHeadTv == null) {
        break missingId;
      }

      id = R.id.headCl;
      ConstraintLayout headCl = ViewBindings.findChildViewById(rootView, id);
      if (headCl == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.noStatisticsMonthTv;
      TextView noStatisticsMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (noStatisticsMonthTv == null) {
        break missingId;
      }

      id = R.id.notesStatisticsEmptyIv;
      ImageView notesStatisticsEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (notesStatisticsEmptyIv == null) {
        break missingId;
      }

      id = R.id.notesStatisticsEmptyTv;
      TextView notesStatisticsEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (notesStatisticsEmptyTv == null) {
        break missingId;
      }

      id = R.id.notesTitleTv;
      TextView notesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (notesTitleTv == null) {
        break missingId;
      }

      id = R.id.oftenComplete;
      TextView oftenComplete = ViewBindings.findChildViewById(rootView, id);
      if (oftenComplete == null) {
        break missingId;
      }

      id = R.id.onAveragePerDay;
      TextView onAveragePerDay = ViewBindings.findChildViewById(rootView, id);
      if (onAveragePerDay == null) {
        break missingId;
      }

      id = R.id.perfectDay;
      TextView perfectDay = ViewBindings.findChildViewById(rootView, id);
      if (perfectDay == null) {
        break missingId;
      }

      id = R.id.regularTaskStatistics;
      TextView regularTaskStatistics = ViewBindings.findChildViewById(rootView, id);
      if (regularTaskStatistics == null) {
        break missingId;
      }

      id = R.id.statisticsRv;
      RecyclerView statisticsRv = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRv == null) {
        break missingId;
      }

      id = R.id.statisticsScrollView;
      ConstraintLayout statisticsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsScrollView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // Checked like the others even though any View type is accepted; only its absence breaks
      // out.
      View switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tasksTitleTv;
      TextView tasksTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tasksTitleTv == null) {
        break missingId;
      }

      id = R.id.totalDone;
      TextView totalDone = ViewBindings.findChildViewById(rootView, id);
      if (totalDone == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast throws a ClassCastException if the root
      // is not a ScrollView.
      return new FragmentStatisticsBinding((ScrollView) rootView, calendarLL, calendarPb,
          calendarView, daysRv, filterIv, fragmentStatisticsHeadTv, headCl, linear1, linear2,
          linear3, linear4, noStatisticsMonthTv, notesStatisticsEmptyIv, notesStatisticsEmptyTv,
          notesTitleTv, oftenComplete, onAveragePerDay, perfectDay, regularTaskStatistics,
          statisticsRv, statisticsScrollView, switchView, tasksTitleTv, totalDone);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/daysRv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
