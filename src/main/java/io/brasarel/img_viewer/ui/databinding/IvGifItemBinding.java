/*
 * Wraps one GIF item layout of the image viewer: a constraint layout root with an image view, id
 * image, under it. inflate builds the view and passes it to bind, which looks up that image view
 * and throws, naming its resource id, if it is absent.
 */
package io.brasarel.img_viewer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.img_viewer.ui.R;

/**
 * Binding for a GIF item of the image viewer.
 */
public final class IvGifItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain platform ImageView, unlike the ScalingImageView that IvImageItemBinding holds under
   * the same id name.
   */
  @NonNull
  public final ImageView image;

  private IvGifItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, this step uses it only for layout parameters. The view is added
    // below only if attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.iv_gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvGifItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new IvGifItemBinding((ConstraintLayout) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().
        getResourceName(id)));
  }
}
