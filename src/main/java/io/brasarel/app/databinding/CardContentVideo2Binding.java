/*
 * Binds the card_content_video2 layout, which holds image views, several text views, a
 * CommentsViews widget and an included card bar, to typed final fields. An inflate overload
 * creates the tree and hands it to bind. bind resolves each child under the root in a fixed order
 * and binds the card_bar include through IncludeCardBarBinding. It constructs the instance only
 * when nothing is missing. A failed lookup leaves the labeled block and ends in a
 * NullPointerException that names the missing resource.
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

public final class CardContentVideo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  /**
   * This is not a child view: bind assigns it the root cast to ConstraintLayout, so it refers to
   * the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvText;

  private CardContentVideo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull IncludeCardBarBinding cardBar,
      @NonNull ConstraintLayout cardImage, @NonNull CommentsViews comments,
      @NonNull ImageView imPlay, @NonNull ImageView imPreview, @NonNull TextView tvCaption,
      @NonNull TextView tvCopyright, @NonNull TextView tvPosted, @NonNull TextView tvReadMore,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardBar = cardBar;
    this.cardImage = cardImage;
    this.comments = comments;
    this.imPlay = imPlay;
    this.imPreview = imPreview;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvReadMore = tvReadMore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means no parent layout params are applied, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only uses parent for layout params;
    // attaching is done below so the result is the card root, not the parent.
    View root = inflater.inflate(R.layout.card_content_video2, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentVideo2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so on a break, id still holds the value that
      // failed and the error message names exactly that view.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The included card bar gets its own binding object, so its inner views are reached through
      // cardBar rather than as fields of this class.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // The root is taken by a cast, not a lookup; a root of another type throws a
      // ClassCastException here instead of the missing-id error.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imPlay;
      // The generic lookup infers ImageView from the assignment, so a view with this id but a
      // different type throws a ClassCastException instead of returning null.
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.imPreview;
      ImageView imPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPreview == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      TextView tvPosted = ViewBindings.findChildViewById(rootView, id);
      if (tvPosted == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CardContentVideo2Binding((ConstraintLayout) rootView, CardContentBarier,
          binding_cardBar, cardImage, comments, imPlay, imPreview, tvCaption, tvCopyright, tvPosted,
          tvReadMore, tvText);
    }
    // Only reached through a break, and only one id is reported even if several views are absent,
    // namely the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
