/*
 * Holds typed references to six views of the layout R.layout.card_inclide_header: one ImageView
 * and five TextViews under a ConstraintLayout root. inflate builds that layout and passes its root
 * to bind. bind can also be used on a view tree that already exists. bind looks up each child by
 * id in a fixed order and either returns a binding holding all six views or throws. The fields are
 * final and set only in the private constructor.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/** ViewBinding adapter for R.layout.card_inclide_header. */
@SuppressWarnings("all")
public final class CardInclideHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardAuthorIcon;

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

  private CardInclideHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardAuthorIcon, @NonNull TextView cardAuthorName,
      @NonNull TextView cardAuthorPostedIn, @NonNull TextView cardAuthorPostedTime,
      @NonNull TextView cardHeadline, @NonNull TextView cardTagline) {
    this.rootView = rootView;
    this.cardAuthorIcon = cardAuthorIcon;
    this.cardAuthorName = cardAuthorName;
    this.cardAuthorPostedIn = cardAuthorPostedIn;
    this.cardAuthorPostedTime = cardAuthorPostedTime;
    this.cardHeadline = cardHeadline;
    this.cardTagline = cardTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInclideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInclideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is the
    // view bind expects. The parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.card_inclide_header, parent, false);
    // Attaching is done by hand here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInclideHeaderBinding bind(@NonNull View rootView) {
    // Every failed lookup breaks out with the id that was missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first view id that
      // could not be found under rootView.
      id = R.id.cardAuthorIcon;
      ImageView cardAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorIcon == null) {
        break missingId;
      }

      id = R.id.cardAuthorName;
      TextView cardAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorName == null) {
        break missingId;
      }

      id = R.id.cardAuthorPostedIn;
      TextView cardAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.cardAuthorPostedTime;
      TextView cardAuthorPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedTime == null) {
        break missingId;
      }

      // For example, if the headline view is absent, the four earlier lookups succeed, id holds
      // R.id.cardHeadline at the break, and the tagline lookup never runs.
      id = R.id.cardHeadline;
      TextView cardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadline == null) {
        break missingId;
      }

      id = R.id.cardTagline;
      TextView cardTagline = ViewBindings.findChildViewById(rootView, id);
      if (cardTagline == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here after every lookup has succeeded.
      return new CardInclideHeaderBinding((ConstraintLayout) rootView, cardAuthorIcon,
          cardAuthorName, cardAuthorPostedIn, cardAuthorPostedTime, cardHeadline, cardTagline);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name so
    // the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
