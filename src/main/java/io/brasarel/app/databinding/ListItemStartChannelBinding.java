/*
 * Binds the start-channel row, whose only exposed child is the channel-name text view. inflate
 * creates the row and passes its root to bind, which returns a binding or throws if channelNameTv
 * is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemStartChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelNameTv;

  private ListItemStartChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelNameTv) {
    this.rootView = rootView;
    this.channelNameTv = channelNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStartChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStartChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, addView below
    // attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_start_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStartChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold channelNameTv on the error path, so every failure
      // message names that id.
      id = R.id.channelNameTv;
      TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      return new ListItemStartChannelBinding((ConstraintLayout) rootView, channelNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
