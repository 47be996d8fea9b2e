/*
 * Binds the five views of the li_notification_comment layout: avatar, message, posted time, a
 * quote line and title. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each id under that root, stops at the first one that is missing, and throws
 * NullPointerException with its resource name. Otherwise it builds the immutable holder.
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

public final class LiNotificationCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView posted;

    /**
     * Typed as plain View, so a view of any class carrying quote_line is accepted, and callers get
     * only View methods on it.
     */
    @NonNull
    public final View quoteLine;

    @NonNull
    public final TextView title;

    private LiNotificationCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView message, @NonNull TextView posted,
            @NonNull View quoteLine, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.message = message;
        this.posted = posted;
        this.quoteLine = quoteLine;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiNotificationCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiNotificationCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent is used only for layout params, and
        // attaching is done by addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.li_notification_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiNotificationCommentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Ids are checked avatar, message, posted, quote_line, title; with both posted and
            // title absent, the exception names posted.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.posted;
            TextView posted = ViewBindings.findChildViewById(rootView, id);
            if (posted == null) {
                break missingId;
            }

            id = R.id.quote_line;
            View quoteLine = ViewBindings.findChildViewById(rootView, id);
            if (quoteLine == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LiNotificationCommentBinding((ConstraintLayout) rootView, avatar, message,
                    posted, quoteLine, title);
        }
        // Gives the absent id as a package:type/entry name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
