/*
 * Binds the image attachment layout: inflate creates the view tree from its layout resource and
 * bind gathers caption, headline, image, read-more and text children by id alongside the root.
 * attachmentImage is the root itself cast to ConstraintLayout, so it equals getRoot. The first
 * child not found ends bind with an exception naming its resource id, so returned bindings never
 * hold a null field.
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

public final class MsgAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a separate child.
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

  private MsgAttachmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView msgCaption,
      @NonNull TextView msgHeadlie, @NonNull ImageView msgImage, @NonNull TextView msgReadMore,
      @NonNull TextView msgText) {
    this.rootView = rootView;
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
  public static MsgAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds layout params during inflation; adding to it happens below on request and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.msg_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAttachmentImageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast runs before the lookups, so a root of another type fails with ClassCastException
      // rather than a missing-view message.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      // Lookups follow field order and stop at the first miss; if msg_image and msg_text are both
      // absent, the message names msg_image, since msg_caption and msg_headlie pass first and the
      // block breaks there.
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

      return new MsgAttachmentImageBinding((ConstraintLayout) rootView, attachmentImage, msgCaption,
          msgHeadlie, msgImage, msgReadMore, msgText);
    }
    // Turns the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
