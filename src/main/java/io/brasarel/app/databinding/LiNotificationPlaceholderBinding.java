/*
 * Binds the li_notification_placeholder layout, whose root is a VeilLayout from the androidveil
 * library rather than a ConstraintLayout. Its six children, logo, posted, three text lines and a
 * title line, are all held as plain View. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks each id in order and throws NullPointerException naming the first one
 * that is missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilLayout;

import io.brasarel.app.R;

public final class LiNotificationPlaceholderBinding implements ViewBinding {
    /**
     * Typed as VeilLayout, so getRoot hands callers that class directly without a cast.
     */
    @NonNull
    private final VeilLayout rootView;

    /**
     * Every child field is a plain View, so bind accepts any view class for these ids, and callers
     * get only View methods.
     */
    @NonNull
    public final View logo;

    @NonNull
    public final View posted;

    @NonNull
    public final View textLine1;

    @NonNull
    public final View textLine2;

    @NonNull
    public final View textLine3;

    @NonNull
    public final View titleLine;

    private LiNotificationPlaceholderBinding(@NonNull VeilLayout rootView, @NonNull View logo,
            @NonNull View posted, @NonNull View textLine1, @NonNull View textLine2,
            @NonNull View textLine3, @NonNull View titleLine) {
        this.rootView = rootView;
        this.logo = logo;
        this.posted = posted;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.textLine3 = textLine3;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public VeilLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent supplies only layout params, and addView
        // below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.li_notification_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiNotificationPlaceholderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Check order is logo, posted, text_line_1, text_line_2, text_line_3, title_line; if
            // text_line_2 and title_line are both absent, the exception names text_line_2.
            id = R.id.logo;
            View logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.posted;
            View posted = ViewBindings.findChildViewById(rootView, id);
            if (posted == null) {
                break missingId;
            }

            id = R.id.text_line_1;
            View textLine1 = ViewBindings.findChildViewById(rootView, id);
            if (textLine1 == null) {
                break missingId;
            }

            id = R.id.text_line_2;
            View textLine2 = ViewBindings.findChildViewById(rootView, id);
            if (textLine2 == null) {
                break missingId;
            }

            id = R.id.text_line_3;
            View textLine3 = ViewBindings.findChildViewById(rootView, id);
            if (textLine3 == null) {
                break missingId;
            }

            id = R.id.title_line;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            // The root must be a VeilLayout, or this cast throws ClassCastException.
            return new LiNotificationPlaceholderBinding((VeilLayout) rootView, logo, posted,
                    textLine1, textLine2, textLine3, titleLine);
        }
        // Resolves the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
