/*
 * Binds the card_social layout: a LinearLayout root holding a headline container, a reactions
 * view, two share images, time text, an avatar CircleImageView, an image, and person, source and
 * text labels. inflate builds the tree and calls bind, which resolves the ten children in the
 * order the fields are declared and stops at the first absent one. The result is immutable: the
 * private constructor stores each lookup result in a final field, and getRoot returns the original
 * root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardHeadlineRoot;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final ImageView cardShare;

  @NonNull
  public final ImageView cardShareOutside;

  /**
   * The id name cardTime is also used in card_text; each binding resolves it only within its own
   * root.
   */
  @NonNull
  public final TextView cardTime;

  @NonNull
  public final CircleImageView socialCardAvatar;

  @NonNull
  public final MediaImage socialCardImage;

  @NonNull
  public final TextView socialCardPerson;

  @NonNull
  public final TextView socialCardSource;

  @NonNull
  public final TextView socialCardText;

  /**
   * Takes the root plus ten children in the same order bind resolves them. Arguments are
   * positional, so adding a view means updating the field, the parameter list, the assignment and
   * the new call together.
   */
  private CardSocialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardHeadlineRoot, @NonNull ReactionsView cardReactions,
      @NonNull ImageView cardShare, @NonNull ImageView cardShareOutside, @NonNull TextView cardTime,
      @NonNull CircleImageView socialCardAvatar, @NonNull MediaImage socialCardImage,
      @NonNull TextView socialCardPerson, @NonNull TextView socialCardSource,
      @NonNull TextView socialCardText) {
    this.rootView = rootView;
    this.cardHeadlineRoot = cardHeadlineRoot;
    this.cardReactions = cardReactions;
    this.cardShare = cardShare;
    this.cardShareOutside = cardShareOutside;
    this.cardTime = cardTime;
    this.socialCardAvatar = socialCardAvatar;
    this.socialCardImage = socialCardImage;
    this.socialCardPerson = socialCardPerson;
    this.socialCardSource = socialCardSource;
    this.socialCardText = socialCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSocialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id an error reports: with both cardReactions and cardShare
      // missing, the block breaks at cardReactions and only that name appears.
      id = R.id.cardHeadlineRoot;
      LinearLayout cardHeadlineRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadlineRoot == null) {
        break missingId;
      }

      id = R.id.cardReactions;
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      id = R.id.cardShare;
      ImageView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardShareOutside;
      ImageView cardShareOutside = ViewBindings.findChildViewById(rootView, id);
      if (cardShareOutside == null) {
        break missingId;
      }

      id = R.id.cardTime;
      TextView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.socialCardAvatar;
      // Assigned to the CircleImageView type, so the view with id socialCardAvatar must be that
      // class or a subclass; otherwise the implicit cast throws ClassCastException.
      CircleImageView socialCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socialCardAvatar == null) {
        break missingId;
      }

      id = R.id.socialCardImage;
      MediaImage socialCardImage = ViewBindings.findChildViewById(rootView, id);
      if (socialCardImage == null) {
        break missingId;
      }

      id = R.id.socialCardPerson;
      TextView socialCardPerson = ViewBindings.findChildViewById(rootView, id);
      if (socialCardPerson == null) {
        break missingId;
      }

      id = R.id.socialCardSource;
      TextView socialCardSource = ViewBindings.findChildViewById(rootView, id);
      if (socialCardSource == null) {
        break missingId;
      }

      id = R.id.socialCardText;
      TextView socialCardText = ViewBindings.findChildViewById(rootView, id);
      if (socialCardText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is then cast to
      // LinearLayout, which must match the layout's root element.
      return new CardSocialBinding((LinearLayout) rootView, cardHeadlineRoot, cardReactions,
          cardShare, cardShareOutside, cardTime, socialCardAvatar, socialCardImage, socialCardPerson,
          socialCardSource, socialCardText);
    }
    // Turns the failing id into its package:type/entry name so the message identifies the layout
    // entry, for example ending in id/socialCardText when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
