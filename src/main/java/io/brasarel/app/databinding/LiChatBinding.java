/*
 * Binds the li_chat row layout, rooted in a VeilLayout, to its eight required child views. Both
 * inflate overloads route the new tree through bind. bind fetches each child by id in a fixed
 * order and stops at the first absent one, throwing an exception that names it. An instance is
 * built only when every lookup succeeds, so each public field is non-null. The binding keeps no
 * state beyond these final references.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.app.R;

public final class LiChatBinding implements ViewBinding {
  @NonNull
  private final VeilLayout rootView;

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

  @NonNull
  public final View view2;

  private LiChatBinding(@NonNull VeilLayout rootView, @NonNull CircleImageView chatAvatar,
      @NonNull ImageView chatMuted, @NonNull TextView chatName, @NonNull ImageView chatTypeIcon,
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
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the addView below
    // attaches the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.li_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The label block lets any failed lookup jump straight to the error path. id keeps the id of
    // the view that was not found.
    missingId: {
      id = R.id.chatAvatar;
      // The declared type here is enforced by a cast at assignment. A view under chatAvatar that
      // is not a CircleImageView throws ClassCastException rather than the missing-view exception.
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
      // Typed as plain View, so any widget class under view2 is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a VeilLayout, because of this cast.
      return new LiChatBinding((VeilLayout) rootView, chatAvatar, chatMuted, chatName, chatTypeIcon,
          chatUpdated, lastMessage, unreadCounter, view2);
    }
    // Lookups stop at the first gap. With the first six views present and unreadCounter absent, id
    // is R.id.unreadCounter, and view2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
