/*
 * Binds the attachment chooser layout, whose LinearLayout root holds three TextViews for photo,
 * video and gallery. Both inflate overloads end in bind, which finds tvPhoto, tvVideo and
 * tvGallery in that order and fails on the first one absent. A returned holder therefore always
 * has all three.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.chat_ui.R;

public final class FragmentAttachmentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvGallery;

  private FragmentAttachmentSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoto, @NonNull TextView tvVideo, @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the value handed to bind is the
    // layout's own root. Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attachment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the missing
    // view. findChildViewById searches the children of rootView, not rootView itself.
    missingId: {
      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      return new FragmentAttachmentSelectBinding((LinearLayout) rootView, tvPhoto, tvVideo, tvGallery);
    }
    // Builds the exception text from the resource name of that id; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
