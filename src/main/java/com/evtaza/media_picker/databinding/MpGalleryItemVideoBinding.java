/*
 * Wraps one gallery video item that holds a duration text view and an image. inflate creates the
 * layout and passes its root to bind, which checks the children in the order duration, then image.
 * The first absent child ends the lookup, and its resource name goes into the thrown
 * NullPointerException.
 */
package com.evtaza.media_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtaza.media_picker.R;

public final class MpGalleryItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ImageView image;

  private MpGalleryItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView duration, @NonNull ImageView image) {
    this.rootView = rootView;
    this.duration = duration;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpGalleryItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here. The root is added to parent
    // below, only when asked, so it always exists before bind runs; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mp_gallery_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpGalleryItemVideoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so if both children are missing the message names
    // duration, the first one checked.
    int id;
    missingId: {
      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a ConstraintLayout.
      return new MpGalleryItemVideoBinding((ConstraintLayout) rootView, duration, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
