/*
 * Binds the card_text layout: a LinearLayout root with a constraint Barrier, a headline container,
 * a reactions view, read-more and body text views, a share image and a time label. inflate builds
 * the tree and passes it to bind, which resolves seven children in a fixed order and throws naming
 * the first one it cannot find. The instance is immutable and holds the root for getRoot.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.brasarel.app.R;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a layout helper with no content of its own, but it is still a child view with an
   * id, so bind requires it like the others.
   */
  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final LinearLayout cardHeadlineRoot;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  @NonNull
  public final ImageView cardShare;

  @NonNull
  public final TextView cardTextText;

  @NonNull
  public final TextView cardTime;

  private CardTextBinding(@NonNull LinearLayout rootView, @NonNull Barrier CardContentBarier,
      @NonNull LinearLayout cardHeadlineRoot, @NonNull ReactionsView cardReactions,
      @NonNull TextView cardReadMore, @NonNull ImageView cardShare, @NonNull TextView cardTextText,
      @NonNull TextView cardTime) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardHeadlineRoot = cardHeadlineRoot;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.cardShare = cardShare;
    this.cardTextText = cardTextText;
    this.cardTime = cardTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_text, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the one-argument overload always
    // passes null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The resource id has a leading underscore, _card_content_barier, while the field is
      // CardContentBarier; a missing barrier is reported under the resource name.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.cardHeadlineRoot;
      LinearLayout cardHeadlineRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadlineRoot == null) {
        break missingId;
      }

      id = R.id.cardReactions;
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      id = R.id.cardReadMore;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
        break missingId;
      }

      id = R.id.cardShare;
      ImageView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardTextText;
      TextView cardTextText = ViewBindings.findChildViewById(rootView, id);
      if (cardTextText == null) {
        break missingId;
      }

      id = R.id.cardTime;
      TextView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed, with arguments in field order; the cast
      // requires the inflated root to be a LinearLayout.
      return new CardTextBinding((LinearLayout) rootView, CardContentBarier, cardHeadlineRoot,
          cardReactions, cardReadMore, cardShare, cardTextText, cardTime);
    }
    // Example: a layout lacking cardReadMore passes the first three checks and breaks with id
    // equal to R.id.cardReadMore, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
