/*
 * Binds a LinearLayout row whose only required child is a story header include. bind finds that
 * child by id and wraps it with ListItemStoryDividerBinding.bind. inflate builds the tree and
 * delegates to bind, and the binding stores just the root and that wrapper.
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

public final class ListItemCardFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; it is built from the child found under R.id.story_header.
   */
  @NonNull
  public final ListItemStoryDividerBinding storyHeader;

  private ListItemCardFeedBinding(@NonNull LinearLayout rootView,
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
  public static ListItemCardFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the row root itself, and the parent only supplies layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardFeedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.story_header;
      View storyHeader = ViewBindings.findChildViewById(rootView, id);
      if (storyHeader == null) {
        break missingId;
      }
      ListItemStoryDividerBinding binding_storyHeader = ListItemStoryDividerBinding.bind(storyHeader);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ListItemCardFeedBinding((LinearLayout) rootView, binding_storyHeader);
    }
    // With a single lookup, this always reports story_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
