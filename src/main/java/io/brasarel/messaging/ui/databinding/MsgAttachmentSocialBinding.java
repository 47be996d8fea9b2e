/*
 * Binds the social attachment layout: inflate builds the views from the layout resource and bind
 * finds the image, quote, and the quote author's avatar, handle and name by id, storing them with
 * the root in a final holder. Callers holding an inflated root can call bind directly. The first
 * child not found stops bind with an exception naming that id, so a returned binding has no null
 * field.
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

public final class MsgAttachmentSocialBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed ConstraintLayout because bind casts the root to it
   * after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView msgQuote;

  @NonNull
  public final ImageView msgQuoteAuthorAvatar;

  @NonNull
  public final TextView msgQuoteAuthorHandle;

  @NonNull
  public final TextView msgQuoteAuthorName;

  private MsgAttachmentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView msgImage, @NonNull TextView msgQuote,
      @NonNull ImageView msgQuoteAuthorAvatar, @NonNull TextView msgQuoteAuthorHandle,
      @NonNull TextView msgQuoteAuthorName) {
    this.rootView = rootView;
    this.msgImage = msgImage;
    this.msgQuote = msgQuote;
    this.msgQuoteAuthorAvatar = msgQuoteAuthorAvatar;
    this.msgQuoteAuthorHandle = msgQuoteAuthorHandle;
    this.msgQuoteAuthorName = msgQuoteAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the layout root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.msg_attachment_social, parent, false);
    // A true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAttachmentSocialBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order matters for the reported id: with msg_quote and msg_quote_author_name both absent, the
    // block breaks at msg_quote and its id is named.
    missingId: {
      id = R.id.msg_image;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.msg_quote;
      TextView msgQuote = ViewBindings.findChildViewById(rootView, id);
      if (msgQuote == null) {
        break missingId;
      }

      id = R.id.msg_quote_author_avatar;
      ImageView msgQuoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgQuoteAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.msg_quote_author_handle;
      TextView msgQuoteAuthorHandle = ViewBindings.findChildViewById(rootView, id);
      if (msgQuoteAuthorHandle == null) {
        break missingId;
      }

      id = R.id.msg_quote_author_name;
      TextView msgQuoteAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (msgQuoteAuthorName == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new MsgAttachmentSocialBinding((ConstraintLayout) rootView, msgImage, msgQuote,
          msgQuoteAuthorAvatar, msgQuoteAuthorHandle, msgQuoteAuthorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
