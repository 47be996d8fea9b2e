package io.brasarel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.base.R;

public final class ViewMediaImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewMediaImageCopyright;

  @NonNull
  public final ImageView viewMediaImageImage;

  private ViewMediaImageBinding(@NonNull View rootView,
      @NonNull TextView viewMediaImageCopyright, @NonNull ImageView viewMediaImageImage) {
    this.rootView = rootView;
    this.viewMediaImageCopyright = viewMediaImageCopyright;
    this.viewMediaImageImage = viewMediaImageImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form here: the parent is required, and the layout is always attached to
   * it.
   */
  @NonNull
  public static ViewMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent because parent is non-null. Its return value,
    // the parent, is not needed since parent is bound next.
    inflater.inflate(R.layout.view_media_image, parent);
    // The lookups then run over all of parent's descendants, not only the views this inflate
    // added.
    return bind(parent);
  }

  @NonNull
  public static ViewMediaImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_media_image_copyright;
      TextView viewMediaImageCopyright = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaImageCopyright == null) {
        break missingId;
      }

      id = R.id.view_media_image_image;
      ImageView viewMediaImageImage = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaImageImage == null) {
        break missingId;
      }

      return new ViewMediaImageBinding(rootView, viewMediaImageCopyright, viewMediaImageImage);
    }
    // Reached only via a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
