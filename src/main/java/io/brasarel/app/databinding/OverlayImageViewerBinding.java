/*
 * Holds typed references to the four child views of the overlay_image_viewer layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout, which then calls bind, or pass an already
 * inflated root straight to bind. bind looks up each view by id and returns an instance only when
 * all four are found; otherwise it throws with the missing id's resource name. The constructor is
 * private, so every instance comes from bind with every field non-null.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class OverlayImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final PostBottomBar postBottomBar;

  @NonNull
  public final RelativeLayout rlTopBar;

  private OverlayImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btShare, @NonNull PostBottomBar postBottomBar,
      @NonNull RelativeLayout rlTopBar) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btShare = btShare;
    this.postBottomBar = postBottomBar;
    this.rlTopBar = rlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any parent,
    // and the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done as a separate step
    // below. With attachToParent true and a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.overlay_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayImageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.postBottomBar;
      PostBottomBar postBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (postBottomBar == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new OverlayImageViewerBinding((ConstraintLayout) rootView, btBack, btShare,
          postBottomBar, rlTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
