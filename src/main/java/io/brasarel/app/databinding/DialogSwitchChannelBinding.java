/*
 * Binds the dialog_switch_channel layout, a ConstraintLayout root with one required RecyclerView
 * exposed as channelsList. bind checks for that single view and throws a NullPointerException
 * naming its id if it is absent. The inflate overloads inflate the layout and delegate to bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogSwitchChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up as R.id.channels_list, so searching the layout for the field name
   * itself will not find the view.
   */
  @NonNull
  public final RecyclerView channelsList;

  private DialogSwitchChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelsList) {
    this.rootView = rootView;
    this.channelsList = channelsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchChannelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.channels_list;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      return new DialogSwitchChannelBinding((ConstraintLayout) rootView, channelsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSwitchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflater has no parent from which to create
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
