/*
 * Binds the incoming-message row msg_item_in_message to typed fields. bind looks up six views by
 * id in a fixed order and stops at the first one that is missing, reporting its resource name. The
 * reactions view is itself wrapped by MsgReactionsBinding.bind, so all of its reaction children
 * must be present too.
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
 * An incoming message row: author, text, attachment container, time and reactions.
 */
public final class MsgItemInMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final TextView published;

  /**
   * This is a nested binding, not a view. Its root is the view found under R.id.reactions.
   */
  @NonNull
  public final MsgReactionsBinding reactions;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  private MsgItemInMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout attachmentContainer, @NonNull TextView published, @NonNull MsgReactionsBinding reactions, @NonNull TextView text, @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.published = published;
    this.reactions = reactions;
    this.text = text;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemInMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached, and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemInMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToRoot false and added by hand, so the returned root is the
    // row itself rather than the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_in_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemInMessageBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.attachment_container;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.reactions;
      // This is fetched as a plain View because it is handed to MsgReactionsBinding.bind. That
      // call can throw for its own missing children before text, avatar and name are looked up.
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      MsgReactionsBinding binding_reactions = MsgReactionsBinding.bind(reactions);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a ConstraintLayout.
      return new MsgItemInMessageBinding((ConstraintLayout) rootView, attachmentContainer, published, binding_reactions, text, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
