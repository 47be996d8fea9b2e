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

public final class IncludeArticleBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the binding of the included card bar, created in bind from the view found under
   * R.id.card_bar.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  /**
   * CommentsViews is a custom view class from the app's v2 views package, and bind casts the found
   * view to it.
   */
  @NonNull
  public final CommentsViews comments;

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

  private IncludeArticleBigBinding(@NonNull CardView rootView, @NonNull IncludeCardBarBinding cardBar,
      @NonNull CommentsViews comments, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull TextView posted, @NonNull ImageView preview,
      @NonNull TextView previewCopyright, @NonNull TextView source, @NonNull TextView tags,
      @NonNull TextView title, @NonNull TextView translate) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.comments = comments;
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the returned view is the CardView itself, which
    // bind casts. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_article_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArticleBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_bar;
      // This view is found as a plain View and then wrapped by IncludeCardBarBinding.bind before
      // any other lookup, so the card bar is handled first.
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      id = R.id.comments;
      // The generic lookup casts to CommentsViews here. A view of another class under
      // R.id.comments throws ClassCastException instead of taking the missing-id path.
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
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

      // All eleven lookups succeeded. rootView must be a CardView, which holds only if
      // include_article_big has a CardView root.
      return new IncludeArticleBigBinding((CardView) rootView, binding_cardBar, comments,
          iconPinned, iconPinnedDot, posted, preview, previewCopyright, source, tags, title,
          translate);
    }
    // Example: with card_bar and comments present but icon_pinned absent, id stops at
    // R.id.icon_pinned and its resource name is placed in the message. Later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
