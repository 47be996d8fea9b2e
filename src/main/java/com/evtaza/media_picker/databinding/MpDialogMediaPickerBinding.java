/*
 * Turns an already inflated picker dialog layout into typed fields. bind looks up four required
 * children by ID in a fixed order and wraps them together with the CoordinatorLayout root, so
 * callers reach the views without repeated lookups. The class has no inflate method, so the caller
 * inflates the layout itself and passes its root to bind.
 */
package com.evtaza.media_picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtaza.media_picker.R;

public final class MpDialogMediaPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final View galleryHeading;

  @NonNull
  public final ConstraintLayout gallerySheetLayout;

  private MpDialogMediaPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView actions, @NonNull RecyclerView gallery,
      @NonNull View galleryHeading, @NonNull ConstraintLayout gallerySheetLayout) {
    this.rootView = rootView;
    this.actions = actions;
    this.gallery = gallery;
    this.galleryHeading = galleryHeading;
    this.gallerySheetLayout = gallerySheetLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpDialogMediaPickerBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so after a break it names the first missing child; if
    // gallery and gallery_heading are both absent, gallery is the one reported.
    int id;
    missingId: {
      id = R.id.actions;
      RecyclerView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_heading;
      View galleryHeading = ViewBindings.findChildViewById(rootView, id);
      if (galleryHeading == null) {
        break missingId;
      }

      id = R.id.gallery_sheet_layout;
      ConstraintLayout gallerySheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (gallerySheetLayout == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new MpDialogMediaPickerBinding((CoordinatorLayout) rootView, actions, gallery,
          galleryHeading, gallerySheetLayout);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
