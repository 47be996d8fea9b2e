/*
 * Binds the card_content_text layout to typed final fields, including a ReactionsView and several
 * TextViews. An inflate overload builds the tree, attaches it to a parent only on request, and
 * always finishes in bind. bind looks up each required child by id under the root, and constructs
 * the binding only when all of them are found. If any is missing, it throws a NullPointerException
 * naming that resource instead of returning a partly filled binding.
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

import com.brasarel.reactions.widget.ReactionsView;

import io.brasarel.app.R;

public final class CardContentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  /**
   * This is the layout root cast to ConstraintLayout, so it is the same object that getRoot()
   * returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cardText;

  @NonNull
  public final TextView cardTextText;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  private CardContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView cardReadMore,
      @NonNull ConstraintLayout cardText, @NonNull TextView cardTextText,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.cardText = cardText;
    this.cardTextText = cardTextText;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overload passes a null parent and false, so root layout params from a parent
    // are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView ourselves means the returned binding
    // always wraps the card root, never the parent group.
    View root = inflater.inflate(R.layout.card_content_text, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when more than one view is
      // absent: only the first missing one is reported.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.card_posted;
      TextView cardPosted = ViewBindings.findChildViewById(rootView, id);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      // findChildViewById is generic, so if a view with this id exists but is not a ReactionsView,
      // the assignment throws a ClassCastException rather than taking the missing-id branch.
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      id = R.id.card_read_more;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
        break missingId;
      }

      // The root is cast without an id lookup; a root of another type throws a ClassCastException
      // here.
      ConstraintLayout cardText = (ConstraintLayout) rootView;

      id = R.id.card_text_text;
      TextView cardTextText = ViewBindings.findChildViewById(rootView, id);
      if (cardTextText == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new CardContentTextBinding((ConstraintLayout) rootView, CardContentBarier, cardPosted,
          cardReactions, cardReadMore, cardText, cardTextText, tvCommentsCount, tvShare);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form, for example
    // io.brasarel.app:id/tvShare, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
