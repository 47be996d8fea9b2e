/*
 * Holds direct references to the views of the li_message_out_text layout so that callers need no
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind. bind
 * checks seven required ids in a fixed order and builds the object only when every one is present.
 * Otherwise it throws NullPointerException naming the first id that is absent. The reactions child
 * is wrapped in its own IncludeMessageSmilesBinding rather than kept as a raw view, and the
 * private constructor leaves bind as the only way to get an instance.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiMessageOutTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout message;

    @NonNull
    public final TextView published;

    /**
     * A nested binding for the included reactions layout, so the views inside it are reached
     * through this object rather than directly.
     */
    @NonNull
    public final IncludeMessageSmilesBinding reactions;

    @NonNull
    public final ImageView status;

    @NonNull
    public final TextView text;

    private LiMessageOutTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull Guideline guideline,
            @NonNull ConstraintLayout message, @NonNull TextView published,
            @NonNull IncludeMessageSmilesBinding reactions, @NonNull ImageView status,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.guideline = guideline;
        this.message = message;
        this.published = published;
        this.reactions = reactions;
        this.status = status;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiMessageOutTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiMessageOutTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without the inflater attaching the view;
        // attaching, when asked, is done by addView below. A true attachToParent with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.li_message_out_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiMessageOutTextBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            id = R.id.container;
            // The declared type is checked at this assignment, so a view with this id but of
            // another class throws ClassCastException here instead of counting as missing.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.message;
            ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.published;
            TextView published = ViewBindings.findChildViewById(rootView, id);
            if (published == null) {
                break missingId;
            }

            id = R.id.reactions;
            View reactions = ViewBindings.findChildViewById(rootView, id);
            if (reactions == null) {
                break missingId;
            }
            // Built before status and text are looked up, so any exception from the nested bind
            // comes ahead of the checks on those two ids.
            IncludeMessageSmilesBinding binding_reactions = IncludeMessageSmilesBinding.bind(reactions);

            id = R.id.status;
            ImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LiMessageOutTextBinding((ConstraintLayout) rootView, container, guideline,
                    message, published, binding_reactions, status, text);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
