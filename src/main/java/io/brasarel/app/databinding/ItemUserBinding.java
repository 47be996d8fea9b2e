/*
 * Binds one item_user row to its avatar ImageView and name TextView under a LinearLayout root.
 * bind looks the children up in order, avatar first and then name, and builds the binding only
 * when both are found; otherwise it throws a NullPointerException naming the first id not found.
 */
package io.brasarel.app.databinding;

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
import io.brasarel.app.R;

/**
 * View binding of item_user: one row of the users list.
 */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liUserAvatar;

  @NonNull
  public final TextView liUserName;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView liUserAvatar, @NonNull TextView liUserName) {
    this.rootView = rootView;
    this.liUserAvatar = liUserAvatar;
    this.liUserName = liUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView, so the inflater never attaches the row itself.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path reports the view that failed: with
      // the avatar present but the name missing, id equals R.id.liUserName at the break and the
      // message names that id.
      id = R.id.liUserAvatar;
      ImageView liUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liUserAvatar == null) {
        break missingId;
      }

      id = R.id.liUserName;
      TextView liUserName = ViewBindings.findChildViewById(rootView, id);
      if (liUserName == null) {
        break missingId;
      }

      return new ItemUserBinding((LinearLayout) rootView, liUserAvatar, liUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
