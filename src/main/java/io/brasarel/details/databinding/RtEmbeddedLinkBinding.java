/*
 * Binds the rt_embedded_link layout for a link card: a LinearLayout root with a preview image,
 * title, description, URL text and an icon. inflate creates the layout and passes its root to
 * bind. bind looks the five views up in that order and returns a holder only when all are present;
 * otherwise it throws with the name of the first missing id.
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
import io.brasarel.details.R;

public final class RtEmbeddedLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView title;

  /**
   * Holds the view with id rt_link_description.
   */
  @NonNull
  public final TextView descriptio;

  /**
   * Holds the view with id rt_link_url.
   */
  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView icon;

  /**
   * Called only by bind, which supplies all five views already checked for null.
   */
  private RtEmbeddedLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView preview, @NonNull TextView title, @NonNull TextView descriptio, @NonNull TextView link, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.preview = preview;
    this.title = title;
    this.descriptio = descriptio;
    this.link = link;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtEmbeddedLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtEmbeddedLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes bind receive the LinearLayout root. Attaching with addView happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.rt_embedded_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtEmbeddedLinkBinding bind(@NonNull View rootView) {
    int id;
    // If both title and icon are missing, the message names rt_link_title: the first failed lookup
    // breaks out, so later ids are not checked.
    missingId: {
      id = R.id.rt_link_preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rt_link_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rt_link_description;
      TextView descriptio = ViewBindings.findChildViewById(rootView, id);
      if (descriptio == null) {
        break missingId;
      }

      id = R.id.rt_link_url;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.rt_link_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new RtEmbeddedLinkBinding((LinearLayout) rootView, preview, title, descriptio, link, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
