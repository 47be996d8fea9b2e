/*
 * Binds the five views of the li_notification_text layout: logo, message, an open icon, posted
 * time and title. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each id in a fixed order, throws NullPointerException naming the first one that is missing,
 * and otherwise fills the final fields through the private constructor.
 */
package io.brasarel.app.databinding;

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

import io.brasarel.app.R;

public final class LiNotificationTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView openIcon;

    @NonNull
    public final TextView posted;

    @NonNull
    public final TextView title;

    private LiNotificationTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
            @NonNull TextView message, @NonNull ImageView openIcon, @NonNull TextView posted,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.logo = logo;
        this.message = message;
        this.openIcon = openIcon;
        this.posted = posted;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiNotificationTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiNotificationTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; attaching happens only through addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.li_notification_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiNotificationTextBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Ids are checked logo, message, openIcon, posted, title; the first absent one in that
            // order is the one reported.
            id = R.id.logo;
            // The declared type is enforced at this assignment, so a view with this id of another
            // class throws ClassCastException rather than counting as missing.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.openIcon;
            ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
            if (openIcon == null) {
                break missingId;
            }

            id = R.id.posted;
            TextView posted = ViewBindings.findChildViewById(rootView, id);
            if (posted == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LiNotificationTextBinding((ConstraintLayout) rootView, logo, message,
                    openIcon, posted, title);
        }
        // Puts the absent id's package:type/entry name into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
