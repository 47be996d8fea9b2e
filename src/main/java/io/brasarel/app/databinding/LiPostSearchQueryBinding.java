/*
 * Binds the three views of the li_post_search_query layout: a history icon, an options icon and
 * the query text. Both inflate overloads inflate that layout and pass its root to bind. bind
 * checks the ids in order and throws NullPointerException naming the first one that is missing.
 * Otherwise it returns a holder whose fields are final.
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

public final class LiPostSearchQueryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconHistory;

    @NonNull
    public final ImageView options;

    @NonNull
    public final TextView query;

    private LiPostSearchQueryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconHistory, @NonNull ImageView options, @NonNull TextView query) {
        this.rootView = rootView;
        this.iconHistory = iconHistory;
        this.options = options;
        this.query = query;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiPostSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiPostSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent supplies only layout params, and addView
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.li_post_search_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiPostSearchQueryBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Order is icon_history, options, query; with options and query both absent, the
            // exception names options.
            id = R.id.icon_history;
            ImageView iconHistory = ViewBindings.findChildViewById(rootView, id);
            if (iconHistory == null) {
                break missingId;
            }

            id = R.id.options;
            ImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.query;
            TextView query = ViewBindings.findChildViewById(rootView, id);
            if (query == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LiPostSearchQueryBinding((ConstraintLayout) rootView, iconHistory, options,
                    query);
        }
        // Converts the id to its package:type/entry name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
