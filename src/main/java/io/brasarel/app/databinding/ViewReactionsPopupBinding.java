/*
 * Binds the view_reactions_popup layout: six image views on a FrameLayout root, one per reaction.
 * inflate builds the tree, optionally attaches it to a parent, and always binds the layout root.
 * bind looks up the six IDs in a fixed order. It fails on the first absent one with a
 * NullPointerException naming that ID, so no partially filled binding can exist.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewReactionsPopupBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, not a ConstraintLayout. bind's cast throws ClassCastException for a
   * root of any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imAngry;

  @NonNull
  public final ImageView imHaha;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imLove;

  @NonNull
  public final ImageView imSorry;

  @NonNull
  public final ImageView imWow;

  private ViewReactionsPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView imAngry,
      @NonNull ImageView imHaha, @NonNull ImageView imLike, @NonNull ImageView imLove,
      @NonNull ImageView imSorry, @NonNull ImageView imWow) {
    this.rootView = rootView;
    this.imAngry = imAngry;
    this.imHaha = imHaha;
    this.imLike = imLike;
    this.imLove = imLove;
    this.imSorry = imSorry;
    this.imWow = imWow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call. The parent, when given, only supplies layout
   * params unless attachToParent triggers the manual addView, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ViewReactionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reactions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run angry, haha, like, love, sorry, wow. With imLike and imWow both missing, bind
    // breaks at imLike, and the message names that ID.
    missingId: {
      id = R.id.imAngry;
      ImageView imAngry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imAngry == null) {
        break missingId;
      }

      id = R.id.imHaha;
      ImageView imHaha = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imHaha == null) {
        break missingId;
      }

      id = R.id.imLike;
      ImageView imLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.imLove;
      ImageView imLove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imLove == null) {
        break missingId;
      }

      id = R.id.imSorry;
      ImageView imSorry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imSorry == null) {
        break missingId;
      }

      id = R.id.imWow;
      ImageView imWow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imWow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null ImageViews.
      return new ViewReactionsPopupBinding((FrameLayout) rootView, imAngry, imHaha, imLike, imLove,
          imSorry, imWow);
    }
    // id still holds the failed lookup, so the name reported matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
