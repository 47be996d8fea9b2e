/*
 * Binds the outgoing-message row msg_item_out_message. bind looks up five views by id in order,
 * wraps the reactions view with MsgReactionsBinding.bind, and throws naming the first id it cannot
 * find. Unlike the incoming row, it has a status icon and no avatar or author name.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

/**
 * An outgoing message row: text, attachment container, sent/seen status, time and reactions.
 */
public final class MsgItemOutMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView published;

  @NonNull
  public final MsgReactionsBinding reactions;

  @NonNull
  public final TextView text;

  private MsgItemOutMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout attachmentContainer, @NonNull ImageView msgStatus, @NonNull TextView published, @NonNull MsgReactionsBinding reactions, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.msgStatus = msgStatus;
    this.published = published;
    this.reactions = reactions;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemOutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built detached and keeps none of its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemOutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.msg_item_out_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemOutMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the error
    // names the exact view that is missing.
    missingId: {
      id = R.id.attachment_container;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.reactions;
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      // Binding the reactions here means that a reactions layout lacking any of its children fails
      // before text is checked, and the error carries that child's id.
      MsgReactionsBinding binding_reactions = MsgReactionsBinding.bind(reactions);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MsgItemOutMessageBinding((ConstraintLayout) rootView, attachmentContainer, msgStatus, published, binding_reactions, text);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
