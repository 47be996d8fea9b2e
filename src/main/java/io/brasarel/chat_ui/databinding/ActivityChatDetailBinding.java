/*
 * Holds typed references to the views of the chat detail layout, whose root is a VeilLayout. Both
 * inflate overloads inflate R.layout.activity_chat_detail and pass the root to bind. bind looks up
 * each required child by id and builds the binding only when every one is found. The pushSettings
 * include is wrapped in its own IncludeChatPushSettingsBinding.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skydoves.androidveil.VeilLayout;
import io.brasarel.chat_ui.R;

public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView infoChatImage;

  @NonNull
  public final TextView infoChatTitle;

  @NonNull
  public final TextView infoChatType;

  @NonNull
  public final TextView infoChatAccessType;

  @NonNull
  public final TextView infoChatDescription;

  @NonNull
  public final TextView infoChatCreated;

  @NonNull
  public final TextView infoChatMembersCount;

  @NonNull
  public final Button btnAction;

  /**
   * A nested binding rather than a View: the views inside the include are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeChatPushSettingsBinding pushSettings;

  @NonNull
  public final View dividerMembers;

  @NonNull
  public final TextView labelMembers;

  @NonNull
  public final LinearLayout membersContainer;

  @NonNull
  public final TextView labelMembersMore;

  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final TextView reportAnAbuse;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityChatDetailBinding(@NonNull VeilLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView infoChatImage, @NonNull TextView infoChatTitle, @NonNull TextView infoChatType, @NonNull TextView infoChatAccessType, @NonNull TextView infoChatDescription, @NonNull TextView infoChatCreated, @NonNull TextView infoChatMembersCount, @NonNull Button btnAction, @NonNull IncludeChatPushSettingsBinding pushSettings, @NonNull View dividerMembers, @NonNull TextView labelMembers, @NonNull LinearLayout membersContainer, @NonNull TextView labelMembersMore, @NonNull TextView btnSeeAll, @NonNull TextView reportAnAbuse) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.infoChatImage = infoChatImage;
    this.infoChatTitle = infoChatTitle;
    this.infoChatType = infoChatType;
    this.infoChatAccessType = infoChatAccessType;
    this.infoChatDescription = infoChatDescription;
    this.infoChatCreated = infoChatCreated;
    this.infoChatMembersCount = infoChatMembersCount;
    this.btnAction = btnAction;
    this.pushSettings = pushSettings;
    this.dividerMembers = dividerMembers;
    this.labelMembers = labelMembers;
    this.membersContainer = membersContainer;
    this.labelMembersMore = labelMembersMore;
    this.btnSeeAll = btnSeeAll;
    this.reportAnAbuse = reportAnAbuse;
  }

  @Override
  @NonNull
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build LayoutParams from,
    // so they don't apply until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards. The parent still supplies
    // LayoutParams, and the result is always bound to the layout root, never to the parent.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. When every
    // view is found, the method returns from inside the block.
    missingId: {
      id = R.id.toolbar;
      // Searches the descendants of rootView for this id; null means the layout has no such view.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.infoChatImage;
      ImageView infoChatImage = ViewBindings.findChildViewById(rootView, id);
      if (infoChatImage == null) {
        break missingId;
      }

      id = R.id.infoChatTitle;
      TextView infoChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoChatTitle == null) {
        break missingId;
      }

      id = R.id.infoChatType;
      TextView infoChatType = ViewBindings.findChildViewById(rootView, id);
      if (infoChatType == null) {
        break missingId;
      }

      id = R.id.infoChatAccessType;
      TextView infoChatAccessType = ViewBindings.findChildViewById(rootView, id);
      if (infoChatAccessType == null) {
        break missingId;
      }

      id = R.id.infoChatDescription;
      TextView infoChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoChatDescription == null) {
        break missingId;
      }

      id = R.id.infoChatCreated;
      TextView infoChatCreated = ViewBindings.findChildViewById(rootView, id);
      if (infoChatCreated == null) {
        break missingId;
      }

      id = R.id.infoChatMembersCount;
      TextView infoChatMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (infoChatMembersCount == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.pushSettings;
      // The include is found as a plain View by its include id, and only then wrapped in its
      // binding.
      View pushSettings = ViewBindings.findChildViewById(rootView, id);
      if (pushSettings == null) {
        break missingId;
      }
      // Wraps the included root in its own binding before the remaining lookups go on.
      IncludeChatPushSettingsBinding binding_pushSettings = IncludeChatPushSettingsBinding.bind(pushSettings);

      id = R.id.dividerMembers;
      View dividerMembers = ViewBindings.findChildViewById(rootView, id);
      if (dividerMembers == null) {
        break missingId;
      }

      id = R.id.labelMembers;
      TextView labelMembers = ViewBindings.findChildViewById(rootView, id);
      if (labelMembers == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      LinearLayout membersContainer = ViewBindings.findChildViewById(rootView, id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.labelMembersMore;
      TextView labelMembersMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMembersMore == null) {
        break missingId;
      }

      id = R.id.btnSeeAll;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.reportAnAbuse;
      TextView reportAnAbuse = ViewBindings.findChildViewById(rootView, id);
      if (reportAnAbuse == null) {
        break missingId;
      }

      // Casting the root to VeilLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ActivityChatDetailBinding((VeilLayout) rootView, toolbar, infoChatImage, infoChatTitle, infoChatType, infoChatAccessType, infoChatDescription, infoChatCreated, infoChatMembersCount, btnAction, binding_pushSettings, dividerMembers, labelMembers, membersContainer, labelMembersMore, btnSeeAll, reportAnAbuse);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If a layout change removes or renames any of these ids, bind fails here at runtime. The
    // message names the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
