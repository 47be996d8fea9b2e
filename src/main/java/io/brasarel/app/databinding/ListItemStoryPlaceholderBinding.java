/*
 * Binds the story placeholder layout, exposing three description views, a title view and the story
 * image. inflate creates the layout from its resource and passes its root to bind. bind resolves
 * the five children by id in order. It either returns a binding holding them with the root or
 * throws a NullPointerException naming the first id absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemStoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The description and title placeholders are plain View fields, unlike storyImage, which is
   * looked up as an ImageView.
   */
  @NonNull
  public final View Description1;

  @NonNull
  public final View Description2;

  @NonNull
  public final View Description3;

  @NonNull
  public final View Title;

  @NonNull
  public final ImageView storyImage;

  private ListItemStoryPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View Description1, @NonNull View Description2, @NonNull View Description3,
      @NonNull View Title, @NonNull ImageView storyImage) {
    this.rootView = rootView;
    this.Description1 = Description1;
    this.Description2 = Description2;
    this.Description3 = Description3;
    this.Title = Title;
    this.storyImage = storyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. The view is attached through addView below
    // when requested, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_item_story_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With every child present, control reaches the return below. If, say, _description_2 and
      // _title are both absent, the break at _description_2 leaves id there and the message names
      // it.
      id = R.id._description_1;
      View Description1 = ViewBindings.findChildViewById(rootView, id);
      if (Description1 == null) {
        break missingId;
      }

      id = R.id._description_2;
      View Description2 = ViewBindings.findChildViewById(rootView, id);
      if (Description2 == null) {
        break missingId;
      }

      id = R.id._description_3;
      View Description3 = ViewBindings.findChildViewById(rootView, id);
      if (Description3 == null) {
        break missingId;
      }

      id = R.id._title;
      View Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      return new ListItemStoryPlaceholderBinding((ConstraintLayout) rootView, Description1,
          Description2, Description3, Title, storyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
