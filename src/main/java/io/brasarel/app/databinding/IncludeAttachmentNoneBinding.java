/*
 * Binds the empty attachment layout, R.layout.include_attachment_none, whose only bound view is
 * its ConstraintLayout root, stored as both rootView and attachmentImage. bind looks up no
 * children, so it can fail only on a null or wrongly typed root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class IncludeAttachmentNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentImage;

  private IncludeAttachmentNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_attachment_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentNoneBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported by this
    // explicit check with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout attachmentImage = (ConstraintLayout) rootView;

    return new IncludeAttachmentNoneBinding((ConstraintLayout) rootView, attachmentImage);
  }
}
