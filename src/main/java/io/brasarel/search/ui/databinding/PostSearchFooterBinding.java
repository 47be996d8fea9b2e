/*
 * Binds the paging footer of the post search and exposes its progress bar and retry button, which
 * PostSearchLoadStateAdapter hands to its view holder. inflate inflates without attaching, adds
 * the root to the parent only when asked, then calls bind, which finds both views by id.
 */
package io.brasarel.search.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

public final class PostSearchFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  private PostSearchFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress, @NonNull Button retry) {
    this.rootView = rootView;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSearchFooterBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order, progress and then retry. The first missing one breaks out with
    // id set to it, so the thrown message names exactly that view.
    missingId: {
      id = R.id.post_search_footer_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.post_search_footer_retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type in the layout throws
      // ClassCastException here.
      return new PostSearchFooterBinding((FrameLayout) rootView, progress, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
