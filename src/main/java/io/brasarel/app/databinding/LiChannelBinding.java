/*
 * Binds the li_channel layout, a ConstraintLayout holding a channel icon and name. Inflation and
 * binding form one path: inflate creates the tree, attaches it to a parent only if asked, and
 * calls bind. bind resolves both children by id, icon first, and fails with an exception naming
 * the first absent id. A successfully built instance therefore always has both fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  private LiChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channelIcon,
      @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The manual addView that follows attaches only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.li_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.channelIcon;
      // findChildViewById is generic, so the ImageView type is checked by a cast at this
      // assignment. A view of another class under this id throws ClassCastException.
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast.
      return new LiChannelBinding((ConstraintLayout) rootView, channelIcon, channelName);
    }
    // Because the icon is checked first, a layout missing both views reports R.id.channelIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
