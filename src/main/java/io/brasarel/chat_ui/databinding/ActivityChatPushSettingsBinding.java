/*
 * Holds typed references to the push-settings screen's views: a toolbar and a radio group with a
 * receive-all and a receive-none option, all under a LinearLayout root. Callers either inflate the
 * activity_chat_push_settings layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child by id and builds an
 * instance only when all four exist, so a holder never has a null field.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.chat_ui.R;

public final class ActivityChatPushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final RadioButton optionReceiveAll;

  @NonNull
  public final RadioButton optionReceiveNone;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityChatPushSettingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RadioGroup options, @NonNull RadioButton optionReceiveAll, @NonNull RadioButton optionReceiveNone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.options = options;
    this.optionReceiveAll = optionReceiveAll;
    this.optionReceiveNone = optionReceiveNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand. With true, LayoutInflater
    // returns the parent rather than the new root, and bind would then search and cast the wrong
    // view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_chat_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPushSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first view that was not
    // found. Lookups run in the order toolbar, chat_push_options, chat_push_option_all,
    // chat_push_option_none.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.chat_push_options;
      RadioGroup options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.chat_push_option_all;
      RadioButton optionReceiveAll = ViewBindings.findChildViewById(rootView, id);
      if (optionReceiveAll == null) {
        break missingId;
      }

      id = R.id.chat_push_option_none;
      RadioButton optionReceiveNone = ViewBindings.findChildViewById(rootView, id);
      if (optionReceiveNone == null) {
        break missingId;
      }

      return new ActivityChatPushSettingsBinding((LinearLayout) rootView, toolbar, options, optionReceiveAll, optionReceiveNone);
    }
    // getResourceName gives the full package:type/entry name, so the message says which layout id
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
