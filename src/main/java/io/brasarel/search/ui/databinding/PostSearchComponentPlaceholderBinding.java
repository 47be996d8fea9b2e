/*
 * Binds the placeholder layout of the post search, whose root is a FrameLayout with no child views
 * referenced. inflate inflates without attaching, adds the root to the parent only when asked,
 * then passes it to bind.
 */
package io.brasarel.search.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.brasarel.app.R;

public final class PostSearchComponentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PostSearchComponentPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.post_search_component_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSearchComponentPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PostSearchComponentPlaceholderBinding((FrameLayout) rootView);
  }
}
