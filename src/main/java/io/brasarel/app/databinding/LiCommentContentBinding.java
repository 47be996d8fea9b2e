/*
 * Binds the li_comment_content layout, a ConstraintLayout holding a comment's attachment view,
 * avatar, text and action labels, to typed fields. inflate creates the tree and optionally
 * attaches it, then calls bind. bind fetches eight children by id in a fixed order and throws at
 * the first one it cannot find, naming its resource id. Only a full set of views yields an
 * instance, so every field is non-null afterwards.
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
import io.brasarel.app.v2.presentation.ui.comments.ui.CommentAttachmentView;

public final class LiCommentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentAttachmentView attachmentImage;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView posted;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView text;

  private LiCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentAttachmentView attachmentImage, @NonNull ImageView avatar,
      @NonNull TextView edit, @NonNull ImageView like, @NonNull TextView likes,
      @NonNull TextView posted, @NonNull TextView reply, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.avatar = avatar;
    this.edit = edit;
    this.like = like;
    this.likes = likes;
    this.posted = posted;
    this.reply = reply;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below handles it, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.li_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCommentContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The snake_case id attachment_image maps to the camelCase field attachmentImage.
      id = R.id.attachment_image;
      // The generic lookup casts at this assignment. A view under attachment_image that is not a
      // CommentAttachmentView throws ClassCastException instead of being reported missing.
      CommentAttachmentView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // like and likes are separate ids with different types, an ImageView and a TextView.
      // Swapping them in the layout fails the cast at assignment.
      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for this cast.
      return new LiCommentContentBinding((ConstraintLayout) rootView, attachmentImage, avatar, edit,
          like, likes, posted, reply, text);
    }
    // id is whichever lookup broke out. With the first seven views present and text absent, the
    // message names R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
