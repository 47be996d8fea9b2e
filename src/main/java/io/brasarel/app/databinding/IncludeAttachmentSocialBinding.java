/*
 * Binds the social quote attachment layout, R.layout.include_attachment_social, to typed fields
 * for the quote's author avatar, handle, name, image and text. The ConstraintLayout root doubles
 * as attachmentImage. Both inflate overloads end in bind, which looks up the five quote children
 * in field order. At the first missing one it throws a NullPointerException carrying that id's
 * resource name, and no binding is built.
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

public final class IncludeAttachmentSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final ImageView quoteAuthorAvatar;

  @NonNull
  public final TextView quoteAuthorHandle;

  @NonNull
  public final TextView quoteAuthorName;

  @NonNull
  public final ImageView quoteImage;

  @NonNull
  public final TextView quoteText;

  private IncludeAttachmentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull ImageView quoteAuthorAvatar,
      @NonNull TextView quoteAuthorHandle, @NonNull TextView quoteAuthorName,
      @NonNull ImageView quoteImage, @NonNull TextView quoteText) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.quoteAuthorAvatar = quoteAuthorAvatar;
    this.quoteAuthorHandle = quoteAuthorHandle;
    this.quoteAuthorName = quoteAuthorName;
    this.quoteImage = quoteImage;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the social layout's root rather than parent; attaching
    // happens below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_attachment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentSocialBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so the code after it can name the
    // missing view.
    missingId: {
      // The cast precedes all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      id = R.id.quoteAuthorAvatar;
      ImageView quoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.quoteAuthorHandle;
      TextView quoteAuthorHandle = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorHandle == null) {
        break missingId;
      }

      id = R.id.quoteAuthorName;
      TextView quoteAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorName == null) {
        break missingId;
      }

      id = R.id.quoteImage;
      ImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      return new IncludeAttachmentSocialBinding((ConstraintLayout) rootView, attachmentImage,
          quoteAuthorAvatar, quoteAuthorHandle, quoteAuthorName, quoteImage, quoteText);
    }
    // If, say, quoteAuthorHandle is missing after the avatar lookup has passed, id is
    // R.id.quoteAuthorHandle and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
