/*
 * Binds the post search layout: a ConstraintLayout root with two RecyclerViews, a
 * SwipeRefreshLayout and four included layouts. Each included layout is stored as its own binding
 * type rather than a raw View, so its inner views are reached through that nested object. bind
 * finds each included view's root by id and hands it at once to that type's bind, while the
 * RecyclerViews and the SwipeRefreshLayout are taken as found. Construction happens only after
 * every lookup succeeds; a missing id throws with its resource name.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentSearchPostsBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included empty layout; the included root view itself is
   * reached through that binding.
   */
  @NonNull
  public final PostSearchComponentEmptyBinding empty;

  @NonNull
  public final PostSearchComponentErrorBinding error;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final PostSearchComponentPlaceholderBinding placeholder;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ComponentSearchBinding search;

  /**
   * Receives nested bindings, not raw views, for empty, error, placeholder and search.
   */
  private FragmentSearchPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostSearchComponentEmptyBinding empty,
      @NonNull PostSearchComponentErrorBinding error, @NonNull RecyclerView history,
      @NonNull RecyclerView newsList, @NonNull PostSearchComponentPlaceholderBinding placeholder,
      @NonNull SwipeRefreshLayout refresh, @NonNull ComponentSearchBinding search) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.history = history;
    this.newsList = newsList;
    this.placeholder = placeholder;
    this.refresh = refresh;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container-specific layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null, so callers asking to attach
    // must supply a parent.
    View root = inflater.inflate(R.layout.fragment_search_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPostsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup so the code after this block can report exactly which view
    // was missing.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the next lookup; an exception
      // from this nested bind is not part of the missingId path and propagates straight out of
      // this method.
      PostSearchComponentEmptyBinding binding_empty = PostSearchComponentEmptyBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      PostSearchComponentErrorBinding binding_error = PostSearchComponentErrorBinding.bind(error);

      id = R.id.history;
      // Plain views like this RecyclerView are used as found, with no nested binding.
      RecyclerView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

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

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // ComponentSearchBinding comes from this package, while the other three nested types come
      // from the search UI package.
      ComponentSearchBinding binding_search = ComponentSearchBinding.bind(search);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSearchPostsBinding((ConstraintLayout) rootView, binding_empty,
          binding_error, history, newsList, binding_placeholder, refresh, binding_search);
    }
    // Reports the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
