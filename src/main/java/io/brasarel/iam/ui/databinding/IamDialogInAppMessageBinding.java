/*
 * Wraps the in-app message dialog layout under a constraint layout root, giving callers direct
 * fields for its buttons, images, texts, card and two constraint barriers. inflate builds the view
 * and passes it to bind. bind looks up every child in a fixed order and either builds the binding
 * with all of them or throws on the first one missing. The fields are final and set once, so an
 * instance always holds a complete set.
 */
package io.brasarel.iam.ui.databinding;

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

import io.brasarel.iam.ui.R;

/**
 * Binding for the in-app message dialog layout.
 */
public final class IamDialogInAppMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint barrier rather than a visible widget; it is held like the other children and must
   * exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrierButtons;

  /**
   * Typed as an ImageView rather than a Button.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  /**
   * Like every field here, it is looked up anywhere under the root by its id, not assumed to be a
   * direct child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the same order bind finds them. Because the constructor is private, bind is
   * the only way to get an instance.
   */
  private IamDialogInAppMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static IamDialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IamDialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iam_dialog_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IamDialogInAppMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. For example, if the barrier, the cancel image and both buttons are
    // found but no card exists, id holds R.id.card and the later lookups never run.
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

      // Reached only when all ten lookups succeeded. A root that is not a ConstraintLayout fails
      // here with a ClassCastException, after the children were already found.
      return new IamDialogInAppMessageBinding((ConstraintLayout) rootView, barrierButtons, btnCancel,
          btnPrimary, btnSecondary, card, image, imageBarrier, logo, message, title);
    }
    // Only the first missing view is reported, by resource name, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().
        getResourceName(id)));
  }
}
