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

public final class CardContentImage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final ImageView imPreview;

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

  /**
   * Reached only from bind, after each looked-up view was checked for null.
   */
  private CardContentImage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull ConstraintLayout cardImage,
      @NonNull ImageView imPreview, @NonNull TextView tvCaption, @NonNull TextView tvCopyright,
      @NonNull TextView tvPosted, @NonNull TextView tvReadMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardImage = cardImage;
    this.imPreview = imPreview;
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

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CardContentImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and adding is done separately when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.card_content_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentImage2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id set to that view's id; the statements after the block use
    // it to build the error, so later views are not searched.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // No lookup or null check: the root is this view, and a root of another type fails with
      // ClassCastException.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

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

      return new CardContentImage2Binding((ConstraintLayout) rootView, CardContentBarier, cardImage,
          imPreview, tvCaption, tvCopyright, tvPosted, tvReadMore, tvText);
    }
    // Converts the failing id into its resource name, e.g. ending in id/tvPosted when tvPosted is
    // the first absent view, and wraps it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
