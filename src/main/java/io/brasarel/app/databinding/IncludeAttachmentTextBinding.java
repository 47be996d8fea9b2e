/*
 * Wraps the include_attachment_text layout so callers reach its root and its named child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child by id in a fixed order, then either builds the wrapper through the private
 * constructor or throws, naming the first id it could not find. The layout's root doubles as
 * attachmentImage, so that root must be a ConstraintLayout or bind fails with a
 * ClassCastException.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeAttachmentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by a child
   * lookup, which only searches below the root.
   */
  @NonNull
  public final ConstraintLayout attachmentImage;

  @NonNull
  public final TextView attachmentReadMore;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Space spaceBottomPadding;

  @NonNull
  public final TextView text;

  private IncludeAttachmentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage, @NonNull TextView attachmentReadMore,
      @NonNull TextView headline, @NonNull Space spaceBottomPadding, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentReadMore = attachmentReadMore;
    this.headline = headline;
    this.spaceBottomPadding = spaceBottomPadding;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and is inflated without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A given parent only supplies layout params, so the value
    // returned by inflate is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.include_attachment_text, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // Only a complete set of views reaches the return inside.
    missingId: {
      ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

      id = R.id.attachment_read_more;
      TextView attachmentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReadMore == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.spaceBottomPadding;
      Space spaceBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomPadding == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IncludeAttachmentTextBinding((ConstraintLayout) rootView, attachmentImage,
          attachmentReadMore, headline, spaceBottomPadding, text);
    }
    // Reached only through a break. For example, if headline is absent, id equals R.id.headline
    // and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
