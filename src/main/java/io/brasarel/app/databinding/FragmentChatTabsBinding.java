/*
 * Connects the fragment_chat_tabs layout to typed view fields. inflate builds the view tree and
 * passes it to bind. bind looks up nine child views by id and hands them, together with the
 * ConstraintLayout root, to the private constructor; getRoot returns that root. An instance comes
 * only from bind, which throws rather than return a binding with a missing view, so every field is
 * non-null once built.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.brasarel.app.R;
import io.brasarel.components.views.FabAddChatView;

public final class FragmentChatTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager chatPager;

  @NonNull
  public final TabLayout chatTabs;

  @NonNull
  public final TextView chatsStatusTv;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final FabAddChatView fabCreateChat;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final TextView tvRegistreButton;

  @NonNull
  public final ConstraintLayout userProfileEmpty;

  /**
   * Private so that bind is the only place that builds a binding; the views it receives have
   * already been checked for null.
   */
  private FragmentChatTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager chatPager, @NonNull TabLayout chatTabs, @NonNull TextView chatsStatusTv,
      @NonNull TextView emptyViewDescription, @NonNull ImageView emptyViewIcon,
      @NonNull FabAddChatView fabCreateChat, @NonNull ConstraintLayout tabs,
      @NonNull TextView tvRegistreButton, @NonNull ConstraintLayout userProfileEmpty) {
    this.rootView = rootView;
    this.chatPager = chatPager;
    this.chatTabs = chatTabs;
    this.chatsStatusTv = chatsStatusTv;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewIcon = emptyViewIcon;
    this.fabCreateChat = fabCreateChat;
    this.tabs = tabs;
    this.tvRegistreButton = tvRegistreButton;
    this.userProfileEmpty = userProfileEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root goes into no container and gets no container layout
   * params until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentChatTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below. This way parent only
    // supplies layout params, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chat_tabs, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatTabsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Any failed lookup jumps straight past the return with id still set, so reaching the return
    // means all nine views were found.
    missingId: {
      // id is set before each lookup so that a break reports this view. For example, if chatPager
      // and chatTabs are found but chatsStatusTv is not, id still holds R.id.chatsStatusTv when
      // the block exits.
      id = R.id.chatPager;
      ViewPager chatPager = ViewBindings.findChildViewById(rootView, id);
      if (chatPager == null) {
        break missingId;
      }

      id = R.id.chatTabs;
      TabLayout chatTabs = ViewBindings.findChildViewById(rootView, id);
      if (chatTabs == null) {
        break missingId;
      }

      id = R.id.chatsStatusTv;
      TextView chatsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chatsStatusTv == null) {
        break missingId;
      }

      id = R.id.emptyViewDescription;
      TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.emptyViewIcon;
      ImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.fab_create_chat;
      FabAddChatView fabCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateChat == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvRegistreButton;
      TextView tvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreButton == null) {
        break missingId;
      }

      id = R.id.user_profile_empty;
      ConstraintLayout userProfileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentChatTabsBinding((ConstraintLayout) rootView, chatPager, chatTabs,
          chatsStatusTv, emptyViewDescription, emptyViewIcon, fabCreateChat, tabs,
          tvRegistreButton, userProfileEmpty);
    }
    // Turns the numeric id into its resource name, so the message names the view, ending in
    // id/chatsStatusTv in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
