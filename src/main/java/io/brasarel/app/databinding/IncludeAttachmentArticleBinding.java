/*
 * Binds the article attachment layout, R.layout.include_attachment_article, whose root is a
 * ConstraintLayout with four required children: description, preview, source and title. Both
 * inflate overloads go through bind, which looks the children up in that order and throws a
 * NullPointerException naming the first missing id.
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

public final class IncludeAttachmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind exposes the root layout itself under this name.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private IncludeAttachmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView description,
      @NonNull ImageView preview, @NonNull TextView source, @NonNull TextView title) {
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
  public static IncludeAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root rather than parent;
    // addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_attachment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before children are checked.
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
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

      return new IncludeAttachmentArticleBinding((ConstraintLayout) rootView, attachmentImage,
          description, preview, source, title);
    }
    // Only reached by a break; id still holds the failed lookup, for example R.id.source when
    // description and preview were found but source was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
