/*
 * Binds item_forward_story: an ImageView forwardImage and a TextView forwardName under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up forwardImage before
 * forwardName, so when both are absent the NullPointerException names forwardImage. A constructed
 * instance always holds both views.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ItemForwardStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView forwardName;

  private ItemForwardStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImage, @NonNull TextView forwardName) {
    this.rootView = rootView;
    this.forwardImage = forwardImage;
    this.forwardName = forwardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result; with attachToParent true it is
    // then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_forward_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardStoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.forwardImage;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forwardName;
      TextView forwardName = ViewBindings.findChildViewById(rootView, id);
      if (forwardName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ItemForwardStoryBinding((ConstraintLayout) rootView, forwardImage, forwardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never returns null, matching its @NonNull
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
