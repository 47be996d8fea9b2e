/*
 * Binds the fragment_tags_feed layout, whose ConstraintLayout root holds a list, a
 * swipe-to-refresh container, a toolbar and three included sub-layouts for the empty, error and
 * placeholder states. bind looks up each child in a fixed order. The three included ones are found
 * as plain views and then passed to their own binding classes, so those fields expose nested
 * bindings rather than views. Any missing id ends binding with a NullPointerException naming it.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.search.ui.databinding.PostSearchComponentEmptyBinding;
import io.brasarel.search.ui.databinding.PostSearchComponentErrorBinding;
import io.brasarel.search.ui.databinding.PostSearchComponentPlaceholderBinding;

public final class FragmentTagsFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under id empty, not the view itself.
   */
  @NonNull
  public final PostSearchComponentEmptyBinding empty;

  @NonNull
  public final PostSearchComponentErrorBinding error;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final PostSearchComponentPlaceholderBinding placeholder;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * This is the platform android.widget.Toolbar, not the AndroidX Toolbar used by the other
   * bindings in this package, so the layout's toolbar view must be of the platform class.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentTagsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostSearchComponentEmptyBinding empty, @NonNull PostSearchComponentErrorBinding error,
      @NonNull RecyclerView newsList, @NonNull PostSearchComponentPlaceholderBinding placeholder,
      @NonNull SwipeRefreshLayout refresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.newsList = newsList;
    this.placeholder = placeholder;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tags_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is checked for null before its binding is built, so a missing include
      // fails with the include's own id instead of reaching the nested bind with null.
      PostSearchComponentEmptyBinding binding_empty = PostSearchComponentEmptyBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      PostSearchComponentErrorBinding binding_error = PostSearchComponentErrorBinding.bind(error);

      id = R.id.newsList;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      PostSearchComponentPlaceholderBinding binding_placeholder = PostSearchComponentPlaceholderBinding.bind(placeholder);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so its result is cast to the platform Toolbar on assignment;
      // a view of another class under this id throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, go to the constructor, in the
      // constructor's parameter order.
      return new FragmentTagsFeedBinding((ConstraintLayout) rootView, binding_empty, binding_error,
          newsList, binding_placeholder, refresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
