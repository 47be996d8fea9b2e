/*
 * Binds the channel selection layout, a ConstraintLayout root with a logo image, a channel list
 * RecyclerView and two text views. inflate creates the tree and calls bind; bind checks each child
 * by id and builds the object only when all are present. The linearLayout3 field is the root
 * itself, not a child, so it and getRoot return the same object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentSelectChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final TextView footer;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView listLabel;

  /**
   * Only bind calls this, once app_logo, channelsList, footer and list_label have all been found.
   */
  private FragmentSelectChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull RecyclerView channelsList, @NonNull TextView footer,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView listLabel) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.channelsList = channelsList;
    this.footer = footer;
    this.linearLayout3 = linearLayout3;
    this.listLabel = listLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectChannelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup sets id first so that a break leaves the failing id for the message after this
    // block.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.channelsList;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, and a non-ConstraintLayout root throws
      // ClassCastException here, after footer was found but before list_label is checked.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.list_label;
      TextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      return new FragmentSelectChannelBinding((ConstraintLayout) rootView, appLogo, channelsList,
          footer, linearLayout3, listLabel);
    }
    // Converts the failed id into its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
