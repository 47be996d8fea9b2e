/*
 * Gives typed access to the views of the card_content_image layout: caption, text, posted and
 * read-more labels, a MediaImage preview with an ImageView overlay, a ReactionsView, and
 * comment-count, share and page-count labels. Calls flow from either inflate method into bind,
 * which finds eleven children by id in a fixed order and treats the root itself as cardImage. The
 * first child not found stops the search and raises a NullPointerException naming it. Otherwise
 * the private constructor stores every reference.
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

public final class CardContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id _card_content_barier.
   */
  @NonNull
  public final Barrier CardContentBarier;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final TextView cardImageCaption;

  /**
   * Typed as MediaImage rather than a plain ImageView, so a view of another class under
   * card_image_preview fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MediaImage cardImagePreview;

  @NonNull
  public final TextView cardImageText;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  @NonNull
  public final TextView galleryPageCount;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ImageView viewMediaImageOverlay;

  /**
   * Only bind calls this, so each argument has passed a null check, apart from cardImage, which is
   * the cast root.
   */
  private CardContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull ConstraintLayout cardImage,
      @NonNull TextView cardImageCaption, @NonNull MediaImage cardImagePreview,
      @NonNull TextView cardImageText, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView cardReadMore,
      @NonNull TextView galleryPageCount, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare, @NonNull ImageView viewMediaImageOverlay) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardImage = cardImage;
    this.cardImageCaption = cardImageCaption;
    this.cardImagePreview = cardImagePreview;
    this.cardImageText = cardImageText;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.galleryPageCount = galleryPageCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
    this.viewMediaImageOverlay = viewMediaImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static CardContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done after inflation when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.card_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentImageBinding bind(@NonNull View rootView) {
    int id;
    // Label whose break skips the return below; id is assigned before each lookup so it names
    // whichever view was missing.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // Cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

      id = R.id.card_image_caption;
      TextView cardImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardImageCaption == null) {
        break missingId;
      }

      id = R.id.card_image_preview;
      MediaImage cardImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardImagePreview == null) {
        break missingId;
      }

      id = R.id.card_image_text;
      TextView cardImageText = ViewBindings.findChildViewById(rootView, id);
      if (cardImageText == null) {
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

      id = R.id.galleryPageCount;
      TextView galleryPageCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryPageCount == null) {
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

      id = R.id.view_media_image_overlay;
      ImageView viewMediaImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaImageOverlay == null) {
        break missingId;
      }

      // Every lookup returned a view; rootView is cast a second time for the constructor's root
      // argument.
      return new CardContentImageBinding((ConstraintLayout) rootView, CardContentBarier, cardImage,
          cardImageCaption, cardImagePreview, cardImageText, cardPosted, cardReactions,
          cardReadMore, galleryPageCount, tvCommentsCount, tvShare, viewMediaImageOverlay);
    }
    // Example: if only tvShare is absent, the first nine lookups pass and the exception message
    // ends with id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
