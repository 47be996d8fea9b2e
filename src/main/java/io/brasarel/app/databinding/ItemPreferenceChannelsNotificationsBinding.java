/*
 * Binds item_preference_channels_notifications, a LinearLayout root with one TextView stored as
 * count; inflate creates the tree and passes it to bind, which finds count by id and either
 * returns the binding or throws naming the missing view.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

/** View binding for layout item_preference_channels_notifications. */
public final class ItemPreferenceChannelsNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Private so the only way to get an instance is through bind, which guarantees count is
   * non-null.
   */
  private ItemPreferenceChannelsNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView count) {
    this.rootView = rootView;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceChannelsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceChannelsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; the separate addView attaches
    // it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preference_channels_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceChannelsNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // A missing count breaks out with id set to R.id.count, giving a message ending in id/count.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new ItemPreferenceChannelsNotificationsBinding((LinearLayout) rootView, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
