/*
 * Binds the eight views of the li_public_chat layout. These are the avatar, a muted icon, the chat
 * name, a type icon, the update time, the last message, an unread counter and view2. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up every id in a fixed order
 * and throws NullPointerException with the resource name of the first one that is missing. An
 * instance therefore always has all eight fields set, and they cannot be reassigned.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.app.R;

public final class LiPublicChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CircleImageView from the circleimageview library, so the layout must use that
     * class, or a subclass, for this id.
     */
    @NonNull
    public final CircleImageView chatAvatar;

    @NonNull
    public final ImageView chatMuted;

    @NonNull
    public final TextView chatName;

    @NonNull
    public final ImageView chatTypeIcon;

    @NonNull
    public final TextView chatUpdated;

    @NonNull
    public final TextView lastMessage;

    @NonNull
    public final TextView unreadCounter;

    /**
     * A plain View, so any view class with id view2 is accepted and callers get only View methods
     * on it.
     */
    @NonNull
    public final View view2;

    private LiPublicChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView chatAvatar, @NonNull ImageView chatMuted,
            @NonNull TextView chatName, @NonNull ImageView chatTypeIcon,
            @NonNull TextView chatUpdated, @NonNull TextView lastMessage,
            @NonNull TextView unreadCounter, @NonNull View view2) {
        this.rootView = rootView;
        this.chatAvatar = chatAvatar;
        this.chatMuted = chatMuted;
        this.chatName = chatName;
        this.chatTypeIcon = chatTypeIcon;
        this.chatUpdated = chatUpdated;
        this.lastMessage = lastMessage;
        this.unreadCounter = unreadCounter;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiPublicChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiPublicChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching while parent still supplies layout params;
        // attaching, when asked, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.li_public_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiPublicChatBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Checks run chatAvatar, chatMuted, chatName, chatTypeIcon, chatUpdated, lastMessage,
            // unreadCounter, view2; if chatName and view2 are both absent, the exception names
            // chatName.
            id = R.id.chatAvatar;
            // The declared type is checked at this assignment, so a view with this id that is not
            // a CircleImageView throws ClassCastException here.
            CircleImageView chatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatAvatar == null) {
                break missingId;
            }

            id = R.id.chatMuted;
            ImageView chatMuted = ViewBindings.findChildViewById(rootView, id);
            if (chatMuted == null) {
                break missingId;
            }

            id = R.id.chatName;
            TextView chatName = ViewBindings.findChildViewById(rootView, id);
            if (chatName == null) {
                break missingId;
            }

            id = R.id.chatTypeIcon;
            ImageView chatTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatTypeIcon == null) {
                break missingId;
            }

            id = R.id.chatUpdated;
            TextView chatUpdated = ViewBindings.findChildViewById(rootView, id);
            if (chatUpdated == null) {
                break missingId;
            }

            id = R.id.lastMessage;
            TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
            if (lastMessage == null) {
                break missingId;
            }

            id = R.id.unreadCounter;
            TextView unreadCounter = ViewBindings.findChildViewById(rootView, id);
            if (unreadCounter == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LiPublicChatBinding((ConstraintLayout) rootView, chatAvatar, chatMuted,
                    chatName, chatTypeIcon, chatUpdated, lastMessage, unreadCounter, view2);
        }
        // Resolves the absent id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
