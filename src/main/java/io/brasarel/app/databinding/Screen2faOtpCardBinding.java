/*
 * Binds the screen_2fa_otp_card layout under a ConstraintLayout root: three TextViews, a divider
 * View, three action TextViews, an EditText, a FrameLayout and two included sub-layouts exposed as
 * their own bindings. bind resolves eleven children in a fixed order. For barcode and manual it
 * first finds the include's root View, then hands it to Include2faBarcodeBinding.bind or
 * Include2faManualBinding.bind, and any exception from those calls propagates unchanged.
 * Screen2faSetupBinding builds one of these bindings for its otp_card include.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Screen2faOtpCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AuthStep1;

  @NonNull
  public final TextView AuthStep2Text;

  @NonNull
  public final TextView AuthStep2Title;

  /**
   * Typed as plain View, so a view of any class with id _line_3 satisfies the lookup.
   */
  @NonNull
  public final View Line3;

  @NonNull
  public final TextView authActionCancel;

  @NonNull
  public final TextView authActionLogin;

  @NonNull
  public final TextView authActionSupport;

  @NonNull
  public final EditText authOtpCode;

  /**
   * A nested binding rather than a View, built by Include2faBarcodeBinding.bind from the view
   * found under R.id.barcode.
   */
  @NonNull
  public final Include2faBarcodeBinding barcode;

  @NonNull
  public final FrameLayout firstStepContainer;

  /**
   * Built the same way, from the view found under R.id.manual.
   */
  @NonNull
  public final Include2faManualBinding manual;

  private Screen2faOtpCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AuthStep1, @NonNull TextView AuthStep2Text,
      @NonNull TextView AuthStep2Title, @NonNull View Line3, @NonNull TextView authActionCancel,
      @NonNull TextView authActionLogin, @NonNull TextView authActionSupport,
      @NonNull EditText authOtpCode, @NonNull Include2faBarcodeBinding barcode,
      @NonNull FrameLayout firstStepContainer, @NonNull Include2faManualBinding manual) {
    this.rootView = rootView;
    this.AuthStep1 = AuthStep1;
    this.AuthStep2Text = AuthStep2Text;
    this.AuthStep2Title = AuthStep2Title;
    this.Line3 = Line3;
    this.authActionCancel = authActionCancel;
    this.authActionLogin = authActionLogin;
    this.authActionSupport = authActionSupport;
    this.authOtpCode = authOtpCode;
    this.barcode = barcode;
    this.firstStepContainer = firstStepContainer;
    this.manual = manual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Screen2faOtpCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the card is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Screen2faOtpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.screen_2fa_otp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Screen2faOtpCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from here down and stop at the first null. With _auth_step_1 and auth_otp_code
      // both absent, the error names _auth_step_1.
      id = R.id._auth_step_1;
      TextView AuthStep1 = ViewBindings.findChildViewById(rootView, id);
      if (AuthStep1 == null) {
        break missingId;
      }

      id = R.id._auth_step_2_text;
      TextView AuthStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (AuthStep2Text == null) {
        break missingId;
      }

      id = R.id._auth_step_2_title;
      TextView AuthStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (AuthStep2Title == null) {
        break missingId;
      }

      id = R.id._line_3;
      View Line3 = ViewBindings.findChildViewById(rootView, id);
      if (Line3 == null) {
        break missingId;
      }

      id = R.id.auth_action_cancel;
      TextView authActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (authActionCancel == null) {
        break missingId;
      }

      id = R.id.auth_action_login;
      TextView authActionLogin = ViewBindings.findChildViewById(rootView, id);
      if (authActionLogin == null) {
        break missingId;
      }

      id = R.id.auth_action_support;
      TextView authActionSupport = ViewBindings.findChildViewById(rootView, id);
      if (authActionSupport == null) {
        break missingId;
      }

      id = R.id.auth_otp_code;
      EditText authOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (authOtpCode == null) {
        break missingId;
      }

      id = R.id.barcode;
      // Found as a plain View because it serves as the root passed to the nested bind just below,
      // which supplies the typed children.
      View barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }
      // Runs before first_step_container and manual are checked, so an exception from this call
      // surfaces even when those later views are also absent.
      Include2faBarcodeBinding binding_barcode = Include2faBarcodeBinding.bind(barcode);

      id = R.id.first_step_container;
      FrameLayout firstStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstStepContainer == null) {
        break missingId;
      }

      id = R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }
      // Same pattern as barcode: the binding object, not the View, goes into the constructor.
      Include2faManualBinding binding_manual = Include2faManualBinding.bind(manual);

      return new Screen2faOtpCardBinding((ConstraintLayout) rootView, AuthStep1, AuthStep2Text,
          AuthStep2Title, Line3, authActionCancel, authActionLogin, authActionSupport, authOtpCode,
          binding_barcode, firstStepContainer, binding_manual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
