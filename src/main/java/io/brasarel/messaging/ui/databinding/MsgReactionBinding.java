/*
 * Binds one reaction chip, the msg_reaction layout, which holds an icon and a count.
 * MsgReactionsBinding calls bind on each of its six included chips. bind throws, naming the first
 * of the two ids it cannot find.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

/**
 * One reaction of a message: its icon and count.
 */
public final class MsgReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgSmileIcon;

  @NonNull
  public final TextView msgSmileCount;

  private MsgReactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgSmileIcon, @NonNull TextView msgSmileCount) {
    this.rootView = rootView;
    this.msgSmileIcon = msgSmileIcon;
    this.msgSmileCount = msgSmileCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached chip with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflating, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.msg_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the count, so if both are missing the error names
      // msg_smile_icon.
      id = R.id.msg_smile_icon;
      ImageView msgSmileIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgSmileIcon == null) {
        break missingId;
      }

      id = R.id.msg_smile_count;
      TextView msgSmileCount = ViewBindings.findChildViewById(rootView, id);
      if (msgSmileCount == null) {
        break missingId;
      }

      // The cast requires the chip's root element to be a LinearLayout.
      return new MsgReactionBinding((LinearLayout) rootView, msgSmileIcon, msgSmileCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
