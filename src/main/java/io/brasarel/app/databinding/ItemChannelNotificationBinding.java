/*
 * Binds the item_channel_notification layout, exposing a description TextView and a SwitchCompat
 * named preference under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * for description first and preference second, so when both are absent the thrown
 * NullPointerException names description. The holder is created only once both views are found.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ItemChannelNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwitchCompat preference;

  private ItemChannelNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull SwitchCompat preference) {
    this.rootView = rootView;
    this.description = description;
    this.preference = preference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its layout attributes until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind receives its own root; with attachToParent
    // true the view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_channel_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNotificationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.preference;
      SwitchCompat preference = ViewBindings.findChildViewById(rootView, id);
      if (preference == null) {
        break missingId;
      }

      return new ItemChannelNotificationBinding((ConstraintLayout) rootView, description,
          preference);
    }
    // getResourceName converts the integer id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
