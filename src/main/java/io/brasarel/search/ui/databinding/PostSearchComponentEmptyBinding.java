/*
 * Binds the empty-state layout of the post search, whose root is a LinearLayout with no child
 * views referenced. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then hand the view to bind, which wraps it.
 */
package io.brasarel.search.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.brasarel.app.R;

public final class PostSearchComponentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostSearchComponentEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchComponentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the root's layout params from a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchComponentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_search_component_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSearchComponentEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PostSearchComponentEmptyBinding((LinearLayout) rootView);
  }
}
