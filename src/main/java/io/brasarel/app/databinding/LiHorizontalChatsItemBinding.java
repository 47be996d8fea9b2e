/*
 * Binds the li_horizontal_chats_item layout to typed fields for its avatar, title and type views.
 * Both inflate overloads end in bind. bind looks up each child by id and either builds the binding
 * or throws, naming the first view it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Immutable after construction. Only bind calls the private constructor, so every instance holds
 * three non-null child views.
 */
public final class LiHorizontalChatsItemBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatAvatar;

  @NonNull
  public final AppCompatTextView chatTitle;

  @NonNull
  public final ImageView chatType;

  private LiHorizontalChatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatAvatar, @NonNull AppCompatTextView chatTitle,
      @NonNull ImageView chatType) {
    this.rootView = rootView;
    this.chatAvatar = chatAvatar;
    this.chatTitle = chatTitle;
    this.chatType = chatType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHorizontalChatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHorizontalChatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. Any
    // attach happens below, and then parent must not be null.
    View root = inflater.inflate(R.layout.li_horizontal_chats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHorizontalChatsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the absent view. For example,
    // with chatAvatar present and chatTitle absent, the exception message ends in the resource
    // name of chatTitle.
    missingId: {
      id = R.id.chatAvatar;
      ImageView chatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      AppCompatTextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chatType;
      ImageView chatType = ViewBindings.findChildViewById(rootView, id);
      if (chatType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LiHorizontalChatsItemBinding((ConstraintLayout) rootView, chatAvatar, chatTitle,
          chatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
