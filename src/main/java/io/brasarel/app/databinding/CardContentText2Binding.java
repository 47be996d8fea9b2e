/*
 * Gives typed access to the views of the card_content_text2 layout, so callers use final fields
 * instead of repeated id lookups. Both inflate overloads create the view tree and pass it to bind.
 * bind resolves every required child under the root, wraps the card_bar child in an
 * IncludeCardBarBinding, and builds the instance only after every lookup has succeeded. Each field
 * is set once in the private constructor, so a binding stays tied to the one tree it was built
 * from.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  /**
   * This is the root view itself, not a child: bind fills it by casting rootView, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvText;

  private CardContentText2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull IncludeCardBarBinding cardBar,
      @NonNull ConstraintLayout cardImage, @NonNull CommentsViews comments,
      @NonNull TextView tvPosted, @NonNull TextView tvReadMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardBar = cardBar;
    this.cardImage = cardImage;
    this.comments = comments;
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
  public static CardContentText2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree is built without parent layout params and is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater build layout params from parent, and the manual
    // addView below lets this method return the card root rather than the parent.
    View root = inflater.inflate(R.layout.card_content_text2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentText2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent, the first missing id in
      // this sequence is the one reported.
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
      // The include is bound here, between lookups, so its own children are resolved before
      // comments and the text views are looked up.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, and
      // that error does not go through the missing-id path.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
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

      return new CardContentText2Binding((ConstraintLayout) rootView, CardContentBarier,
          binding_cardBar, cardImage, comments, tvPosted, tvReadMore, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
