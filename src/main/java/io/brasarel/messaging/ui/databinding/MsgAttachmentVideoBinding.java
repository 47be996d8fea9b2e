/*
 * Binds the video attachment layout: inflate builds the view tree and bind collects a play image,
 * caption, headline, image, read-more and text children by id with the root. attachmentImage is
 * the root itself cast to ConstraintLayout, not a child. The first child not found ends bind with
 * an exception naming its id, so a returned binding has every field set.
 */
package io.brasarel.messaging.ui.databinding;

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

import io.brasarel.messaging.ui.R;

public final class MsgAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Play;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final TextView msgCaption;

  @NonNull
  public final TextView msgHeadlie;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView msgReadMore;

  @NonNull
  public final TextView msgText;

  private MsgAttachmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Play,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView msgCaption,
      @NonNull TextView msgHeadlie, @NonNull ImageView msgImage, @NonNull TextView msgReadMore,
      @NonNull TextView msgText) {
    this.rootView = rootView;
    this.Play = Play;
    this.attachmentImage = attachmentImage;
    this.msgCaption = msgCaption;
    this.msgHeadlie = msgHeadlie;
    this.msgImage = msgImage;
    this.msgReadMore = msgReadMore;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a true attachToParent then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.msg_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAttachmentVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // _play is checked before the root cast below, so a root of the wrong type with no _play
      // child reports the missing id instead of a ClassCastException.
      id = R.id._play;
      ImageView Play = ViewBindings.findChildViewById(rootView, id);
      if (Play == null) {
        break missingId;
      }

      // From here a root that is not a ConstraintLayout throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      // Each miss leaves id at the failed lookup; with msg_image and msg_text both absent,
      // msg_image is the one named since it comes first.
      id = R.id.msg_caption;
      TextView msgCaption = ViewBindings.findChildViewById(rootView, id);
      if (msgCaption == null) {
        break missingId;
      }

      id = R.id.msg_headlie;
      TextView msgHeadlie = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadlie == null) {
        break missingId;
      }

      id = R.id.msg_image;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.msg_read_more;
      TextView msgReadMore = ViewBindings.findChildViewById(rootView, id);
      if (msgReadMore == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      return new MsgAttachmentVideoBinding((ConstraintLayout) rootView, Play, attachmentImage,
          msgCaption, msgHeadlie, msgImage, msgReadMore, msgText);
    }
    // Resolves the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
