/*
 * Holds typed references to the views of the dialog_message_actions layout: two image views and
 * two included sub-layouts, the options card and the reactions popup, each wrapped in its own
 * binding. bind resolves the children in order and hands the sub-layouts to
 * DialogMessageActionsOptionsBinding.bind and ViewReactionsPopupBinding.bind. A missing view
 * anywhere in this tree stops construction with a NullPointerException.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogMessageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView messageView;

  /**
   * Built from the view with ID options. Its four text actions are reached through this nested
   * binding.
   */
  @NonNull
  public final DialogMessageActionsOptionsBinding options;

  /**
   * Built from the view with ID reactions by ViewReactionsPopupBinding.bind.
   */
  @NonNull
  public final ViewReactionsPopupBinding reactions;

  private DialogMessageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView messageView,
      @NonNull DialogMessageActionsOptionsBinding options,
      @NonNull ViewReactionsPopupBinding reactions) {
    this.rootView = rootView;
    this.background = background;
    this.messageView = messageView;
    this.options = options;
    this.reactions = reactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.messageView;
      ImageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.options;
      View options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }
      // A failure inside this nested bind reports the nested child's ID, such as
      // R.id.copy_message, not R.id.options. In that case reactions is never looked up.
      DialogMessageActionsOptionsBinding optionsBinding = DialogMessageActionsOptionsBinding.bind(options);

      id = R.id.reactions;
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      ViewReactionsPopupBinding reactionsBinding = ViewReactionsPopupBinding.bind(reactions);

      return new DialogMessageActionsBinding((ConstraintLayout) rootView, background, messageView,
          optionsBinding, reactionsBinding);
    }
    // Only failed top-level lookups reach here; nested bind failures throw from their own method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
