/*
 * Wraps the pager_first_start layout so callers get typed references to its views. inflate builds
 * the view tree and passes it to bind. bind looks up three children by id and uses the root
 * ConstraintLayout itself for pagerFirstCl. If any lookup fails it throws with the resource name
 * of the first missing id.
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

public final class PagerFirstStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView beginBtn;

    @NonNull
    public final ImageView bottomIv;

    @NonNull
    public final TextView descriptionsTv;

    @NonNull
    public final ConstraintLayout pagerFirstCl;

    @NonNull
    public final TextView titleTv;

    private PagerFirstStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beginBtn,
            @NonNull ImageView bottomIv, @NonNull TextView descriptionsTv,
            @NonNull ConstraintLayout pagerFirstCl, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.beginBtn = beginBtn;
        this.bottomIv = bottomIv;
        this.descriptionsTv = descriptionsTv;
        this.pagerFirstCl = pagerFirstCl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerFirstStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards, so bind receives
        // the layout's own root; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.pager_first_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerFirstStartBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found.
        missingId: {
            id = R.id.beginBtn;
            TextView beginBtn = ViewBindings.findChildViewById(rootView, id);
            if (beginBtn == null) {
                break missingId;
            }

            id = R.id.bottomIv;
            ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
            if (bottomIv == null) {
                break missingId;
            }

            id = R.id.descriptionsTv;
            TextView descriptionsTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionsTv == null) {
                break missingId;
            }

            // Uses the root itself rather than a child lookup; a root that is not a
            // ConstraintLayout throws ClassCastException.
            ConstraintLayout pagerFirstCl = (ConstraintLayout) rootView;

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new PagerFirstStartBinding((ConstraintLayout) rootView, beginBtn, bottomIv,
                    descriptionsTv, pagerFirstCl, titleTv);
        }
        // getResourceName yields the full package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
