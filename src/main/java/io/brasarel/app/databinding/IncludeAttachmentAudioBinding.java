/*
 * Binds the audio attachment layout, R.layout.include_attachment_audio, to typed fields. Its shape
 * matches the article attachment: a ConstraintLayout root exposed under two names, plus required
 * description, preview, source and title children, except that preview is an AspectRatioImageView.
 * bind checks the children in that order and throws a NullPointerException naming the first absent
 * id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.uimessages.custom.AspectRatioImageView;
import io.brasarel.app.R;

public final class IncludeAttachmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * References the root itself; bind passes the same cast object for this field and for rootView.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final AspectRatioImageView preview;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private IncludeAttachmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView description,
      @NonNull AspectRatioImageView preview, @NonNull TextView source, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.description = description;
    this.preview = preview;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root, not parent; attachment
    // follows only on request.
    View root = inflater.inflate(R.layout.include_attachment_audio, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is looked up.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.preview;
      // The found view is assigned as an AspectRatioImageView, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view error.
      AspectRatioImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeAttachmentAudioBinding((ConstraintLayout) rootView, attachmentImage,
          description, preview, source, title);
    }
    // id holds the lookup that broke the block, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
