/*
 * Binds the news_card_comment layout: a LinearLayout root with the same seven comment views as the
 * other comment card bindings. inflate passes the new root to bind, which resolves each ID in a
 * fixed order. bind either returns the filled instance or throws a NullPointerException naming the
 * first missing ID. NewsCardComments2Binding calls this bind on three slot views, so each of its
 * slots must contain all seven views.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class NewsCardCommentBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final TextView commentEdit;

  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final TextView commentLikes;

  @NonNull
  public final TextView commentPosted;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentText;

  private NewsCardCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentAvatar, @NonNull TextView commentEdit,
      @NonNull ImageView commentLike, @NonNull TextView commentLikes,
      @NonNull TextView commentPosted, @NonNull TextView commentReply,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentEdit = commentEdit;
    this.commentLike = commentLike;
    this.commentLikes = commentLikes;
    this.commentPosted = commentPosted;
    this.commentReply = commentReply;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root, which is what bind expects;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.news_card_comment, parent, false);
    // Attaching afterwards requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentAvatar;
      // Searches the views under rootView, not rootView itself. A null result breaks out with id
      // set to R.id.commentAvatar.
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      TextView commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.commentLike;
      ImageView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.commentLikes;
      TextView commentLikes = ViewBindings.findChildViewById(rootView, id);
      if (commentLikes == null) {
        break missingId;
      }

      id = R.id.commentPosted;
      TextView commentPosted = ViewBindings.findChildViewById(rootView, id);
      if (commentPosted == null) {
        break missingId;
      }

      id = R.id.commentReply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.commentText;
      // This is the last lookup. If only commentText is missing, the six earlier lookups succeed
      // and the message names commentText.
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      return new NewsCardCommentBinding((LinearLayout) rootView, commentAvatar, commentEdit,
          commentLike, commentLikes, commentPosted, commentReply, commentText);
    }
    // id holds whichever lookup failed first, since every earlier lookup had to succeed to reach
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
