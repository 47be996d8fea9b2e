/*
 * Binds the news_card_comment_2 layout: a ConstraintLayout root with seven comment views. The
 * avatar and like icon are ImageViews; the edit, likes, posted, reply and text parts are
 * TextViews. The inflate overloads create the view and pass it to bind, which looks up each ID in
 * a fixed order. bind returns a fully populated instance or throws a NullPointerException naming
 * the first ID it could not find. NewsCardCommentBinding and NewsCardCommentOldBinding have the
 * same fields; only the layout resource differs, and NewsCardCommentBinding also uses a
 * LinearLayout root.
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

public final class NewsCardComment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentAvatar;

  /**
   * commentEdit is a TextView, not an EditText. commentLike is an ImageView, while commentLikes is
   * a TextView; the two like fields differ by one letter.
   */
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

  private NewsCardComment2Binding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if any, only shapes layout params. Attaching is a separate addView step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.news_card_comment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardComment2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentAvatar;
      // Lookups run in the order avatar, edit, like, likes, posted, reply, text. If commentLike is
      // missing, id is R.id.commentLike when the block breaks, and the later four are never looked
      // up.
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
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast needs a ConstraintLayout root.
      return new NewsCardComment2Binding((ConstraintLayout) rootView, commentAvatar, commentEdit,
          commentLike, commentLikes, commentPosted, commentReply, commentText);
    }
    // Builds the message from the ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
