/*
 * Binds the card_content_article_big layout, a CardView root, to typed fields: a MediaImage
 * preview, a ReactionsView, and text views for source, title, posted time, comment count and
 * share. bind reuses the root as the card and finds the seven children in order. The inflate
 * overloads only create the tree and pass its root to bind. A missing child stops binding and
 * raises an exception naming that child's resource.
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

public final class CardContentArticleBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the root card itself, so code may use this field or getRoot interchangeably.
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

  private CardContentArticleBigBinding(@NonNull CardView rootView, @NonNull CardView cardArticle,
      @NonNull MediaImage cardArticlePreview, @NonNull TextView cardArticleSource,
      @NonNull TextView cardArticleTitle, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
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
  public static CardContentArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_content_article_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be the reported missing view. A root
      // that is not a CardView throws ClassCastException here instead.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_article_preview;
      // The lookup's result is cast to MediaImage on assignment, so the layout's view with this id
      // must be that class or a subclass.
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

      // Reached only after all seven lookups found their views. The fields are final, so the
      // binding never changes after this.
      return new CardContentArticleBigBinding((CardView) rootView, cardArticle, cardArticlePreview,
          cardArticleSource, cardArticleTitle, cardPosted, cardReactions, tvCommentsCount, tvShare);
    }
    // For example, a layout without tvShare arrives here with id equal to R.id.tvShare, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
