/*
 * Wraps the card_content_social layout, rooted in a CardView, in typed fields for a social post
 * card. These cover a circular author image, author source and posted-in labels, post text, a
 * MediaImage preview, a posted label, a ReactionsView, and comment-count and share labels. Both
 * inflate methods end in bind, which searches nine children by id, uses the root as cardSocial,
 * and hands the results to the private constructor. bind either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentSocialBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to cardSocial.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardPosted;

  /**
   * Found under card_reactions; typed as the reactions widget's ReactionsView.
   */
  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final CardView cardSocial;

  /**
   * Looked up as CircleImageView; a view of another class under card_social_author_image fails
   * with ClassCastException when assigned in bind.
   */
  @NonNull
  public final CircleImageView cardSocialAuthorImage;

  @NonNull
  public final TextView cardSocialAuthorPostedIn;

  @NonNull
  public final TextView cardSocialAuthorSource;

  @NonNull
  public final MediaImage cardSocialPreview;

  @NonNull
  public final TextView cardSocialText;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  /**
   * Private; bind is the only caller and has already null-checked each looked-up child.
   */
  private CardContentSocialBinding(@NonNull CardView rootView, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull CardView cardSocial,
      @NonNull CircleImageView cardSocialAuthorImage,
      @NonNull TextView cardSocialAuthorPostedIn, @NonNull TextView cardSocialAuthorSource,
      @NonNull MediaImage cardSocialPreview, @NonNull TextView cardSocialText,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardSocial = cardSocial;
    this.cardSocialAuthorImage = cardSocialAuthorImage;
    this.cardSocialAuthorPostedIn = cardSocialAuthorPostedIn;
    this.cardSocialAuthorSource = cardSocialAuthorSource;
    this.cardSocialPreview = cardSocialPreview;
    this.cardSocialText = cardSocialText;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static CardContentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add below is the only attach; with attachToParent true a
    // null parent cannot be used, as addView is called on it.
    View root = inflater.inflate(R.layout.card_content_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentSocialBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, where id
    // still holds the id of the lookup that failed.
    missingId: {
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

      // The root is cast rather than searched, so it has no null check; a root that is not a
      // CardView throws ClassCastException.
      CardView cardSocial = (CardView) rootView;

      id = R.id.card_social_author_image;
      CircleImageView cardSocialAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialAuthorImage == null) {
        break missingId;
      }

      id = R.id.card_social_author_posted_in;
      TextView cardSocialAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.card_social_author_source;
      TextView cardSocialAuthorSource = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialAuthorSource == null) {
        break missingId;
      }

      id = R.id.card_social_preview;
      MediaImage cardSocialPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialPreview == null) {
        break missingId;
      }

      id = R.id.card_social_text;
      TextView cardSocialText = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialText == null) {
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

      // Reached only after all nine lookups returned non-null views.
      return new CardContentSocialBinding((CardView) rootView, cardPosted, cardReactions, cardSocial,
          cardSocialAuthorImage, cardSocialAuthorPostedIn, cardSocialAuthorSource, cardSocialPreview,
          cardSocialText, tvCommentsCount, tvShare);
    }
    // Example: if card_social_preview is missing, five lookups succeed first and the message names
    // that id, ending in id/card_social_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
