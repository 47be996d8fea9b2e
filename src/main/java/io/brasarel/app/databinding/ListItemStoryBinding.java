/*
 * Binds a story list row, exposing a click layer, an image and two text views. inflate creates the
 * row from its layout and passes the root to bind. bind resolves the four children by id, in the
 * order of the constructor's parameters. It returns a binding holding them or throws, naming the
 * first id absent.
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

public final class ListItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so it offers only View methods, such as setting click listeners, without
   * a cast.
   */
  @NonNull
  public final View clickLayer;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final TextView storySubtitle;

  @NonNull
  public final TextView storyTitle;

  private ListItemStoryBinding(@NonNull ConstraintLayout rootView, @NonNull View clickLayer,
      @NonNull ImageView storyImage, @NonNull TextView storySubtitle, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.clickLayer = clickLayer;
    this.storyImage = storyImage;
    this.storySubtitle = storySubtitle;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the row root, while a
    // non-null parent still shapes the row's layout params. The addView below attaches the row
    // when asked.
    View root = inflater.inflate(R.layout.list_item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id here is click_layer while the field is clickLayer, so an error for this
      // child shows the click_layer resource name.
      id = R.id.click_layer;
      View clickLayer = ViewBindings.findChildViewById(rootView, id);
      if (clickLayer == null) {
        break missingId;
      }

      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.storySubtitle;
      TextView storySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (storySubtitle == null) {
        break missingId;
      }

      id = R.id.storyTitle;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      return new ListItemStoryBinding((ConstraintLayout) rootView, clickLayer, storyImage,
          storySubtitle, storyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
