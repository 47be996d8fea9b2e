/*
 * Binds the feed list item, whose `LinearLayout` root holds one required child: the included
 * `story_header` block. `inflate` creates `list_item_feed` and hands its root to `bind`. `bind`
 * wraps that block in a `ListItemStoryDividerBinding` and throws if the block is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemStoryDividerBinding storyHeader;

  private ListItemFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemStoryDividerBinding storyHeader) {
    this.rootView = rootView;
    this.storyHeader = storyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params. With `attachToParent` true, the
    // root is added by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.story_header;
      View storyHeader = ViewBindings.findChildViewById(rootView, id);
      if (storyHeader == null) {
        break missingId;
      }
      // The nested binding's own `bind` may fail as well if the included layout lacks its required
      // views.
      ListItemStoryDividerBinding binding_storyHeader = ListItemStoryDividerBinding.bind(storyHeader);

      // Throws a `ClassCastException` if the layout root is not a `LinearLayout`.
      return new ListItemFeedBinding((LinearLayout) rootView, binding_storyHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
