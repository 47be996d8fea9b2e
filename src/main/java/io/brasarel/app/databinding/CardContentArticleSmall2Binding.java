/*
 * Gives typed access to the views of the card_content_article_small2 layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order, wraps the included card bar in an
 * IncludeCardBarBinding, and then calls the private constructor. If any lookup returns null, no
 * binding is built and a NullPointerException names the first missing id.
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

public final class CardContentArticleSmall2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier UserInfoBarrier;

  /**
   * The same object as the private root field, kept under the layout's id name; getRoot returns it
   * as well.
   */
  @NonNull
  public final CardView cardArticle;

  /**
   * A binding for the included bar rather than a plain View, so its children are reached through
   * that binding's own fields.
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

  private CardContentArticleSmall2Binding(@NonNull CardView rootView,
      @NonNull Barrier UserInfoBarrier, @NonNull CardView cardArticle,
      @NonNull IncludeCardBarBinding cardBar, @NonNull CommentsViews comments,
      @NonNull ImageView imPreview, @NonNull TextView tvAbstract, @NonNull TextView tvCopyright,
      @NonNull TextView tvPosted, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.UserInfoBarrier = UserInfoBarrier;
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
  public static CardContentArticleSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit its type.
    // Attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_content_article_small2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleSmall2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block
    // early.
    missingId: {
      id = R.id.__user_info_barrier;
      Barrier UserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoBarrier == null) {
        break missingId;
      }

      // The root is itself the card. If bind is given a view that is not a CardView, this cast
      // throws ClassCastException, after the barrier lookup has already passed.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // Hands the found bar view to the nested binding, which checks that binding's own children.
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

      return new CardContentArticleSmall2Binding((CardView) rootView, UserInfoBarrier, cardArticle,
          binding_cardBar, comments, imPreview, tvAbstract, tvCopyright, tvPosted, tvSource,
          tvTitle);
    }
    // Only a break reaches this line, so id holds the first lookup that failed. If tvAbstract and
    // tvTitle are both absent, the search stops at tvAbstract and the message names it, in the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
