/*
 * Binds the include_chat_push_settings layout: a LinearLayout root holding one TextView,
 * notificationsStatus. inflate builds the layout and passes its root to bind, which returns a
 * holder only if that TextView is found.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.chat_ui.R;

public final class IncludeChatPushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationsStatus;

  private IncludeChatPushSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView notificationsStatus) {
    this.rootView = rootView;
    this.notificationsStatus = notificationsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // Adding it to parent happens afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_chat_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatPushSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view the labeled block has one exit: either the TextView exists or
      // its resource name goes into the exception below.
      id = R.id.notificationsStatus;
      TextView notificationsStatus = ViewBindings.findChildViewById(rootView, id);
      if (notificationsStatus == null) {
        break missingId;
      }

      return new IncludeChatPushSettingsBinding((LinearLayout) rootView, notificationsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
