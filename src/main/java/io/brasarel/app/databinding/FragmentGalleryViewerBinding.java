/*
 * Holds typed references to the views of the gallery viewer layout, so callers reach them through
 * fields instead of repeated id lookups. The inflate overloads build the view tree from
 * R.layout.fragment_gallery_viewer and hand its root to bind. bind looks up each required child by
 * id and calls the private constructor only when all nine are found. A missing child stops binding
 * with a NullPointerException naming that id, so a returned instance always has every field set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentGalleryViewerBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to CoordinatorLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ConstraintLayout caption;

  @NonNull
  public final ViewPager2 galleryPager;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private so instances come only from bind, after each view has been checked non-null.
   */
  private FragmentGalleryViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier3, @NonNull PostBottomBar bottobBar,
      @NonNull ConstraintLayout caption, @NonNull ViewPager2 galleryPager,
      @NonNull ConstraintLayout overlay, @NonNull Toolbar toolbar, @NonNull TextView tvCaption,
      @NonNull TextView tvCopyright, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.bottobBar = bottobBar;
    this.caption = caption;
    this.galleryPager = galleryPager;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because that call then returns the
    // layout root rather than the parent, which bind needs; the parent still supplies layout
    // params. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gallery_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id holding the view that was missing;
      // with barrier3 and toolbar both absent, the message names barrier3, the first in this
      // order.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.caption;
      ConstraintLayout caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.galleryPager;
      ViewPager2 galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new FragmentGalleryViewerBinding((CoordinatorLayout) rootView, barrier3, bottobBar,
          caption, galleryPager, overlay, toolbar, tvCaption, tvCopyright, tvPosition);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
