/*
 * Binds the news_card_comments layout: a LinearLayout root with three comment slots and a
 * show-more TextView. Each slot view is passed to LiCommentContentBinding.bind and stored as the
 * resulting binding. NewsCardComments2Binding instead uses NewsCardCommentBinding for the same
 * IDs. bind checks comment1, comment2, comment3 and showMoreAction in that order and throws a
 * NullPointerException naming the first one absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class NewsCardCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slots hold LiCommentContentBinding objects. Code that switches between this class and
   * NewsCardComments2Binding must change the slot type, even though the IDs match.
   */
  @NonNull
  public final LiCommentContentBinding comment1;

  @NonNull
  public final LiCommentContentBinding comment2;

  @NonNull
  public final LiCommentContentBinding comment3;

  @NonNull
  public final TextView showMoreAction;

  private NewsCardCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LiCommentContentBinding comment1, @NonNull LiCommentContentBinding comment2,
      @NonNull LiCommentContentBinding comment3, @NonNull TextView showMoreAction) {
    this.rootView = rootView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.showMoreAction = showMoreAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.news_card_comments, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment1;
      View comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }
      // Runs before the next slot is checked, so whatever the nested bind does for comment1
      // happens before comment2 is looked up.
      LiCommentContentBinding binding_comment1 = LiCommentContentBinding.bind(comment1);

      id = R.id.comment2;
      View comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }
      LiCommentContentBinding binding_comment2 = LiCommentContentBinding.bind(comment2);

      id = R.id.comment3;
      View comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }
      LiCommentContentBinding binding_comment3 = LiCommentContentBinding.bind(comment3);

      id = R.id.showMoreAction;
      TextView showMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (showMoreAction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new NewsCardCommentsBinding((LinearLayout) rootView, binding_comment1, binding_comment2,
          binding_comment3, showMoreAction);
    }
    // id is the first of comment1, comment2, comment3 or showMoreAction that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
