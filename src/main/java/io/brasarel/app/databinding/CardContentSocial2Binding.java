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

public final class CardContentSocial2Binding implements ViewBinding {
  /**
   * Root CardView returned by getRoot; cardSocial refers to the same view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Sub-binding for the included bar; the bar's own views are reached through this object.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CardView cardSocial;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imQuoteAuthorAvatar;

  @NonNull
  public final ImageView imQuotePreview;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvQuoteAuthorName;

  @NonNull
  public final TextView tvQuotePostedInfo;

  @NonNull
  public final TextView tvQuoteText;

  /**
   * Called only once bind has confirmed each looked-up child exists.
   */
  private CardContentSocial2Binding(@NonNull CardView rootView,
      @NonNull IncludeCardBarBinding cardBar, @NonNull CardView cardSocial,
      @NonNull CommentsViews comments, @NonNull ImageView imQuoteAuthorAvatar,
      @NonNull ImageView imQuotePreview, @NonNull TextView tvCopyright, @NonNull TextView tvPosted,
      @NonNull TextView tvQuoteAuthorName, @NonNull TextView tvQuotePostedInfo,
      @NonNull TextView tvQuoteText) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.cardSocial = cardSocial;
    this.comments = comments;
    this.imQuoteAuthorAvatar = imQuoteAuthorAvatar;
    this.imQuotePreview = imQuotePreview;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvQuoteAuthorName = tvQuoteAuthorName;
    this.tvQuotePostedInfo = tvQuotePostedInfo;
    this.tvQuoteText = tvQuoteText;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card properties without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentSocial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentSocial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; the root is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_content_social2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentSocial2Binding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here; because id was set just before the lookup, the code after the
    // block knows which id failed.
    missingId: {
      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The card bar is bound as soon as it is found, ahead of the remaining lookups.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // A root that is not a CardView fails this cast with ClassCastException.
      CardView cardSocial = (CardView) rootView;

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imQuoteAuthorAvatar;
      ImageView imQuoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imQuoteAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.imQuotePreview;
      ImageView imQuotePreview = ViewBindings.findChildViewById(rootView, id);
      if (imQuotePreview == null) {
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

      id = R.id.tvQuoteAuthorName;
      TextView tvQuoteAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAuthorName == null) {
        break missingId;
      }

      id = R.id.tvQuotePostedInfo;
      TextView tvQuotePostedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePostedInfo == null) {
        break missingId;
      }

      id = R.id.tvQuoteText;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through cardSocial, as a named field.
      return new CardContentSocial2Binding((CardView) rootView, binding_cardBar, cardSocial,
          comments, imQuoteAuthorAvatar, imQuotePreview, tvCopyright, tvPosted, tvQuoteAuthorName,
          tvQuotePostedInfo, tvQuoteText);
    }
    // For example, a layout lacking only tvQuoteText passes the first eight lookups and fails with
    // a message naming id/tvQuoteText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
