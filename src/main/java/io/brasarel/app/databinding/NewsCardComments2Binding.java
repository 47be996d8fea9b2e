/*
 * Binds the news_card_comments_2 layout: a LinearLayout root with three comment slots and a
 * show-more TextView. Each slot is found by ID and then bound with NewsCardCommentBinding.bind, so
 * each slot's root must be a LinearLayout holding all seven comment views. A missing slot or
 * showMoreAction raises a NullPointerException naming that ID. A missing view inside a slot raises
 * one from the nested bind, naming the inner ID instead.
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

public final class NewsCardComments2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each slot field is a NewsCardCommentBinding, so its views are reached as comment1.commentText
   * and so on.
   */
  @NonNull
  public final NewsCardCommentBinding comment1;

  @NonNull
  public final NewsCardCommentBinding comment2;

  @NonNull
  public final NewsCardCommentBinding comment3;

  @NonNull
  public final TextView showMoreAction;

  private NewsCardComments2Binding(@NonNull LinearLayout rootView,
      @NonNull NewsCardCommentBinding comment1, @NonNull NewsCardCommentBinding comment2,
      @NonNull NewsCardCommentBinding comment3, @NonNull TextView showMoreAction) {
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
  public static NewsCardComments2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardComments2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; bind needs that root, not
    // the parent.
    View root = inflater.inflate(R.layout.news_card_comments_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardComments2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment1;
      // Found as a plain View because the nested bind does its own cast.
      View comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }
      // The nested bind runs before comment2 is looked up. So if comment1 lacks commentText and
      // comment2 is absent, the error names commentText, not comment2.
      NewsCardCommentBinding binding_comment1 = NewsCardCommentBinding.bind(comment1);

      id = R.id.comment2;
      View comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }
      NewsCardCommentBinding binding_comment2 = NewsCardCommentBinding.bind(comment2);

      id = R.id.comment3;
      View comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }
      NewsCardCommentBinding binding_comment3 = NewsCardCommentBinding.bind(comment3);

      id = R.id.showMoreAction;
      TextView showMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (showMoreAction == null) {
        break missingId;
      }

      return new NewsCardComments2Binding((LinearLayout) rootView, binding_comment1, binding_comment2,
          binding_comment3, showMoreAction);
    }
    // id only ever holds IDs from this layout. Failures inside a slot throw from
    // NewsCardCommentBinding.bind and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
