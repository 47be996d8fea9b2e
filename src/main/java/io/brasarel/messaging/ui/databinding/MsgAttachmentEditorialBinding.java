/*
 * Binds the editorial attachment layout: inflate creates the views and bind collects the root plus
 * three text children found by id. attachmentImage is not looked up; it is the root itself cast to
 * ConstraintLayout, so it and getRoot return the same object. A missing text child raises an
 * exception naming its id.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

public final class MsgAttachmentEditorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final TextView msgHeadlie;

  @NonNull
  public final TextView msgReadMore;

  @NonNull
  public final TextView msgText;

  private MsgAttachmentEditorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView msgHeadlie,
      @NonNull TextView msgReadMore, @NonNull TextView msgText) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.msgHeadlie = msgHeadlie;
    this.msgReadMore = msgReadMore;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAttachmentEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAttachmentEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so bind always receives the layout root; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_attachment_editorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAttachmentEditorialBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      // On a miss, id keeps the failed id for the message; with msg_read_more and msg_text both
      // absent, msg_read_more is the one named.
      id = R.id.msg_headlie;
      TextView msgHeadlie = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadlie == null) {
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

      return new MsgAttachmentEditorialBinding((ConstraintLayout) rootView, attachmentImage,
          msgHeadlie, msgReadMore, msgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
