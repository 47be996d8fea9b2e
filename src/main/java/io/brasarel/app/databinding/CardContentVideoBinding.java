/*
 * Binds the card_content_video layout to typed final fields, covering a MediaImage preview, an
 * ImageView, a ReactionsView and several TextViews. Both inflate overloads end in bind, which
 * finds each required child under the root by id. bind builds the binding only when every lookup
 * succeeds. A missing child jumps out of the labeled block, and the method throws a
 * NullPointerException carrying that view's resource name, so callers never see a binding with
 * null fields.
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

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  /**
   * bind assigns this the root cast to ConstraintLayout, so it is the same object that getRoot()
   * returns, not a nested container.
   */
  @NonNull
  public final ConstraintLayout cardVideo;

  @NonNull
  public final TextView cardVideoCaption;

  /**
   * MediaImage comes from a separate library. Its lookup only checks the id, so a wrong view type
   * shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MediaImage cardVideoPreview;

  @NonNull
  public final TextView cardVideoText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  private CardContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView cardReadMore,
      @NonNull ConstraintLayout cardVideo, @NonNull TextView cardVideoCaption,
      @NonNull MediaImage cardVideoPreview, @NonNull TextView cardVideoText,
      @NonNull ImageView imageView3, @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.cardVideo = cardVideo;
    this.cardVideoCaption = cardVideoCaption;
    this.cardVideoPreview = cardVideoPreview;
    this.cardVideoText = cardVideoText;
    this.imageView3 = imageView3;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false: root layout params from a parent are
    // ignored, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually keeps the returned binding pointing at the
    // card root, while still letting the inflater read layout params from parent.
    View root = inflater.inflate(R.layout.card_content_video, parent, false);
    // If this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups go in a fixed sequence, and only the first absent id is reported, so fixing one
      // missing view can reveal the next on the following run.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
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

      // This cast has no null check and no id. If the layout root is not a ConstraintLayout, it
      // throws a ClassCastException rather than taking the missing-id path.
      ConstraintLayout cardVideo = (ConstraintLayout) rootView;

      id = R.id.card_video_caption;
      TextView cardVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoCaption == null) {
        break missingId;
      }

      id = R.id.card_video_preview;
      // findChildViewById searches the children of the root and their subtrees, so this preview
      // can sit inside nested containers and still be found.
      MediaImage cardVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoPreview == null) {
        break missingId;
      }

      id = R.id.card_video_text;
      TextView cardVideoText = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      return new CardContentVideoBinding((ConstraintLayout) rootView, CardContentBarier, cardPosted,
          cardReactions, cardReadMore, cardVideo, cardVideoCaption, cardVideoPreview, cardVideoText,
          imageView3, tvCommentsCount, tvShare);
    }
    // The failed id is still held in id because each step assigns it just before its lookup.
    // getResourceName gives a form such as io.brasarel.app:id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
