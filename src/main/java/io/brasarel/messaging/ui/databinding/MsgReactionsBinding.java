/*
 * Binds the msg_reactions strip. bind finds six included chips by id in the order like, love,
 * haha, wow, cry, angry, and wraps each one with MsgReactionBinding.bind, so a single call checks
 * six chips and their twelve children. The first missing view ends binding with a
 * NullPointerException naming its id. Both message row bindings build this binding from their
 * reactions view.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

/**
 * The six reactions of a message, each an included msg_reaction.
 */
public final class MsgReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is a nested chip binding, reached as msgLike.msgSmileCount and the like, not a
   * view.
   */
  @NonNull
  public final MsgReactionBinding msgLike;

  @NonNull
  public final MsgReactionBinding msgLove;

  @NonNull
  public final MsgReactionBinding msgHaha;

  @NonNull
  public final MsgReactionBinding msgWow;

  @NonNull
  public final MsgReactionBinding msgCry;

  @NonNull
  public final MsgReactionBinding msgAngry;

  private MsgReactionsBinding(@NonNull LinearLayout rootView, @NonNull MsgReactionBinding msgLike, @NonNull MsgReactionBinding msgLove, @NonNull MsgReactionBinding msgHaha, @NonNull MsgReactionBinding msgWow, @NonNull MsgReactionBinding msgCry, @NonNull MsgReactionBinding msgAngry) {
    this.rootView = rootView;
    this.msgLike = msgLike;
    this.msgLove = msgLove;
    this.msgHaha = msgHaha;
    this.msgWow = msgWow;
    this.msgCry = msgCry;
    this.msgAngry = msgAngry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the strip is built detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The strip is inflated unattached and added afterwards, so the returned root is the strip
    // itself. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReactionsBinding bind(@NonNull View rootView) {
    // id tracks the chip looked up last. A chip missing its own child throws from
    // MsgReactionBinding.bind with that child's id instead.
    int id;
    missingId: {
      id = R.id.msg_like;
      // Each chip is bound right after it is found, so a broken chip fails before later chips are
      // looked up. For example, if the love chip lacks its count, the error names msg_smile_count
      // and haha is never checked.
      View msgLike = ViewBindings.findChildViewById(rootView, id);
      if (msgLike == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgLike = MsgReactionBinding.bind(msgLike);

      id = R.id.msg_love;
      View msgLove = ViewBindings.findChildViewById(rootView, id);
      if (msgLove == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgLove = MsgReactionBinding.bind(msgLove);

      id = R.id.msg_haha;
      View msgHaha = ViewBindings.findChildViewById(rootView, id);
      if (msgHaha == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgHaha = MsgReactionBinding.bind(msgHaha);

      id = R.id.msg_wow;
      View msgWow = ViewBindings.findChildViewById(rootView, id);
      if (msgWow == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgWow = MsgReactionBinding.bind(msgWow);

      id = R.id.msg_cry;
      View msgCry = ViewBindings.findChildViewById(rootView, id);
      if (msgCry == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgCry = MsgReactionBinding.bind(msgCry);

      id = R.id.msg_angry;
      View msgAngry = ViewBindings.findChildViewById(rootView, id);
      if (msgAngry == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgAngry = MsgReactionBinding.bind(msgAngry);

      // The cast requires the strip's root element to be a LinearLayout.
      return new MsgReactionsBinding((LinearLayout) rootView, binding_msgLike, binding_msgLove, binding_msgHaha, binding_msgWow, binding_msgCry, binding_msgAngry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
