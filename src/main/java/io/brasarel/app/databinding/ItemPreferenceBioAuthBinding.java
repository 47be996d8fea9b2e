/*
 * Binds item_preference_bio_auth, a LinearLayout root holding one SwitchCompat stored as
 * notificationSwitch; inflate builds the tree and bind finds the switch by id, so a returned
 * binding always holds it.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

/** View binding for layout item_preference_bio_auth. */
public final class ItemPreferenceBioAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed SwitchCompat; bind's generic lookup assigns the view with id notificationSwitch here, so
   * a different widget class under that id fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  private ItemPreferenceBioAuthBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceBioAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preference_bio_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceBioAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the switch is absent the break skips the return, and getResourceName on
      // R.id.notificationSwitch builds the message.
      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      return new ItemPreferenceBioAuthBinding((LinearLayout) rootView, notificationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
