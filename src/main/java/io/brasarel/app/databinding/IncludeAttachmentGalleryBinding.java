/*
 * Binds the gallery attachment layout, R.layout.include_attachment_gallery, whose ConstraintLayout
 * root is exposed both as rootView and as attachmentImage. bind requires five children,
 * attachment_read_more, caption, headline, preview and text, checks them in that order and throws
 * a NullPointerException naming the first one missing. Both inflate overloads inflate detached and
 * then call bind, so every binding passes through the same checks.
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

public final class IncludeAttachmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView once and stores it here too.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  /**
   * Looked up under the snake_case id attachment_read_more, not the field's own spelling.
   */
  @NonNull
  public final TextView attachmentReadMore;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView text;

  private IncludeAttachmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView attachmentReadMore,
      @NonNull TextView caption, @NonNull TextView headline, @NonNull ImageView preview,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentReadMore = attachmentReadMore;
    this.caption = caption;
    this.headline = headline;
    this.preview = preview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the gallery root; with a non-null parent it still
    // gets that parent's layout params.
    View root = inflater.inflate(R.layout.include_attachment_gallery, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast ahead of the lookups; a root of another type throws ClassCastException before any
      // child is checked.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      id = R.id.attachment_read_more;
      TextView attachmentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReadMore == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IncludeAttachmentGalleryBinding((ConstraintLayout) rootView, attachmentImage,
          attachmentReadMore, caption, headline, preview, text);
    }
    // For example, if caption is absent, id is R.id.caption here and the message includes its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
