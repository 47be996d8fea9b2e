/*
 * Wraps one image item layout of the image viewer, whose single bound child is a ScalingImageView
 * with id image inside a constraint layout root. inflate turns the layout into a view and passes
 * it to bind. bind finds the child, casts the root and stores both, or throws with the child's
 * resource name when the child is missing.
 */
package io.brasarel.img_viewer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.img_viewer.ui.R;
import io.brasarel.img_viewer.ui.ScalingImageView;

/**
 * Binding for an image item of the image viewer.
 */
public final class IvImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The scalable image view.
   */
  @NonNull
  public final ScalingImageView image;

  private IvImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ScalingImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iv_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvImageItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // The lookup's result type is inferred from this local variable. A view with this id that is
      // not a ScalingImageView therefore fails here with a ClassCastException instead of returning
      // null.
      ScalingImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new IvImageItemBinding((ConstraintLayout) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().
        getResourceName(id)));
  }
}
