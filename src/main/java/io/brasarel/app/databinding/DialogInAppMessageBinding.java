/*
 * Holds typed references to the views of the dialog_in_app_message layout, rooted in a
 * ConstraintLayout: two barriers, a card, three images, two texts and three controls. Both inflate
 * overloads end in bind, which requires all ten children. bind throws a NullPointerException
 * naming the first child it cannot find, so a constructed instance never holds a null field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogInAppMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view, yet still required. A layout without
   * R.id.barrier_buttons fails to bind.
   */
  @NonNull
  public final Barrier barrierButtons;

  /**
   * Typed as ImageView, not Button, unlike btnPrimary and btnSecondary.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  /**
   * Looked up by R.id.image_barrier and required like barrierButtons.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogInAppMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull ImageView btnCancel, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull CardView card, @NonNull ImageView image,
      @NonNull Barrier imageBarrier, @NonNull ImageView logo, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.btnCancel = btnCancel;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.card = card;
    this.image = image;
    this.imageBarrier = imageBarrier;
    this.logo = logo;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is barrier_buttons, btnCancel, btnPrimary, btnSecondary, card, image,
    // image_barrier, logo, message, title. If both logo and title are missing, only logo is
    // reported, because the block breaks at the first null with id still holding R.id.logo.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten children were found, so the root cast is the last step that can fail. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogInAppMessageBinding((ConstraintLayout) rootView, barrierButtons, btnCancel,
          btnPrimary, btnSecondary, card, image, imageBarrier, logo, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
