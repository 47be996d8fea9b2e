/*
 * Binds the li_message_in_attachment layout: author avatar and name, a FrameLayout container, an
 * inner message layout, publish time, text and an included reactions block. Both inflate overloads
 * end in bind. bind resolves the seven children in a fixed order, wraps reactions in its own
 * IncludeMessageSmilesBinding, and throws naming the first child not found.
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

public final class LiMessageInAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  /**
   * Bound as a FrameLayout; this class adds no content to it.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The inner message layout, separate from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final TextView published;

  /**
   * Nested binding for the included reactions layout, built in bind from the view under
   * R.id.reactions.
   */
  @NonNull
  public final IncludeMessageSmilesBinding reactions;

  @NonNull
  public final TextView text;

  private LiMessageInAttachmentBinding(@NonNull ConstraintLayout rootView,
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
  public static LiMessageInAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMessageInAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. attachToParent true then adds the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.li_message_in_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMessageInAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the absent child. For
    // example, with the author views and container present but message absent, the exception names
    // message.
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
      // The nested bind runs right after the reactions view is found, before text is looked up.
      IncludeMessageSmilesBinding binding_reactions = IncludeMessageSmilesBinding.bind(reactions);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new LiMessageInAttachmentBinding((ConstraintLayout) rootView, authorAvatar, authorName,
          container, message, published, binding_reactions, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
