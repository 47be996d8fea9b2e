/*
 * Binds the gallery card, a ConstraintLayout with a gallery include, a user-header include, a
 * barrier, a pinned icon with its dot, and headline, source and translate text. bind checks the
 * eight children by id in a fixed order and stops at the first missing one. The gallery and
 * user-header includes are handed to IncludeGalleryBinding.bind and IncludeUserHeaderBinding.bind,
 * and only those wrappers are stored. Both inflate overloads delegate to bind, and the object
 * holds only view references.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemCardGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is required like any child, so removing barrier_source from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier barrierSource;

  @NonNull
  public final IncludeGalleryBinding galleryView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconPinned;

  /**
   * A TextView, unlike the ImageView iconPinned next to it.
   */
  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSource, @NonNull IncludeGalleryBinding galleryView,
      @NonNull TextView headline, @NonNull ImageView iconPinned, @NonNull TextView iconPinnedDot,
      @NonNull TextView source, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.barrierSource = barrierSource;
    this.galleryView = galleryView;
    this.headline = headline;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.source = source;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the card root for bind. The manual
    // attach with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardGalleryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      // Unlike the audio card, the barrier is checked before the media include. If both
      // barrier_source and galleryView are absent, barrier_source is reported.
      id = R.id.barrier_source;
      Barrier barrierSource = ViewBindings.findChildViewById(rootView, id);
      if (barrierSource == null) {
        break missingId;
      }

      id = R.id.galleryView;
      View galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }
      // The gallery include is wrapped as soon as it is found, so its nested bind runs before
      // headline and later children are checked.
      IncludeGalleryBinding binding_galleryView = IncludeGalleryBinding.bind(galleryView);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon_pinned;
      ImageView iconPinned = ViewBindings.findChildViewById(rootView, id);
      if (iconPinned == null) {
        break missingId;
      }

      id = R.id.icon_pinned_dot;
      TextView iconPinnedDot = ViewBindings.findChildViewById(rootView, id);
      if (iconPinnedDot == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.userView;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      // The user-header include is wrapped last, after the other seven lookups succeed.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // The root is cast only after all children are found. A root of another class throws
      // ClassCastException, not the missing-view error.
      return new ListItemCardGalleryBinding((ConstraintLayout) rootView, barrierSource,
          binding_galleryView, headline, iconPinned, iconPinnedDot, source, translate,
          binding_userView);
    }
    // id holds the first id whose lookup returned null, following the order barrier_source,
    // galleryView, headline, icon_pinned, icon_pinned_dot, source, translate, userView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
