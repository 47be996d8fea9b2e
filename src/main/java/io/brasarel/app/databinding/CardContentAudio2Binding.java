/*
 * Gives typed access to the views of the card_content_audio2 layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and give its root to bind. bind
 * looks up the barrier, then the included card bar, which it wraps in an IncludeCardBarBinding,
 * and then eight more children in order. Only when every one is found does it call the private
 * constructor. A failed lookup ends the search and throws a NullPointerException carrying the
 * resource name of that id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;
import io.brasarel.app.views.AudioPlayerView;

public final class CardContentAudio2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  /**
   * A nested binding rather than a View, so the bar's own children are reached through its fields.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  /**
   * The root layout itself under its id name, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final AudioPlayerView playerAudio;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvText;

  private CardContentAudio2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull IncludeCardBarBinding cardBar,
      @NonNull ConstraintLayout cardImage, @NonNull CommentsViews comments,
      @NonNull ImageView imPreview, @NonNull AudioPlayerView playerAudio,
      @NonNull TextView tvCaption, @NonNull TextView tvCopyright, @NonNull TextView tvPosted,
      @NonNull TextView tvReadMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardBar = cardBar;
    this.cardImage = cardImage;
    this.comments = comments;
    this.imPreview = imPreview;
    this.playerAudio = playerAudio;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvReadMore = tvReadMore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_content_audio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentAudio2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // The block's final statement is a return, so execution continues past it only through a
    // break.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The nested bind checks the bar's own children; this binding keeps the result rather than
      // the raw bar view.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // This cast runs only after the barrier and the card bar are found. A root that is not a
      // ConstraintLayout then throws ClassCastException, not the missing-view exception.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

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

      id = R.id.playerAudio;
      // The lookup is generic and takes its type from this variable; a view with this id that is
      // not an AudioPlayerView throws ClassCastException here.
      AudioPlayerView playerAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerAudio == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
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

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed; the root goes in both as the private root and as
      // cardImage.
      return new CardContentAudio2Binding((ConstraintLayout) rootView, CardContentBarier,
          binding_cardBar, cardImage, comments, imPreview, playerAudio, tvCaption, tvCopyright,
          tvPosted, tvReadMore, tvText);
    }
    // id is the first lookup that came back null. With tvCaption and tvText both absent, the
    // search stops at tvCaption, so the message names it, in the package:type/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
