/*
 * Binding for item_preference_invite that keeps no child views, only the LinearLayout root.
 * inflate creates the view and passes it to bind, which wraps it after a null check.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import io.brasarel.app.R;

/** View binding for layout item_preference_invite. */
public final class ItemPreferenceInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPreferenceInviteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preference_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceInviteBinding bind(@NonNull View rootView) {
    // With nothing to look up, this explicit check is the only guard; a root that is not a
    // LinearLayout fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPreferenceInviteBinding((LinearLayout) rootView);
  }
}
