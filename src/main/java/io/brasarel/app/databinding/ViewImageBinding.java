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

public final class ViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView galleryCopyright;

  @NonNull
  public final TextView galleryCountLabel;

  /**
   * Typed only as View, so bind applies no cast. Any widget type under R.id.galleryCountShadow is
   * accepted.
   */
  @NonNull
  public final View galleryCountShadow;

  private ViewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gallery,
      @NonNull TextView galleryCopyright, @NonNull TextView galleryCountLabel,
      @NonNull View galleryCountShadow) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.galleryCopyright = galleryCopyright;
    this.galleryCountLabel = galleryCountLabel;
    this.galleryCountShadow = galleryCountShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. The inflation itself never attaches.
   */
  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if gallery and galleryCountLabel are both
    // missing, the message names gallery.
    missingId: {
      id = R.id.gallery;
      ImageView gallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryCopyright;
      TextView galleryCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryCopyright == null) {
        break missingId;
      }

      id = R.id.galleryCountLabel;
      TextView galleryCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryCountLabel == null) {
        break missingId;
      }

      id = R.id.galleryCountShadow;
      // The only lookup with no cast, so for this view only its absence can fail bind.
      View galleryCountShadow = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountShadow == null) {
        break missingId;
      }

      // The root cast comes after all children are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewImageBinding((ConstraintLayout) rootView, gallery, galleryCopyright,
          galleryCountLabel, galleryCountShadow);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
