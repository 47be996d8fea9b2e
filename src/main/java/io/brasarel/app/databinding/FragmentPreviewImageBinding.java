/*
 * Builds the fragment_preview_image layout, or wraps one already built, and keeps typed references
 * to its ConstraintLayout root and its four child views: a PostBottomBar, an ImageView, a
 * SubsamplingScaleImageView and a Toolbar. Both inflate overloads end in bind, which finds each
 * child by id under the root. A binding is created only when all four children are found. If any
 * child is missing, bind stops and throws a NullPointerException that names that id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final SubsamplingScaleImageView scaleImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind creates every instance, and only after all four lookups have succeeded.
   */
  private FragmentPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull ImageView gifImage,
      @NonNull SubsamplingScaleImageView scaleImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.gifImage = gifImage;
    this.scaleImage = scaleImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes resolve against it. Attach stays false
    // so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_preview_image, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImageBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottobBar;
      // findChildViewById is generic, so the PostBottomBar type is checked by a cast at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // taking the break.
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.gifImage;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.scaleImage;
      SubsamplingScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds. A missing child is
      // therefore reported before a wrong root type would be.
      return new FragmentPreviewImageBinding((ConstraintLayout) rootView, bottobBar, gifImage,
          scaleImage, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar gives a message
    // ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
