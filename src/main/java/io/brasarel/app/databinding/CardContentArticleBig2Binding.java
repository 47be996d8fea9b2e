/*
 * Binds the card_content_article_big2 layout to typed fields: a CardView root that also serves as
 * the article card, a layout Barrier, a nested card-bar binding, a comments view, a preview image
 * and four text views. Callers get the binding from inflate, which delegates to bind, or call bind
 * on an existing tree. bind checks the children in a fixed order starting with the barrier. It
 * throws with the first missing id rather than returning a binding with gaps.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentArticleBig2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Constraint helper from the layout. It is looked up like any other child, so a layout without
   * it fails to bind.
   */
  @NonNull
  public final Barrier barier;

  @NonNull
  public final CardView cardArticle;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private CardContentArticleBig2Binding(@NonNull CardView rootView, @NonNull Barrier barier,
      @NonNull CardView cardArticle, @NonNull IncludeCardBarBinding cardBar,
      @NonNull CommentsViews comments, @NonNull ImageView imPreview, @NonNull TextView tvCopyright,
      @NonNull TextView tvPosted, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barier = barier;
    this.cardArticle = cardArticle;
    this.cardBar = cardBar;
    this.comments = comments;
    this.imPreview = imPreview;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentArticleBig2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params and the caller adds the returned
   * root wherever it wants.
   */
  @NonNull
  public static CardContentArticleBig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_content_article_big2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleBig2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is looked up first, so a layout lacking it is reported by that id even when
      // other children are also missing.
      id = R.id.barier;
      Barrier barier = ViewBindings.findChildViewById(rootView, id);
      if (barier == null) {
        break missingId;
      }

      // Unlike the barrier, the card is not searched for. The root is cast to CardView here and
      // again in the constructor call, so both fields hold the same object.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imPreview;
      ImageView imPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPreview == null) {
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

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded. rootView is cast once more for the private root field.
      return new CardContentArticleBig2Binding((CardView) rootView, barier, cardArticle,
          binding_cardBar, comments, imPreview, tvCopyright, tvPosted, tvSource, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
