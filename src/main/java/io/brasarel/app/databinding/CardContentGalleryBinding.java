/*
 * Holds typed references to the views of the card_content_gallery layout so callers can fill a
 * gallery card without repeated id lookups. Either inflate entry point creates the layout and
 * hands its root to bind. bind looks up every required child by id, wraps the included card bar in
 * its own IncludeCardBarBinding, and passes all references to the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled object, so every public field
 * of a returned instance is non-null.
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

public final class CardContentGalleryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as cardImage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found in bind under the id _card_content_barier.
   */
  @NonNull
  public final Barrier CardContentBarier;

  /**
   * Nested binding for the included card bar, built from the view with id card_bar rather than
   * stored as a plain view.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  /**
   * Points at the root itself, not a child, because bind fills this field by casting rootView.
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewShadow;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up
   * argument for null.
   */
  private CardContentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull IncludeCardBarBinding cardBar,
      @NonNull ConstraintLayout cardImage, @NonNull CommentsViews comments,
      @NonNull ImageView imPreview, @NonNull TextView tvCaption, @NonNull TextView tvCopyright,
      @NonNull TextView tvItemCount, @NonNull TextView tvPosted, @NonNull TextView tvReadMore,
      @NonNull TextView tvText, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardBar = cardBar;
    this.cardImage = cardImage;
    this.comments = comments;
    this.imPreview = imPreview;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvItemCount = tvItemCount;
    this.tvPosted = tvPosted;
    this.tvReadMore = tvReadMore;
    this.tvText = tvText;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static CardContentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attachToRoot false lets the parent's layout
   * params be applied to the root without adding it; the add happens below only when asked. A true
   * attachToParent needs a non-null parent, since parent.addView is then called.
   */
  @NonNull
  public static CardContentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_content_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block reports the first missing view and skips the later lookups.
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
      // Only reached once card_bar exists; the included layout is bound through its own binding
      // class, ahead of the remaining lookups.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // No null check guards this cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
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

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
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

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every constructor argument is non-null.
      return new CardContentGalleryBinding((ConstraintLayout) rootView, CardContentBarier,
          binding_cardBar, cardImage, comments, imPreview, tvCaption, tvCopyright, tvItemCount,
          tvPosted, tvReadMore, tvText, viewShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/tvCaption when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
