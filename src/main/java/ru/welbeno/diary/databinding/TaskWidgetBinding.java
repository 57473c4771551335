/*
 * Wraps the task_widget layout so callers get typed references to its views. inflate builds the
 * tree and passes it to bind. bind looks up four children of the root RelativeLayout in a fixed
 * order and builds the binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welbeno.diary.R;

public final class TaskWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView splitWidgetIv;

    @NonNull
    public final ImageView widgetCreateTaskIv;

    @NonNull
    public final TextView widgetHeadText;

    @NonNull
    public final ListView widgetListView;

    private TaskWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splitWidgetIv,
            @NonNull ImageView widgetCreateTaskIv, @NonNull TextView widgetHeadText,
            @NonNull ListView widgetListView) {
        this.rootView = rootView;
        this.splitWidgetIv = splitWidgetIv;
        this.widgetCreateTaskIv = widgetCreateTaskIv;
        this.widgetHeadText = widgetHeadText;
        this.widgetListView = widgetListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false and added manually afterwards; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.task_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskWidgetBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id still set to the missing view's id, so the
        // message names that one view.
        missingId: {
            id = R.id.splitWidgetIv;
            ImageView splitWidgetIv = ViewBindings.findChildViewById(rootView, id);
            if (splitWidgetIv == null) {
                break missingId;
            }

            id = R.id.widgetCreateTaskIv;
            ImageView widgetCreateTaskIv = ViewBindings.findChildViewById(rootView, id);
            if (widgetCreateTaskIv == null) {
                break missingId;
            }

            id = R.id.widgetHeadText;
            TextView widgetHeadText = ViewBindings.findChildViewById(rootView, id);
            if (widgetHeadText == null) {
                break missingId;
            }

            id = R.id.widgetListView;
            ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
            if (widgetListView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all four
            // lookups succeed.
            return new TaskWidgetBinding((RelativeLayout) rootView, splitWidgetIv, widgetCreateTaskIv,
                    widgetHeadText, widgetListView);
        }
        // Reached only through a break; getResourceName turns the id into its package:type/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
