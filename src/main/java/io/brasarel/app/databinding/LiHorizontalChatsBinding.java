/*
 * Binds the li_horizontal_chats layout: a ConstraintLayout holding a RecyclerView and two text
 * views for a title and a see-all label. inflate creates the tree, adds it to a parent only if
 * asked, and calls bind. bind resolves the children by id in the order list, see-all, title, and
 * throws at the first absent one. This class only exposes the RecyclerView and sets no adapter or
 * layout manager on it.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiHorizontalChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promoChats;

  @NonNull
  public final TextView promoSeeAll;

  @NonNull
  public final TextView promoTitle;

  private LiHorizontalChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promoChats, @NonNull TextView promoSeeAll,
      @NonNull TextView promoTitle) {
    this.rootView = rootView;
    this.promoChats = promoChats;
    this.promoSeeAll = promoSeeAll;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHorizontalChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHorizontalChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The following addView attaches when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.li_horizontal_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHorizontalChatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.promo_chats;
      // The generic lookup casts at this assignment, so a non-RecyclerView under promo_chats
      // throws ClassCastException.
      RecyclerView promoChats = ViewBindings.findChildViewById(rootView, id);
      if (promoChats == null) {
        break missingId;
      }

      id = R.id.promo_see_all;
      TextView promoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (promoSeeAll == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LiHorizontalChatsBinding((ConstraintLayout) rootView, promoChats, promoSeeAll,
          promoTitle);
    }
    // If promo_chats and promo_see_all are found but promo_title is not, id is R.id.promo_title
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
