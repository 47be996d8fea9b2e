/*
 * Gives typed access to the rt_gallery_item layout, a FrameLayout root holding two ImageViews.
 * inflate inflates the layout and hands its root to bind. bind looks up the two children by id,
 * background first, and throws a NullPointerException naming the first missing id.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.details.R;

public final class RtGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView image;

  private RtGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull ImageView image) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.rt_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found, which
    // the message below reports.
    missingId: {
      id = R.id.rt_gallery_item_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.rt_gallery_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RtGalleryItemBinding((FrameLayout) rootView, background, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
