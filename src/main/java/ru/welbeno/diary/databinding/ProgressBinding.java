/*
 * Wraps the progress layout, whose only bound view is its root LinearLayout. inflate builds the
 * tree and calls bind. bind checks the root for null and exposes it both as getRoot() and as
 * animateProgressLL.
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.welbeno.diary.R;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout animateProgressLL;

    private ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout animateProgressLL) {
        this.rootView = rootView;
        this.animateProgressLL = animateProgressLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand when asked; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Needed because nothing else here dereferences rootView, and casting null would succeed
        // silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root, not a child found by id.
        LinearLayout animateProgressLL = (LinearLayout) rootView;

        return new ProgressBinding((LinearLayout) rootView, animateProgressLL);
    }
}
