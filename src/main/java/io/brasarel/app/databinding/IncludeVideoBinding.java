/*
 * Holds typed references to the views of the include_video layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * id in a fixed order, wraps the nested cardActions layout in its own binding, and builds the
 * holder only when every lookup has succeeded. A missing view stops binding with a
 * NullPointerException naming that view's resource, so a half-filled instance is never returned.
 * All fields are final and set once in the private constructor, so an instance stays tied to the
 * one view tree it was built from.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView caption,
      @NonNull IncludeCardBarBinding cardActions, @NonNull CommentsViews commentsView,
      @NonNull ImageView imPlay, @NonNull TextView postedTime, @NonNull ImageView preview,
      @NonNull TextView previewCopyright, @NonNull TextView readMoreAction, @NonNull TextView tags,
      @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.imPlay = imPlay;
    this.postedTime = postedTime;
    this.preview = preview;
    this.previewCopyright = previewCopyright;
    this.readMoreAction = readMoreAction;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, so the
    // caller gets a detached view with no params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which is the view bind must search; attaching happens separately below.
    View root = inflater.inflate(R.layout.include_video, parent, false);
    // With attachToParent true, addView is called on parent directly, so that combination requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still holding the failed lookup; for example, if caption and tags are both absent, id is
    // R.id.caption when the break happens.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cardActions;
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // IncludeCardBarBinding.bind may itself throw for views missing inside the bar, before any
      // of the later lookups in this method run.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewCopyright;
      TextView previewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (previewCopyright == null) {
        break missingId;
      }

      id = R.id.readMoreAction;
      TextView readMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAction == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new IncludeVideoBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, imPlay, postedTime, preview, previewCopyright,
          readMoreAction, tags, text, translate);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
