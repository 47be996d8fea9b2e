/*
 * Binds the dialog_sign_up_options layout, a ConstraintLayout root with seven required children:
 * one nested ConstraintLayout and six TextViews, held as public final fields. bind resolves them
 * one by one in field order, stopping at the first missing view and throwing a
 * NullPointerException that names its id resource. Only a complete set produces a binding, and the
 * inflate overloads pass the inflated root through the same bind call.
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

import io.brasarel.app.R;

public final class DialogSignUpOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvAlreadyHaveAccount;

  /**
   * Unlike the FrameLayout of the same name in DialogSignUpBinding, containerFl here is a
   * ConstraintLayout, so the two fields share no type narrower than ViewGroup.
   */
  @NonNull
  public final ConstraintLayout containerFl;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOptionFacebook;

  @NonNull
  public final TextView tvOptionGoogle;

  @NonNull
  public final TextView tvOptionRegister;

  @NonNull
  public final TextView tvTitle;

  private DialogSignUpOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvAlreadyHaveAccount, @NonNull ConstraintLayout containerFl,
      @NonNull TextView tvLogin, @NonNull TextView tvOptionFacebook,
      @NonNull TextView tvOptionGoogle, @NonNull TextView tvOptionRegister,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.TvAlreadyHaveAccount = TvAlreadyHaveAccount;
    this.containerFl = containerFl;
    this.tvLogin = tvLogin;
    this.tvOptionFacebook = tvOptionFacebook;
    this.tvOptionGoogle = tvOptionGoogle;
    this.tvOptionRegister = tvOptionRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignUpOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.__tvAlreadyHaveAccount;
      TextView TvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (TvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.containerFl;
      // The search reaches views nested at any depth below the root, so containerFl and the
      // TextViews after it need not be direct children.
      ConstraintLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOptionFacebook;
      TextView tvOptionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFacebook == null) {
        break missingId;
      }

      id = R.id.tvOptionGoogle;
      TextView tvOptionGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionGoogle == null) {
        break missingId;
      }

      id = R.id.tvOptionRegister;
      TextView tvOptionRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSignUpOptionsBinding((ConstraintLayout) rootView, TvAlreadyHaveAccount,
          containerFl, tvLogin, tvOptionFacebook, tvOptionGoogle, tvOptionRegister, tvTitle);
    }
    // Example: if only tvOptionGoogle is missing, the first four lookups succeed and id is left at
    // R.id.tvOptionGoogle. tvOptionRegister and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSignUpOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignUpOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root becomes the binding's root only through bind's cast to ConstraintLayout,
    // so changing the layout's root type fails there with ClassCastException.
    View root = inflater.inflate(R.layout.dialog_sign_up_options, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. With
    // false, parent may be null and only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
