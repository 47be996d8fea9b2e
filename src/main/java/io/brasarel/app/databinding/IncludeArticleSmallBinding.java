/*
 * Holds typed references to the views of the compact article card, built from
 * R.layout.include_article_small. Both inflate overloads inflate the card and finish in bind,
 * which can also be called on a card that already exists. bind checks thirteen required children
 * by id, in declaration order, then calls the private constructor. The first absent child stops
 * the search and becomes a NullPointerException that names its resource, so callers never get a
 * partly filled binding. Unlike the full article card, this one also requires a ConstraintLayout
 * barrier and uses the ids preview and posted where the full card has image and published.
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

public final class IncludeArticleSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Layout barrier looked up under the id __user_info_barrier; bind treats it as required like any
   * visible child, so it must stay in the layout.
   */
  @NonNull
  public final Barrier UserInfoBarrier;

  /**
   * Binding over the included card bar rather than the raw view, so its own children are reachable
   * through it.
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
  public final TextView posted;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  private IncludeArticleSmallBinding(@NonNull CardView rootView, @NonNull Barrier UserInfoBarrier,
      @NonNull IncludeCardBarBinding cardBar, @NonNull CommentsViews comments,
      @NonNull TextView description, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull TextView posted, @NonNull ImageView preview,
      @NonNull TextView previewCopyright, @NonNull TextView source, @NonNull TextView tags,
      @NonNull TextView title, @NonNull TextView translate) {
    this.rootView = rootView;
    this.UserInfoBarrier = UserInfoBarrier;
    this.cardBar = cardBar;
    this.comments = comments;
    this.description = description;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.posted = posted;
    this.preview = preview;
    this.previewCopyright = previewCopyright;
    this.source = source;
    this.tags = tags;
    this.title = title;
    this.translate = translate;
  }

  /**
   * Returns the card itself, typed as CardView rather than View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static IncludeArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card, not the parent; attaching is done
    // by hand below when requested.
    View root = inflater.inflate(R.layout.include_article_small, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArticleSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the constructor
    // and leaving id on the failed lookup.
    missingId: {
      // Checked first, so a layout lacking both the barrier and later views reports the barrier.
      id = R.id.__user_info_barrier;
      Barrier UserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoBarrier == null) {
        break missingId;
      }

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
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

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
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

      // A root that is not a CardView fails this cast with ClassCastException.
      return new IncludeArticleSmallBinding((CardView) rootView, UserInfoBarrier, binding_cardBar,
          comments, description, iconPinned, iconPinnedDot, posted, preview, previewCopyright,
          source, tags, title, translate);
    }
    // For example, a missing posted view leaves id at R.id.posted, and the thrown message carries
    // its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
