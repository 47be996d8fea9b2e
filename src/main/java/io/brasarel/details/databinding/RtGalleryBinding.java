/*
 * Gives typed access to the views of the rt_gallery layout, whose root is a LinearLayout. Both
 * inflate overloads inflate that layout and pass the root to bind. bind finds each required child
 * by id in a fixed order and builds the holder, or throws a NullPointerException naming the first
 * id it could not find. Once a holder is built, every view field is set.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import io.brasarel.details.R;

public final class RtGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 images;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ImageView next;

  /**
   * Private, so bind is the only way in, and its lookups have already succeeded for every
   * argument.
   */
  private RtGalleryBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 images, @NonNull TextView caption, @NonNull TabLayout indicator, @NonNull ImageView prev, @NonNull ImageView next) {
    this.rootView = rootView;
    this.images = images;
    this.caption = caption;
    this.indicator = indicator;
    this.prev = prev;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it. Attaching is then done by hand, which means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rt_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rt_gallery_images;
      ViewPager2 images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.rt_gallery_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.rt_gallery_indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rt_gallery_prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rt_gallery_next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new RtGalleryBinding((LinearLayout) rootView, images, caption, indicator, prev, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
