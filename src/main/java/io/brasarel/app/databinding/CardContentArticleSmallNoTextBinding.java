/*
 * Gives typed access to the views of the card_content_article_small_no_text layout, whose root is
 * a CardView: a barrier, a MediaImage preview, source, title, posted date, a ReactionsView, and
 * comment-count and share labels. The inflate overloads inflate the layout and hand its root to
 * bind. bind checks eight child ids in a fixed order and calls the private constructor only after
 * all of them are found. The first failed lookup stops the search and is reported by resource name
 * in a NullPointerException.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentArticleSmallNoTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier InfoLaberlsBarier;

  /**
   * Holds the root CardView under its layout id, so this field and getRoot give the same object.
   */
  @NonNull
  public final CardView cardArticle;

  @NonNull
  public final MediaImage cardArticlePreview;

  @NonNull
  public final TextView cardArticleSource;

  @NonNull
  public final TextView cardArticleTitle;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  private CardContentArticleSmallNoTextBinding(@NonNull CardView rootView,
      @NonNull Barrier InfoLaberlsBarier, @NonNull CardView cardArticle,
      @NonNull MediaImage cardArticlePreview, @NonNull TextView cardArticleSource,
      @NonNull TextView cardArticleTitle, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.InfoLaberlsBarier = InfoLaberlsBarier;
    this.cardArticle = cardArticle;
    this.cardArticlePreview = cardArticlePreview;
    this.cardArticleSource = cardArticleSource;
    this.cardArticleTitle = cardArticleTitle;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentArticleSmallNoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned card has no container-based layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleSmallNoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes only the layout params; attaching waits for the check below
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_content_article_small_no_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleSmallNoTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Because the block ends with a return, the statements after it run only after a break.
    missingId: {
      id = R.id.__info_laberls_barier;
      Barrier InfoLaberlsBarier = ViewBindings.findChildViewById(rootView, id);
      if (InfoLaberlsBarier == null) {
        break missingId;
      }

      // Casts the root to the card type; a root that is not a CardView throws ClassCastException
      // here, after the barrier check.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_article_preview;
      MediaImage cardArticlePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardArticlePreview == null) {
        break missingId;
      }

      id = R.id.card_article_source;
      TextView cardArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleSource == null) {
        break missingId;
      }

      id = R.id.card_article_title;
      TextView cardArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleTitle == null) {
        break missingId;
      }

      id = R.id.card_posted;
      TextView cardPosted = ViewBindings.findChildViewById(rootView, id);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      // The variable's type fixes the type the generic lookup returns, so a non-ReactionsView with
      // this id throws ClassCastException instead of reaching the null check.
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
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

      // All eight lookups passed; the same root object is passed both as the private root and as
      // cardArticle.
      return new CardContentArticleSmallNoTextBinding((CardView) rootView, InfoLaberlsBarier,
          cardArticle, cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted,
          cardReactions, tvCommentsCount, tvShare);
    }
    // id is the first lookup that failed. If both card_article_source and tvShare are absent, the
    // message names card_article_source, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
