/*
 * Binds the views of the today page and shows or hides two of them from one nullable Boolean. The
 * constructor collects 34 view slots from the root through the id table below, hands them to the
 * superclass and keeps slot 0 as the root scroll view. setCalendarVisibility, or setVariable with
 * the matching id, stores the value, marks a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the same lock and sets fragmentTodayCalendarLl and
 * viewCalendarForClick to VISIBLE or GONE. mDirtyFlags is the state shared between the setters and
 * the binding pass, and every access to it goes through synchronized (this).
 */
package ru.welbeno.diary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

public class PageTodayBindingImpl extends PageTodayBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, 3 through 33; slots 0 to 2 are
        // not listed here, and the constructor reads slot 0 as the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayFragmentInScrollViewCl, 3);
        sViewsWithIds.put(R.id.showCalendarView, 4);
        sViewsWithIds.put(R.id.dayOfWeekTv, 5);
        sViewsWithIds.put(R.id.fragmentTodayHeadTv, 6);
        sViewsWithIds.put(R.id.imageChevron, 7);
        sViewsWithIds.put(R.id.fragmentTodayProgressTv, 8);
        sViewsWithIds.put(R.id.fragmentTodayProgressLl, 9);
        sViewsWithIds.put(R.id.fragmentTodayLinearProgress, 10);
        sViewsWithIds.put(R.id.fragmentTodayProgressPercentTv, 11);
        sViewsWithIds.put(R.id.fragmentTodayComplete, 12);
        sViewsWithIds.put(R.id.fragmentTodayPlanTv, 13);
        sViewsWithIds.put(R.id.frgntTodayLl, 14);
        sViewsWithIds.put(R.id.fragmentTodayTaskRv, 15);
        sViewsWithIds.put(R.id.noTaskNoticeTv, 16);
        sViewsWithIds.put(R.id.allCompleteIv, 17);
        sViewsWithIds.put(R.id.allCompleteTV, 18);
        sViewsWithIds.put(R.id.addTaskLl, 19);
        sViewsWithIds.put(R.id.fragmentTodayAddTaskIv, 20);
        sViewsWithIds.put(R.id.fragmentTodayAddTaskTv, 21);
        sViewsWithIds.put(R.id.fragmentTodaySplitView, 22);
        sViewsWithIds.put(R.id.completeTaskShowRv, 23);
        sViewsWithIds.put(R.id.fragmentTodayCompleteTv, 24);
        sViewsWithIds.put(R.id.fragmentTodayCompleteCountTv, 25);
        sViewsWithIds.put(R.id.fragmentTodayTaskTv, 26);
        sViewsWithIds.put(R.id.chevronCompleteListIv, 27);
        sViewsWithIds.put(R.id.recyclerViewCompleteTask, 28);
        sViewsWithIds.put(R.id.todayFragmentKonfettiView, 29);
        sViewsWithIds.put(R.id.view2, 30);
        sViewsWithIds.put(R.id.fragmentTodayNotesTv, 31);
        sViewsWithIds.put(R.id.fragmentTodayNotesRv, 32);
        sViewsWithIds.put(R.id.calendarView, 33);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first pass; bit 0x1
     * is set by setCalendarVisibility and 0x2 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PageTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length, one more than the highest slot (33) in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private PageTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (com.kizitonwose.calendarview.CalendarView) bindings[33]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (ru.welbeno.diary.utils.customview.LinearProgress) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (nl.dionsegijn.konfetti.KonfettiView) bindings[29]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[2]
        );
        this.fragmentTodayCalendarLl.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.viewCalendarForClick.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules a first pass even if setCalendarVisibility is never called; the null value
        // then unboxes to false and both views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial all-ones value; 0x2 still falls
            // inside the 0x3 mask that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a binding pass still has something to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.calendarVisibility is the same property id that setCalendarVisibility passes to notifyPropertyChanged. A
        // non-Boolean value for it throws ClassCastException.
        if (BR.calendarVisibility == variableId) {
            setCalendarVisibility((Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarVisibility(@Nullable Boolean CalendarVisibility) {
        // Only the flag update below is locked; the field itself is written outside it.
        this.mCalendarVisibility = CalendarVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.calendarVisibility);
        // The new value reaches the views only on the later executeBindings pass, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits in one locked step, so a setter call during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean calendarVisibility = mCalendarVisibility;
        int calendarVisibilityInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // a null visibility unboxes to false, hiding the calendar
            boolean calendarVisibilityUnboxed = ViewDataBinding.safeUnbox(calendarVisibility);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= calendarVisibilityUnboxed ? 0x8L : 0x4L;
            }
            // For example, true gives VISIBLE; false or null gives GONE, so the hidden views take
            // no layout space.
            calendarVisibilityInt = calendarVisibilityUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views always receive the same visibility value.
            this.fragmentTodayCalendarLl.setVisibility(calendarVisibilityInt);
            this.viewCalendarForClick.setVisibility(calendarVisibilityInt);
        }
    }
}
