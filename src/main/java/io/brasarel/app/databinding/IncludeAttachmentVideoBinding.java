/*
 * Binds the include_attachment_video layout: it inflates or accepts its root view, finds six child
 * views by id, and exposes them with the root through typed final fields. The root is also exposed
 * as attachmentImage, so it must be a ConstraintLayout. The shared path runs through both inflate
 * overloads into bind, the only place instances are built. A missing child ends binding with a
 * NullPointerException that names its id.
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

public final class IncludeAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast, not from findChildViewById, because
   * that lookup only matches views below the root.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final TextView attachmentReadMore;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView text;

  private IncludeAttachmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView attachmentReadMore,
      @NonNull TextView caption, @NonNull TextView headline, @NonNull ImageView play,
      @NonNull ImageView preview, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentReadMore = attachmentReadMore;
    this.caption = caption;
    this.headline = headline;
    this.play = play;
    this.preview = preview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent-derived layout params, and nothing is added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.include_attachment_video, parent, false);
    if (attachToParent) {
      // The parent is assumed non-null here; a null parent with attachToParent true fails on
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order attachment_read_more, caption, headline, play, preview, text. The
    // first one that is absent is reported, so if both play and text are missing, only play
    // appears in the message. A view found with the right id but the wrong class fails with a
    // ClassCastException on assignment instead.
    missingId: {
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

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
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

      return new IncludeAttachmentVideoBinding((ConstraintLayout) rootView, attachmentImage,
          attachmentReadMore, caption, headline, play, preview, text);
    }
    // id holds the last id tried, which is the missing one, because every break follows its own
    // assignment of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
