/*
 * Holds typed references to the fragment_channel_notifications layout: the root ConstraintLayout,
 * a RecyclerView and a Toolbar. inflate builds the tree and calls bind, which can also take an
 * existing tree. bind casts the root first, then looks up the two children and throws with the
 * first ID it cannot find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentChannelNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind fills it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChannelNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull RecyclerView settingsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.root = root;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent still supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_channel_notifications, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so a root of another type throws
      // ClassCastException; id needs no initial value because every break comes after an
      // assignment.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.settingsList;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentChannelNotificationsBinding((ConstraintLayout) rootView, root, settingsList,
          toolbar);
    }
    // Example: if toolbar is absent, settingsList is found, id holds R.id.toolbar, and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
