/*
 * Holds typed references to the views of the dialog_forward_sheet layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, and callers can also call bind directly
 * on a root they already have. bind looks up every required child and wraps the included bottom
 * sheet in its own DialogForwardSheetContentBinding. Only then does it call the private
 * constructor, so every public field of a built instance is non-null.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogForwardSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built from the view with ID bottomSheet by DialogForwardSheetContentBinding.bind, so that
   * sub-layout's own required children are checked when this binding is made.
   */
  @NonNull
  public final DialogForwardSheetContentBinding bottomSheet;

  @NonNull
  public final TextView chatState;

  @NonNull
  public final EditText forwardMessage;

  @NonNull
  public final TextView forwardSend;

  @NonNull
  public final ConstraintLayout messageEditLayout;

  private DialogForwardSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DialogForwardSheetContentBinding bottomSheet, @NonNull TextView chatState,
      @NonNull EditText forwardMessage, @NonNull TextView forwardSend,
      @NonNull ConstraintLayout messageEditLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.chatState = chatState;
    this.forwardMessage = forwardMessage;
    this.forwardSend = forwardSend;
    this.messageEditLayout = messageEditLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. When attachToParent is true, the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_forward_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a failed lookup that breaks out of this block
    // leaves that view's ID behind. For example, if chatState is absent, the message below ends
    // with the resource name of R.id.chatState. Only the first missing view is reported.
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // If a child inside the bottom sheet is missing, this nested bind throws with that child's
      // ID, before chatState is looked up.
      DialogForwardSheetContentBinding bottomSheetBinding = DialogForwardSheetContentBinding.bind(bottomSheet);

      id = R.id.chatState;
      TextView chatState = ViewBindings.findChildViewById(rootView, id);
      if (chatState == null) {
        break missingId;
      }

      id = R.id.forwardMessage;
      EditText forwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardMessage == null) {
        break missingId;
      }

      id = R.id.forwardSend;
      TextView forwardSend = ViewBindings.findChildViewById(rootView, id);
      if (forwardSend == null) {
        break missingId;
      }

      id = R.id.messageEditLayout;
      ConstraintLayout messageEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEditLayout == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed. A root that is not a CoordinatorLayout
      // fails here with a ClassCastException.
      return new DialogForwardSheetBinding((CoordinatorLayout) rootView, bottomSheetBinding,
          chatState, forwardMessage, forwardSend, messageEditLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
