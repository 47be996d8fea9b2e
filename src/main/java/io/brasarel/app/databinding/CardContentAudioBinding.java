/*
 * Gives typed access to the views of the card_content_audio layout, whose root is a
 * ConstraintLayout. It has a barrier, caption, text, read-more and posted labels, an
 * AudioPlayerView, a MediaImage preview, a ReactionsView, and comment-count and share labels. The
 * inflate overloads inflate that layout and pass the root to bind. bind resolves ten child ids in
 * a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;
import io.brasarel.app.views.AudioPlayerView;

public final class CardContentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  /**
   * The root layout under its layout id; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardAudio;

  @NonNull
  public final TextView cardAudioCaption;

  @NonNull
  public final AudioPlayerView cardAudioPlayer;

  @NonNull
  public final MediaImage cardAudioPreview;

  @NonNull
  public final TextView cardAudioText;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  private CardContentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull ConstraintLayout cardAudio,
      @NonNull TextView cardAudioCaption, @NonNull AudioPlayerView cardAudioPlayer,
      @NonNull MediaImage cardAudioPreview, @NonNull TextView cardAudioText,
      @NonNull TextView cardPosted, @NonNull ReactionsView cardReactions,
      @NonNull TextView cardReadMore, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardAudio = cardAudio;
    this.cardAudioCaption = cardAudioCaption;
    this.cardAudioPlayer = cardAudioPlayer;
    this.cardAudioPreview = cardAudioPreview;
    this.cardAudioText = cardAudioText;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent lets the inflater create fitting layout params while leaving the
    // view unattached; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.card_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentAudioBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Since the block closes with a return, the lines after it run only when a break exits early.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // Runs right after the barrier is found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout cardAudio = (ConstraintLayout) rootView;

      id = R.id.card_audio_caption;
      TextView cardAudioCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioCaption == null) {
        break missingId;
      }

      id = R.id.card_audio_player;
      // The generic lookup returns the type this variable declares, so a view with this id of
      // another class throws ClassCastException rather than yielding null.
      AudioPlayerView cardAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioPlayer == null) {
        break missingId;
      }

      id = R.id.card_audio_preview;
      // A MediaImage, not a plain ImageView, is required under this id.
      MediaImage cardAudioPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioPreview == null) {
        break missingId;
      }

      id = R.id.card_audio_text;
      TextView cardAudioText = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioText == null) {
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

      id = R.id.card_read_more;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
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

      // All ten lookups passed; the root is passed both as the private root and as cardAudio.
      return new CardContentAudioBinding((ConstraintLayout) rootView, CardContentBarier, cardAudio,
          cardAudioCaption, cardAudioPlayer, cardAudioPreview, cardAudioText, cardPosted,
          cardReactions, cardReadMore, tvCommentsCount, tvShare);
    }
    // id is left at the lookup that failed. If card_read_more is missing while the views before it
    // exist, the message ends with id/card_read_more, and tvCommentsCount and tvShare are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
