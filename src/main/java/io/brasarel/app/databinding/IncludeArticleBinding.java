/*
 * Wraps the article card layout in a typed holder of its child views. The inflate overloads create
 * the card from R.layout.include_article and pass it to bind, and a caller with an existing card
 * can call bind directly. bind finds each required child by id in a fixed order and hands them to
 * the private constructor. A missing child ends the lookup with a NullPointerException naming its
 * id, so a returned binding has all twelve view fields set. The card bar is wrapped in its own
 * nested binding.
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

public final class IncludeArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding over the included card bar, built by bind from the child with id card_bar.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconPinned;

  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  private IncludeArticleBinding(@NonNull CardView rootView, @NonNull IncludeCardBarBinding cardBar,
      @NonNull CommentsViews comments, @NonNull TextView description,
      @NonNull ImageView iconPinned, @NonNull TextView iconPinnedDot, @NonNull ImageView image,
      @NonNull TextView previewCopyright, @NonNull TextView published, @NonNull TextView source,
      @NonNull TextView tags, @NonNull TextView title, @NonNull TextView translate) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.comments = comments;
    this.description = description;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.image = image;
    this.previewCopyright = previewCopyright;
    this.published = published;
    this.source = source;
    this.tags = tags;
    this.title = title;
    this.translate = translate;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attachToRoot true it would return the
    // parent, and bind would then search the wrong view. Passing parent still lets it build the
    // card's layout params.
    View root = inflater.inflate(R.layout.include_article, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArticleBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The found view is rebound through the card bar's own binding before the remaining lookups
      // run.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_pinned;
      ImageView iconPinned = ViewBindings.findChildViewById(rootView, id);
      if (iconPinned == null) {
        break missingId;
      }

      id = R.id.icon_pinned_dot;
      TextView iconPinnedDot = ViewBindings.findChildViewById(rootView, id);
      if (iconPinnedDot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.previewCopyright;
      TextView previewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (previewCopyright == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The root must be a CardView; another type fails this cast even when every child was found.
      return new IncludeArticleBinding((CardView) rootView, binding_cardBar, comments, description,
          iconPinned, iconPinnedDot, image, previewCopyright, published, source, tags, title,
          translate);
    }
    // Reached only by a break. If title were the first absent child, id is R.id.title and the
    // message carries its full resource name in package:type/entry form, ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
