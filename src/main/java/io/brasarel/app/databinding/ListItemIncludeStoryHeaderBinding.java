/*
 * Binds a layout whose root view is itself a `TextView`. `getRoot` and `storyTitle` therefore
 * return the same object, and `bind` needs no child lookups.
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

public final class ListItemIncludeStoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView storyTitle;

  private ListItemIncludeStoryHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIncludeStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIncludeStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only supplies layout params. A true flag adds the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_include_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIncludeStoryHeaderBinding bind(@NonNull View rootView) {
    // Explicit guard, because no lookup on `rootView` would otherwise surface a null before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view itself. A root of any other type fails here with a
    // `ClassCastException`.
    TextView storyTitle = (TextView) rootView;

    return new ListItemIncludeStoryHeaderBinding((TextView) rootView, storyTitle);
  }
}
