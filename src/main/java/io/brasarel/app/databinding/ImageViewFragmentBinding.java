/*
 * Binds the image_view_fragment layout, whose root is a RelativeLayout holding an ImageView
 * (gifContainerIv), a SubsamplingScaleImageView (imageContainerSv) and an appcompat Toolbar. bind
 * resolves the three children by id in that order and throws on the first absent one, so every
 * binding it returns has all three set. inflate only builds the tree before calling bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.brasarel.app.R;

public final class ImageViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainerIv;

  @NonNull
  public final SubsamplingScaleImageView imageContainerSv;

  @NonNull
  public final Toolbar toolbar;

  private ImageViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainerIv, @NonNull SubsamplingScaleImageView imageContainerSv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gifContainerIv = gifContainerIv;
    this.imageContainerSv = imageContainerSv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root rather than the
    // parent. bind needs that root, because it casts the view to RelativeLayout.
    View root = inflater.inflate(R.layout.image_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifContainerIv;
      ImageView gifContainerIv = ViewBindings.findChildViewById(rootView, id);
      if (gifContainerIv == null) {
        break missingId;
      }

      id = R.id.imageContainerSv;
      // findChildViewById is generic, so the result is cast to SubsamplingScaleImageView at this
      // assignment. A view of another class under this id would throw ClassCastException instead
      // of reaching the null check.
      SubsamplingScaleImageView imageContainerSv = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerSv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImageViewFragmentBinding((RelativeLayout) rootView, gifContainerIv,
          imageContainerSv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
