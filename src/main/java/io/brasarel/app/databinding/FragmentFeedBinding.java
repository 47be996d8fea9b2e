/*
 * Binds the fragment_feed layout, a ConstraintLayout root containing one RecyclerView. inflate
 * inflates it unattached, adds it to a parent only when asked, and calls bind. bind looks the list
 * up by id and returns the binding, or throws NullPointerException naming the id if the list is
 * absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentFeedBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the id news_feed, which differs in spelling from this field's name.
   */
  @NonNull
  public final RecyclerView newsFeed;

  private FragmentFeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView newsFeed) {
    this.rootView = rootView;
    this.newsFeed = newsFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // With only one lookup, a break always leaves id as R.id.news_feed, so that is the only name
    // the error can report.
    missingId: {
      id = R.id.news_feed;
      RecyclerView newsFeed = ViewBindings.findChildViewById(rootView, id);
      if (newsFeed == null) {
        break missingId;
      }

      // The cast runs only after the list was found; a root of another type throws
      // ClassCastException.
      return new FragmentFeedBinding((ConstraintLayout) rootView, newsFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
