/*
 * Holds typed references to the views of the include_details_image layout: a ConstraintLayout
 * root, eight TextViews and an included gallery cover wrapped in its own binding. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or call bind on a root
 * view they already hold. bind looks up every child by id in a fixed order and builds an instance
 * only once all of them are found, so every public field is non-null afterwards.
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

import io.brasarel.app.R;

public final class IncludeDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * A nested binding rather than a View: bind finds the include's root by the gallery id and
   * passes it to GalleryCoverBinding.bind.
   */
  @NonNull
  public final GalleryCoverBinding gallery;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvSubHeading;

  private IncludeDetailsImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull GalleryCoverBinding gallery, @NonNull TextView headline,
      @NonNull TextView postedAt, @NonNull TextView source, @NonNull TextView tags,
      @NonNull TextView text, @NonNull TextView translate, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.caption = caption;
    this.gallery = gallery;
    this.headline = headline;
    this.postedAt = postedAt;
    this.source = source;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params for the root;
    // attaching happens below, so bind always receives the new root and never the parent.
    View root = inflater.inflate(R.layout.include_details_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument inflate passes null and
      // false, so it skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. For
    // example, if caption resolves but gallery does not, the error names gallery and no later ids
    // are checked.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.gallery;
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this bind unchanged.
      GalleryCoverBinding binding_gallery = GalleryCoverBinding.bind(gallery);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.posted_at;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view error.
      return new IncludeDetailsImageBinding((ConstraintLayout) rootView, caption, binding_gallery,
          headline, postedAt, source, tags, text, translate, tvSubHeading);
    }
    // Turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
