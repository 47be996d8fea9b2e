/*
 * Binds the media_select_item layout: a LinearLayout root holding an ImageView and a TextView,
 * each found by ID. inflate creates the view and then calls bind. bind checks the two IDs in order
 * and builds the object only when both exist; otherwise it throws a NullPointerException naming
 * the first missing one.
 */
package io.brasarel.app.databinding;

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

import io.brasarel.app.R;

public final class MediaSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView suggestionAppIcon;

  @NonNull
  public final TextView suggestionAppTitle;

  private MediaSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView suggestionAppIcon, @NonNull TextView suggestionAppTitle) {
    this.rootView = rootView;
    this.suggestionAppIcon = suggestionAppIcon;
    this.suggestionAppTitle = suggestionAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used for layout params only, and the returned view is the item
    // root that bind needs.
    View root = inflater.inflate(R.layout.media_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.suggestion_app_icon;
      // A null here breaks to the throw with id still set to suggestion_app_icon, so
      // suggestion_app_title is never checked.
      ImageView suggestionAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAppIcon == null) {
        break missingId;
      }

      id = R.id.suggestion_app_title;
      TextView suggestionAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAppTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MediaSelectItemBinding((LinearLayout) rootView, suggestionAppIcon,
          suggestionAppTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
