/*
 * Binds the li_comment_options layout, a LinearLayout of three action icons for delete, edit and
 * reply, to typed fields. inflate creates the tree, attaches it on request and calls bind. bind
 * resolves the icons by id in that order and throws at the first missing one, so a returned
 * binding holds all three. The same bind is used for the options section of a larger comment
 * layout when it is found there by id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiCommentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final ImageView actionReply;

  private LiCommentOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDelete,
      @NonNull ImageView actionEdit, @NonNull ImageView actionReply) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.actionReply = actionReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCommentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCommentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below does so only when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.li_comment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCommentOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: delete is checked first, then edit, then reply.
      id = R.id.action_delete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_edit;
      ImageView actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.action_reply;
      ImageView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LiCommentOptionsBinding((LinearLayout) rootView, actionDelete, actionEdit,
          actionReply);
    }
    // For example, with action_delete found and action_edit missing, id is R.id.action_edit, and
    // action_reply is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
