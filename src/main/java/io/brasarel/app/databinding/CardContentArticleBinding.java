/*
 * Binds the card_content_article layout to typed fields for a CardView card: abstract, source,
 * title and posted-time text, a MediaImage preview, a ReactionsView, a comment count and a share
 * label. It matches the big-card binding except for the extra abstract view, which bind checks
 * first after reusing the root as the card. The inflate overloads create the tree and delegate to
 * bind. bind returns only when all eight children are found and otherwise throws with the first
 * missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Private so instances come only from bind, which passes only views it has found and checked for
   * null.
   */
  private CardContentArticleBinding(@NonNull CardView rootView, @NonNull CardView cardArticle,
      @NonNull TextView cardArticleAbstract, @NonNull MediaImage cardArticlePreview,
      @NonNull TextView cardArticleSource, @NonNull TextView cardArticleTitle,
      @NonNull TextView cardPosted, @NonNull ReactionsView cardReactions,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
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
  public static CardContentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. Attaching, when requested, is a separate addView on
    // parent, which must then not be null.
    View root = inflater.inflate(R.layout.card_content_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // missing view.
    int id;
    missingId: {
      CardView cardArticle = (CardView) rootView;

      // Checked first, so a layout missing both the abstract and the title reports
      // card_article_abstract.
      id = R.id.card_article_abstract;
      TextView cardArticleAbstract = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleAbstract == null) {
        break missingId;
      }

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
      // The generic lookup is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException here rather than a missing-view error.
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

      return new CardContentArticleBinding((CardView) rootView, cardArticle, cardArticleAbstract,
          cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted, cardReactions,
          tvCommentsCount, tvShare);
    }
    // The message uses the full resource name, so the failing layout child can be identified
    // without decoding the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
