/*
 * Gives typed access to the views of the card_content_article_small layout, whose root is a
 * CardView. It has a barrier, title, abstract, source, posted date, a MediaImage preview, a
 * ReactionsView, and comment-count and share labels. Each inflate overload inflates the layout and
 * passes the root to bind. bind resolves the nine child ids one after another and builds the
 * binding only when every one is found; otherwise it throws with the name of the first id it could
 * not find.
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

public final class CardContentArticleSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier InfoLaberlsBarier;

  /**
   * Not a child lookup: this is the root view itself, so it and getRoot refer to the same
   * CardView.
   */
  @NonNull
  public final CardView cardArticle;

  @NonNull
  public final TextView cardArticleAbstract;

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

  private CardContentArticleSmallBinding(@NonNull CardView rootView,
      @NonNull Barrier InfoLaberlsBarier, @NonNull CardView cardArticle,
      @NonNull TextView cardArticleAbstract, @NonNull MediaImage cardArticlePreview,
      @NonNull TextView cardArticleSource, @NonNull TextView cardArticleTitle,
      @NonNull TextView cardPosted, @NonNull ReactionsView cardReactions,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.InfoLaberlsBarier = InfoLaberlsBarier;
    this.cardArticle = cardArticle;
    this.cardArticleAbstract = cardArticleAbstract;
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
  public static CardContentArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no container, so it gets no parent-derived layout params and nobody
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit layout params to the parent without
    // adding the view. When attachToParent is true, parent must not be null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.card_content_article_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleSmallBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Control gets past this block only by a break, since the block's last statement returns.
    missingId: {
      id = R.id.__info_laberls_barier;
      Barrier InfoLaberlsBarier = ViewBindings.findChildViewById(rootView, id);
      if (InfoLaberlsBarier == null) {
        break missingId;
      }

      // A root of any class other than CardView makes this cast throw ClassCastException, once the
      // barrier has been found.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_article_abstract;
      TextView cardArticleAbstract = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleAbstract == null) {
        break missingId;
      }

      id = R.id.card_article_preview;
      // The lookup is generic and takes its type from this variable. A view that has this id but
      // is not a MediaImage fails here with ClassCastException rather than returning null.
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

      // Reached only when all nine lookups found a view; the root is cast again for the private
      // field that getRoot returns.
      return new CardContentArticleSmallBinding((CardView) rootView, InfoLaberlsBarier, cardArticle,
          cardArticleAbstract, cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted,
          cardReactions, tvCommentsCount, tvShare);
    }
    // id still holds the failed lookup. For example, if card_posted is absent, card_article_title
    // passed just before it, and the message ends with id/card_posted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
