/*
 * Binds item_gallery_image to its FrameLayout root and one SubsamplingScaleImageView,
 * scalableImage; both inflate overloads end in bind, which finds that view by id or throws.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import io.brasarel.app.R;

/**
 * View binding of item_gallery_image: one zoomable image page of the gallery viewer.
 */
public final class ItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as SubsamplingScaleImageView, so the view with id scalableImage must be of that
   * class; otherwise the generic lookup in bind fails with ClassCastException at assignment.
   */
  @NonNull
  public final SubsamplingScaleImageView scalableImage;

  private ItemGalleryImageBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView scalableImage) {
    this.rootView = rootView;
    this.scalableImage = scalableImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scalableImage;
      SubsamplingScaleImageView scalableImage = ViewBindings.findChildViewById(rootView, id);
      if (scalableImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails after the child
      // lookup has already succeeded.
      return new ItemGalleryImageBinding((FrameLayout) rootView, scalableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
