/*
 * Holds typed references to the views of the dialog_image_preview layout, whose root is a
 * MotionLayout. The inflate overloads create the layout and hand its root to bind. bind checks
 * each required child by ID in a fixed order and builds the instance only when all are present.
 * The root is exposed twice, through getRoot and as the public motionRoot field, and both are the
 * same MotionLayout object. A missing child ends binding with a NullPointerException that names
 * its resource ID.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.brasarel.app.R;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Looked up by R.id._previewContainer.
   */
  @NonNull
  public final FrameLayout PreviewContainer;

  /**
   * Not found by a child lookup: bind stores the root view itself here, so motionRoot and
   * getRoot() return the same object.
   */
  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final TextView previewCaption;

  @NonNull
  public final ScrollView previewContent;

  @NonNull
  public final ImageView previewDefaultImage;

  @NonNull
  public final ImageView previewExpand;

  @NonNull
  public final TextView previewHeadline;

  @NonNull
  public final SubsamplingScaleImageView previewScalableImage;

  @NonNull
  public final TextView previewText;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so code receiving it must
   * expect that type.
   */
  @NonNull
  public final Toolbar toolbar;

  private DialogImagePreviewBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout PreviewContainer, @NonNull MotionLayout motionRoot,
      @NonNull TextView previewCaption, @NonNull ScrollView previewContent,
      @NonNull ImageView previewDefaultImage, @NonNull ImageView previewExpand,
      @NonNull TextView previewHeadline, @NonNull SubsamplingScaleImageView previewScalableImage,
      @NonNull TextView previewText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.PreviewContainer = PreviewContainer;
    this.motionRoot = motionRoot;
    this.previewCaption = previewCaption;
    this.previewContent = previewContent;
    this.previewDefaultImage = previewDefaultImage;
    this.previewExpand = previewExpand;
    this.previewHeadline = previewHeadline;
    this.previewScalableImage = previewScalableImage;
    this.previewText = previewText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if previewHeadline is
    // absent, the block breaks with id set to R.id.previewHeadline, and previewScalableImage,
    // previewText and toolbar are never looked up.
    missingId: {
      id = R.id._previewContainer;
      FrameLayout PreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (PreviewContainer == null) {
        break missingId;
      }

      // There is no lookup or null check for the root. This cast throws ClassCastException if the
      // root is not a MotionLayout, before any later child is checked.
      MotionLayout motionRoot = (MotionLayout) rootView;

      id = R.id.previewCaption;
      TextView previewCaption = ViewBindings.findChildViewById(rootView, id);
      if (previewCaption == null) {
        break missingId;
      }

      id = R.id.previewContent;
      ScrollView previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.previewDefaultImage;
      ImageView previewDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (previewDefaultImage == null) {
        break missingId;
      }

      id = R.id.previewExpand;
      ImageView previewExpand = ViewBindings.findChildViewById(rootView, id);
      if (previewExpand == null) {
        break missingId;
      }

      id = R.id.previewHeadline;
      TextView previewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (previewHeadline == null) {
        break missingId;
      }

      id = R.id.previewScalableImage;
      SubsamplingScaleImageView previewScalableImage = ViewBindings.findChildViewById(rootView, id);
      if (previewScalableImage == null) {
        break missingId;
      }

      id = R.id.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here. It is already known to be a MotionLayout because the earlier
      // cast succeeded.
      return new DialogImagePreviewBinding((MotionLayout) rootView, PreviewContainer, motionRoot,
          previewCaption, previewContent, previewDefaultImage, previewExpand, previewHeadline,
          previewScalableImage, previewText, toolbar);
    }
    // Reached only through a break, with id set to the last ID tried. getResourceName turns that
    // ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
