/*
 * Binds the li_horizontal_story layout, a ConstraintLayout root with a title and a RecyclerView of
 * posts. Both inflate overloads end in bind, which requires both children and throws naming
 * whichever is absent first.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiHorizontalStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view is returned as found; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView posts;

  @NonNull
  public final TextView title;

  private LiHorizontalStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView posts, @NonNull TextView title) {
    this.rootView = rootView;
    this.posts = posts;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHorizontalStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHorizontalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added to parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.li_horizontal_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHorizontalStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // posts is checked before title, so if both are absent the error names posts.
      id = R.id.posts;
      RecyclerView posts = ViewBindings.findChildViewById(rootView, id);
      if (posts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LiHorizontalStoryBinding((ConstraintLayout) rootView, posts, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
