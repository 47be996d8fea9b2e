/*
 * Binds item_gallery_gif to its FrameLayout root and a single ImageView, gifImage; inflate creates
 * the tree and bind looks up that one child and builds the binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

/**
 * View binding of item_gallery_gif: one GIF page of the gallery viewer.
 */
public final class ItemGalleryGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only through bind after its null check, so it is never null on a constructed binding.
   */
  @NonNull
  public final ImageView gifImage;

  private ItemGalleryGifBinding(@NonNull FrameLayout rootView, @NonNull ImageView gifImage) {
    this.rootView = rootView;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryGifBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit path each way: either gifImage is found
    // and the binding returned, or the break leads to the exception naming gifImage.
    missingId: {
      id = R.id.gifImage;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      return new ItemGalleryGifBinding((FrameLayout) rootView, gifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
