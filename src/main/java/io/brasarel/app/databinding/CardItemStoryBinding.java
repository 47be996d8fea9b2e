/*
 * Binds the card_item_story layout, a ConstraintLayout holding a preview image and two text views,
 * to typed fields. inflate produces the view and passes it to bind. bind checks the three children
 * in a fixed order (preview, subtitle, title) and throws for the first one absent, so at most one
 * missing id is reported per call.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout cardStory;

  @NonNull
  public final MediaImage cardStoryPreview;

  @NonNull
  public final TextView cardStorySubtitle;

  @NonNull
  public final TextView cardStoryTitle;

  private CardItemStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardStory, @NonNull MediaImage cardStoryPreview,
      @NonNull TextView cardStorySubtitle, @NonNull TextView cardStoryTitle) {
    this.rootView = rootView;
    this.cardStory = cardStory;
    this.cardStoryPreview = cardStoryPreview;
    this.cardStorySubtitle = cardStorySubtitle;
    this.cardStoryTitle = cardStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params, while false makes it return the layout
    // root, not parent, for bind to search.
    View root = inflater.inflate(R.layout.card_item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if children are also missing.
      ConstraintLayout cardStory = (ConstraintLayout) rootView;

      id = R.id.card_story_preview;
      MediaImage cardStoryPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardStoryPreview == null) {
        break missingId;
      }

      id = R.id.card_story_subtitle;
      TextView cardStorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStorySubtitle == null) {
        break missingId;
      }

      id = R.id.card_story_title;
      TextView cardStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStoryTitle == null) {
        break missingId;
      }

      return new CardItemStoryBinding((ConstraintLayout) rootView, cardStory, cardStoryPreview,
          cardStorySubtitle, cardStoryTitle);
    }
    // Example: if preview and subtitle exist but title does not, id still holds
    // R.id.card_story_title when the block is left, so getResourceName names that entry in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
