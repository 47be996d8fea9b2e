/*
 * Binds the li_message_in_text layout: author avatar and name, a FrameLayout container, an inner
 * message layout, publish time, text and an included reactions block. Both inflate overloads call
 * bind. bind looks the children up in a fixed order, turns reactions into a nested
 * IncludeMessageSmilesBinding and throws naming the first child it cannot find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiMessageInTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  /**
   * Bound as a FrameLayout; nothing in this class places views inside it.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Inner message layout, a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final TextView published;

  /**
   * Nested binding over the included reactions layout, created in bind from the view with id
   * reactions.
   */
  @NonNull
  public final IncludeMessageSmilesBinding reactions;

  @NonNull
  public final TextView text;

  private LiMessageInTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorAvatar, @NonNull TextView authorName,
      @NonNull FrameLayout container, @NonNull ConstraintLayout message,
      @NonNull TextView published, @NonNull IncludeMessageSmilesBinding reactions,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.container = container;
    this.message = message;
    this.published = published;
    this.reactions = reactions;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMessageInTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMessageInTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. attachToParent true
    // adds it afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.li_message_in_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMessageInTextBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so breaking out leaves id on the absent child. For
    // example, if published is the first one missing, the message ends in its resource name.
    missingId: {
      id = R.id.authorAvatar;
      ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.reactions;
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      // The reactions view is wrapped at once, ahead of the text lookup that follows.
      IncludeMessageSmilesBinding binding_reactions = IncludeMessageSmilesBinding.bind(reactions);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LiMessageInTextBinding((ConstraintLayout) rootView, authorAvatar, authorName,
          container, message, published, binding_reactions, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
