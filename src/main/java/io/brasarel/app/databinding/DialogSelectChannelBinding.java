/*
 * Binds the dialog_select_channel layout, a LinearLayout root with one required RecyclerView
 * child. The inflate overloads inflate the layout and pass the result to bind. bind looks up the
 * child and either builds the binding or throws a NullPointerException naming the missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogSelectChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerRv;

  private DialogSelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelsRecyclerRv) {
    this.rootView = rootView;
    this.channelsRecyclerRv = channelsRecyclerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChannelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Leaving this labeled block with break skips the return and drops to the error path, with id
    // still set to the view that failed.
    missingId: {
      id = R.id.channelsRecyclerRv;
      RecyclerView channelsRecyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectChannelBinding((LinearLayout) rootView, channelsRecyclerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while still returning the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_select_channel, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
