/*
 * Gives typed access to the card_story_teaser layout: a ConstraintLayout root containing an image
 * and title and subtitle text views. bind resolves the image, subtitle, then title, and either
 * returns all three with the root or throws naming the first missing id. inflate only produces the
 * view tree and defers to bind.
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

public final class CardStoryTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaImage cardStoryTeaserImage;

  @NonNull
  public final TextView cardStoryTeaserSubtitle;

  @NonNull
  public final TextView cardStoryTeaserTitle;

  /**
   * Private, so every instance comes from bind with its three lookups already checked non-null.
   */
  private CardStoryTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaImage cardStoryTeaserImage, @NonNull TextView cardStoryTeaserSubtitle,
      @NonNull TextView cardStoryTeaserTitle) {
    this.rootView = rootView;
    this.cardStoryTeaserImage = cardStoryTeaserImage;
    this.cardStoryTeaserSubtitle = cardStoryTeaserSubtitle;
    this.cardStoryTeaserTitle = cardStoryTeaserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStoryTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStoryTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to obtain layout params for the root; attach stays false so the
    // returned view is the teaser layout itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.card_story_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStoryTeaserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardStoryTeaserImage;
      MediaImage cardStoryTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (cardStoryTeaserImage == null) {
        break missingId;
      }

      id = R.id.cardStoryTeaserSubtitle;
      TextView cardStoryTeaserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStoryTeaserSubtitle == null) {
        break missingId;
      }

      id = R.id.cardStoryTeaserTitle;
      TextView cardStoryTeaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStoryTeaserTitle == null) {
        break missingId;
      }

      // Unlike card_item_story, this binding keeps no separate field for the root; getRoot is the
      // only way to reach it.
      return new CardStoryTeaserBinding((ConstraintLayout) rootView, cardStoryTeaserImage,
          cardStoryTeaserSubtitle, cardStoryTeaserTitle);
    }
    // For a missing title, id here is R.id.cardStoryTeaserTitle, since the two earlier checks
    // passed and overwrote id before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
