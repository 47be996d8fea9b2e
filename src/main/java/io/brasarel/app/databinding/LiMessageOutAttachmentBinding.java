/*
 * Binds the li_message_out_attachment layout: a FrameLayout container, a Guideline, an inner
 * message layout, publish time, a status image, text and an included reactions block, with no
 * author views. Both inflate overloads reach bind. bind resolves the seven children in a fixed
 * order, wraps reactions in a nested IncludeMessageSmilesBinding and throws naming the first
 * absent child.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiMessageOutAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The Guideline is bound like any other child, so the layout must give it the id guideline or
   * bind fails.
   */
  @NonNull
  public final Guideline guideline;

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

  /**
   * Image view for status; this class sets no image on it.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView text;

  private LiMessageOutAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull Guideline guideline,
      @NonNull ConstraintLayout message, @NonNull TextView published,
      @NonNull IncludeMessageSmilesBinding reactions, @NonNull ImageView status,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.message = message;
    this.published = published;
    this.reactions = reactions;
    this.status = status;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMessageOutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMessageOutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. attachToParent true then adds the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.li_message_out_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMessageOutAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent child. For example,
    // with container and guideline found but message absent, the exception names message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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
      // The nested bind runs right after the reactions view is found, before status and text are
      // looked up.
      IncludeMessageSmilesBinding binding_reactions = IncludeMessageSmilesBinding.bind(reactions);

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new LiMessageOutAttachmentBinding((ConstraintLayout) rootView, container, guideline,
          message, published, binding_reactions, status, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
