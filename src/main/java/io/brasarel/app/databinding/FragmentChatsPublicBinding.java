/*
 * Connects fragment_chats_public: a ConstraintLayout root with chatsList and emptyView children.
 * Unlike the other chat list bindings, chatsList is typed as VeilRecyclerFrameView from the
 * androidveil library, not as RecyclerView. bind resolves both ids in order and either returns a
 * full binding or throws, naming the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;
import io.brasarel.app.views.EmptyView;

public final class FragmentChatsPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VeilRecyclerFrameView chatsList;

  @NonNull
  public final EmptyView emptyView;

  private FragmentChatsPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull VeilRecyclerFrameView chatsList, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.chatsList = chatsList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout root, never
    // parent.
    View root = inflater.inflate(R.layout.fragment_chats_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsPublicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chatsList;
      // findChildViewById hands back the found view as the variable's type. A view of another type
      // under chatsList therefore throws ClassCastException here instead of taking the break.
      VeilRecyclerFrameView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentChatsPublicBinding((ConstraintLayout) rootView, chatsList, emptyView);
    }
    // Only reached by a break, so id names the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
