/*
 * Binds the li_horizontal_post card layout: a CardView root holding title, text, tags, source,
 * source icon, publish time, a barrier view and an included media preview. Both inflate overloads
 * funnel into bind, which checks the children in a fixed order and throws on the first one absent.
 * The preview is exposed as its own BlockMediaPreviewBinding rather than a plain view, so callers
 * reach its inner views through that nested binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiHorizontalPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the included preview layout, built in bind from the view found under
   * R.id.preview.
   */
  @NonNull
  public final BlockMediaPreviewBinding preview;

  /**
   * Held as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View previewBarrier;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private LiHorizontalPostBinding(@NonNull CardView rootView, @NonNull BlockMediaPreviewBinding preview,
      @NonNull View previewBarrier, @NonNull TextView published, @NonNull TextView source,
      @NonNull ImageView sourceIcon, @NonNull TextView tags, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.preview = preview;
    this.previewBarrier = previewBarrier;
    this.published = published;
    this.source = source;
    this.sourceIcon = sourceIcon;
    this.tags = tags;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHorizontalPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHorizontalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params. Attachment is done by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.li_horizontal_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHorizontalPostBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break the exception names
    // exactly that view. For instance, it names sourceIcon if every earlier view was found.
    missingId: {
      id = R.id.preview;
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      // The nested bind runs as soon as the preview container is found, before preview_barrier and
      // the rest are looked up.
      BlockMediaPreviewBinding binding_preview = BlockMediaPreviewBinding.bind(preview);

      id = R.id.preview_barrier;
      View previewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (previewBarrier == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceIcon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a CardView.
      return new LiHorizontalPostBinding((CardView) rootView, binding_preview, previewBarrier,
          published, source, sourceIcon, tags, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
