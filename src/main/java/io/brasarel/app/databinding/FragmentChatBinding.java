/*
 * Holds typed references to the views of the fragment_chat layout, a screen with a message list, a
 * suggestions list, a message editor, a status text and an overlay. Two children are included
 * layouts, and for these it keeps nested bindings instead of raw views. inflate builds the tree
 * and passes it to bind, which looks up the seven children in a fixed order, wraps the two
 * included ones, and throws with the first missing ID. A returned instance therefore has every
 * field set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.chat_ui.views.MessageEditView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatsStatusTv;

  @NonNull
  public final MessageEditView messageEditor;

  @NonNull
  public final RecyclerView messages;

  /**
   * Kept as a plain View; bind makes no type assumption about it.
   */
  @NonNull
  public final View overlay;

  /**
   * Nested binding built over the view found at R.id.scroll_to_latest, not the raw view.
   */
  @NonNull
  public final ViewChatScrollToLatestBinding scrollToLatest;

  @NonNull
  public final RecyclerView suggestions;

  /**
   * Held as a nested IncludeChatHeaderBinding over the view found at R.id.toolbar.
   */
  @NonNull
  public final IncludeChatHeaderBinding toolbar;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatsStatusTv, @NonNull MessageEditView messageEditor,
      @NonNull RecyclerView messages, @NonNull View overlay,
      @NonNull ViewChatScrollToLatestBinding scrollToLatest,
      @NonNull RecyclerView suggestions, @NonNull IncludeChatHeaderBinding toolbar) {
    this.rootView = rootView;
    this.chatsStatusTv = chatsStatusTv;
    this.messageEditor = messageEditor;
    this.messages = messages;
    this.overlay = overlay;
    this.scrollToLatest = scrollToLatest;
    this.suggestions = suggestions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the tree detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when non-null, only supplies layout params, and
    // attaching happens next.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.chatsStatusTv;
      TextView chatsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chatsStatusTv == null) {
        break missingId;
      }

      id = R.id.messageEditor;
      MessageEditView messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.scroll_to_latest;
      // Found as a plain View because it is only the root for the nested binding created next.
      View scrollToLatest = ViewBindings.findChildViewById(rootView, id);
      if (scrollToLatest == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind before suggestions is looked up, so any check
      // that call makes runs first.
      ViewChatScrollToLatestBinding binding_scrollToLatest =
          ViewChatScrollToLatestBinding.bind(scrollToLatest);

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the lookup above succeeded, so the nested bind never receives null.
      IncludeChatHeaderBinding binding_toolbar = IncludeChatHeaderBinding.bind(toolbar);

      // The cast assumes a ConstraintLayout root; another type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatsStatusTv, messageEditor,
          messages, overlay, binding_scrollToLatest, suggestions, binding_toolbar);
    }
    // Example: if suggestions is absent, the five earlier lookups and the scroll_to_latest binding
    // succeed, id holds R.id.suggestions, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
