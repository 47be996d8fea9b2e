/*
 * Gives typed access to the include_audio layout: its ConstraintLayout root plus twelve children,
 * including an audio player, a comments view and a barrier. One child, cardActions, is the root of
 * an included card bar layout. bind hands that child to IncludeCardBarBinding.bind, so callers get
 * the card bar's own typed fields rather than a bare view. Both inflate overloads end in bind,
 * which either returns a complete wrapper or throws for the first missing id.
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

public final class IncludeAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  /**
   * A nested wrapper, not a view. Its getRoot() is the view found under R.id.cardActions in this
   * layout.
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final AudioPlayerView playerAudio;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView caption,
      @NonNull IncludeCardBarBinding cardActions, @NonNull CommentsViews commentsView,
      @NonNull AudioPlayerView playerAudio, @NonNull TextView postedTime,
      @NonNull ImageView preview, @NonNull TextView previewCopyright,
      @NonNull TextView readMoreAction, @NonNull TextView tags, @NonNull TextView text,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.playerAudio = playerAudio;
    this.postedTime = postedTime;
    this.preview = preview;
    this.previewCopyright = previewCopyright;
    this.readMoreAction = readMoreAction;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only lends layout params, so root is always this
    // layout's own root and can be passed to bind.
    View root = inflater.inflate(R.layout.include_audio, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into a break. Falling out of it is the only way
    // to reach the throw below, and completing it is the only way to build a wrapper.
    missingId: {
      // Each lookup returns a generic View type. Assigning it to a typed local casts it, so a view
      // with this id but another class throws a ClassCastException rather than the missing-view
      // error.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cardActions;
      // Held as a plain View because the card bar's root type is checked by
      // IncludeCardBarBinding.bind, not here.
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the card bar is missing one of its own children,
      // that bind throws with the card bar's id, and later ids here are never checked.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.playerAudio;
      AudioPlayerView playerAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerAudio == null) {
        break missingId;
      }

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewCopyright;
      TextView previewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (previewCopyright == null) {
        break missingId;
      }

      id = R.id.readMoreAction;
      TextView readMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAction == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The root is cast again for the field. A root that is not a ConstraintLayout fails here
      // with a ClassCastException only after all twelve children were found.
      return new IncludeAudioBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, playerAudio, postedTime, preview, previewCopyright,
          readMoreAction, tags, text, translate);
    }
    // Converts the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
