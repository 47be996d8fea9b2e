/*
 * Binds the card_content_article2 layout, a CardView card, to typed fields for the shared card
 * bar, a comments view, a preview image and five text views. The inflate overloads build the tree
 * and delegate to bind. bind takes the root itself as the card, resolves the included bar into its
 * own nested binding, then finds the remaining children in order. If any required child is absent,
 * bind throws with the resource name of the first one missing instead of returning a partly filled
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentArticle2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root. bind fills both from the one rootView cast, so there is no
   * separate card child to look up.
   */
  @NonNull
  public final CardView cardArticle;

  /**
   * Nested binding for the included card bar, built from the included layout's root view rather
   * than from this card's root.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private CardContentArticle2Binding(@NonNull CardView rootView, @NonNull CardView cardArticle,
      @NonNull IncludeCardBarBinding cardBar, @NonNull CommentsViews comments,
      @NonNull ImageView imPreview, @NonNull TextView tvAbstract, @NonNull TextView tvCopyright,
      @NonNull TextView tvPosted, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardArticle = cardArticle;
    this.cardBar = cardBar;
    this.comments = comments;
    this.imPreview = imPreview;
    this.tvAbstract = tvAbstract;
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
  public static CardContentArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_content_article2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticle2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException ahead of any missing-view error.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The bar is bound before comments and the text views are searched, so anything
      // IncludeCardBarBinding.bind raises surfaces before those lookups.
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

      id = R.id.tvAbstract;
      TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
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

      return new CardContentArticle2Binding((CardView) rootView, cardArticle, binding_cardBar,
          comments, imPreview, tvAbstract, tvCopyright, tvPosted, tvSource, tvTitle);
    }
    // Reached only through a break, when id holds the first child from card_bar onward that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
