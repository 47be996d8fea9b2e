/*
 * Binds the story divider layout, whose root is itself a TextView. No child lookups happen, so
 * bind cannot fail on a missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class ListItemStoryDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root to both
   * constructor parameters.
   */
  @NonNull
  public final TextView storyTitle;

  private ListItemStoryDividerBinding(@NonNull TextView rootView, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoryDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_story_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryDividerBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path, since nothing is looked up. A
    // root that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView storyTitle = (TextView) rootView;

    return new ListItemStoryDividerBinding((TextView) rootView, storyTitle);
  }
}
