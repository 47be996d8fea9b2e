/*
 * Binds the comment input layout, a LinearLayout root, to twelve required children: the emoji,
 * media and mention buttons, the attachment group and its image, play and remove views, the
 * comment EditText, the nested inputLayout, the post button, and a progress indicator with its
 * label. Both inflate overloads end in bind, which looks up every child by id in a fixed order.
 * bind throws a NullPointerException naming the first id that is absent, so a returned binding has
 * all twelve fields set. The fields are final, so one binding stays tied to one view tree.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.brasarel.app.R;

public final class ViewCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addEmoji;

  @NonNull
  public final ImageView addMedia;

  @NonNull
  public final ImageView addMention;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references. It is still looked up and required like any other child.
   */
  @NonNull
  public final Group attachment;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ImageView attachmentPlay;

  @NonNull
  public final ImageView attachmentRemove;

  @NonNull
  public final EditText comment;

  /**
   * A nested ConstraintLayout found by id, separate from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView post;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView progressLabel;

  private ViewCommentInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView addEmoji,
      @NonNull ImageView addMedia, @NonNull ImageView addMention, @NonNull Group attachment,
      @NonNull ImageView attachmentImage, @NonNull ImageView attachmentPlay,
      @NonNull ImageView attachmentRemove, @NonNull EditText comment,
      @NonNull ConstraintLayout inputLayout, @NonNull ImageView post,
      @NonNull CircularProgressIndicator progress, @NonNull TextView progressLabel) {
    this.rootView = rootView;
    this.addEmoji = addEmoji;
    this.addMedia = addMedia;
    this.addMention = addMention;
    this.attachment = attachment;
    this.attachmentImage = attachmentImage;
    this.attachmentPlay = attachmentPlay;
    this.attachmentRemove = attachmentRemove;
    this.comment = comment;
    this.inputLayout = inputLayout;
    this.post = post;
    this.progress = progress;
    this.progressLabel = progressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so that inflation can produce matching layout params, with attachToRoot
   * false. The root is added to parent afterwards only when attachToParent is true, and that case
   * needs a non-null parent.
   */
  @NonNull
  public static ViewCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentInputBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the view that returned null.
    // Because the twelve lookups run in the written order, a layout missing both post and progress
    // reports post.
    int id;
    missingId: {
      id = R.id.add_emoji;
      ImageView addEmoji = ViewBindings.findChildViewById(rootView, id);
      if (addEmoji == null) {
        break missingId;
      }

      id = R.id.add_media;
      ImageView addMedia = ViewBindings.findChildViewById(rootView, id);
      if (addMedia == null) {
        break missingId;
      }

      id = R.id.add_mention;
      ImageView addMention = ViewBindings.findChildViewById(rootView, id);
      if (addMention == null) {
        break missingId;
      }

      id = R.id.attachment;
      Group attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_play;
      ImageView attachmentPlay = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPlay == null) {
        break missingId;
      }

      id = R.id.attachment_remove;
      ImageView attachmentRemove = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRemove == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // This id is written in camel case while the others use underscores. The lookup depends on
      // R.id.inputLayout spelled exactly this way, so a rename must keep the two in step.
      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.post;
      ImageView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is a Material CircularProgressIndicator; the lookup only needs the view with this
      // id to be of that class.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      // The constructor is reached only after all twelve lookups succeed. The root must be a
      // LinearLayout, otherwise this cast throws a ClassCastException.
      return new ViewCommentInputBinding((LinearLayout) rootView, addEmoji, addMedia, addMention,
          attachment, attachmentImage, attachmentPlay, attachmentRemove, comment, inputLayout, post,
          progress, progressLabel);
    }
    // getResourceName gives the "package:type/entry" form of the missing id, for example text
    // ending in "id/progress_label", and a NullPointerException is thrown instead of returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
