/*
 * Binds the card_coponent_user_header layout to typed final fields, with a LinearLayout root. The
 * fields cover an avatar ImageView, a ConstraintLayout group and several TextViews. Both inflate
 * overloads end in bind, which looks up each child by id under the root. The binding is
 * constructed only when all lookups succeed. Otherwise a NullPointerException names the first
 * missing resource, so a returned binding never carries null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardCoponentUserHeaderBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not looked up by id: bind fills it by casting the root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by id, unlike the card layouts where a ConstraintLayout field is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout cardAuthor;

  @NonNull
  public final ImageView cardAuthorAvatar;

  @NonNull
  public final TextView cardAuthorName;

  @NonNull
  public final TextView cardAuthorPostedIn;

  @NonNull
  public final TextView cardAuthorPostedTime;

  @NonNull
  public final TextView cardHeadline;

  @NonNull
  public final TextView cardTagline;

  private CardCoponentUserHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardAuthor, @NonNull ImageView cardAuthorAvatar,
      @NonNull TextView cardAuthorName, @NonNull TextView cardAuthorPostedIn,
      @NonNull TextView cardAuthorPostedTime, @NonNull TextView cardHeadline,
      @NonNull TextView cardTagline) {
    this.rootView = rootView;
    this.cardAuthor = cardAuthor;
    this.cardAuthorAvatar = cardAuthorAvatar;
    this.cardAuthorName = cardAuthorName;
    this.cardAuthorPostedIn = cardAuthorPostedIn;
    this.cardAuthorPostedTime = cardAuthorPostedTime;
    this.cardHeadline = cardHeadline;
    this.cardTagline = cardTagline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoponentUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached view, without parent layout params, that
    // the caller must add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoponentUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only uses parent for layout params; attaching is done
    // below so the returned root is the header itself.
    View root = inflater.inflate(R.layout.card_coponent_user_header, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoponentUserHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id the error names when several are missing: the first one in
      // this sequence wins.
      id = R.id.card_author;
      ConstraintLayout cardAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthor == null) {
        break missingId;
      }

      id = R.id.card_author_avatar;
      // The lookup searches every child subtree, so views nested inside the cardAuthor group are
      // still found from the root.
      ImageView cardAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.card_author_name;
      TextView cardAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorName == null) {
        break missingId;
      }

      id = R.id.card_author_posted_in;
      TextView cardAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.card_author_posted_time;
      TextView cardAuthorPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedTime == null) {
        break missingId;
      }

      id = R.id.card_headline;
      TextView cardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadline == null) {
        break missingId;
      }

      id = R.id.card_tagline;
      TextView cardTagline = ViewBindings.findChildViewById(rootView, id);
      if (cardTagline == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups. A root of the wrong type throws a
      // ClassCastException here, not the missing-id error.
      return new CardCoponentUserHeaderBinding((LinearLayout) rootView, cardAuthor, cardAuthorAvatar,
          cardAuthorName, cardAuthorPostedIn, cardAuthorPostedTime, cardHeadline, cardTagline);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
