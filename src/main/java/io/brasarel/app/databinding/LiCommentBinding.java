/*
 * Binds the li_comment layout, a SwipeRevealLayout holding two included sections, and wraps each
 * section in its own binding: the options row and the comment content. Binding is nested. Each
 * section view is found by id here, then passed to that section's bind, which checks the section's
 * own children. A missing view inside either section therefore throws from the nested bind, with
 * that inner view's id, before this class is built.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.base.views.SwipeRevealLayout;

public final class LiCommentBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LiCommentOptionsBinding actions;

  @NonNull
  public final LiCommentContentBinding content;

  private LiCommentBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LiCommentOptionsBinding actions, @NonNull LiCommentContentBinding content) {
    this.rootView = rootView;
    this.actions = actions;
    this.content = content;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does so on request, and requires a non-null
    // parent then.
    View root = inflater.inflate(R.layout.li_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actions;
      // Fetched as plain View, since its children are resolved by the nested binding on the next
      // step.
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // Binds the options section right after it is found. A missing child inside it throws here,
      // before content is even looked up.
      LiCommentOptionsBinding binding_actions = LiCommentOptionsBinding.bind(actions);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any view missing inside the content section surfaces here with that section's own id, not
      // R.id.content.
      LiCommentContentBinding binding_content = LiCommentContentBinding.bind(content);

      // The root must be a SwipeRevealLayout, or this cast throws ClassCastException.
      return new LiCommentBinding((SwipeRevealLayout) rootView, binding_actions, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
