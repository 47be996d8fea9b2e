/*
 * Binds the dialog_sign_in_with_email layout, a ScrollView root holding labels, email and password
 * EditTexts, a logo ImageView and several TextViews, each kept in a public final field. bind
 * resolves ten required views in a fixed order and stops at the first missing one with a
 * NullPointerException that names its id resource. Only when every lookup succeeds does it
 * construct the binding. Both inflate overloads route through bind, so every instance has passed
 * the same checks.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogSignInWithEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final TextView TvDontHaveAccount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView tvForgotPassowrd;

  @NonNull
  public final TextView tvOptionEmail;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvToSPP;

  private DialogSignInWithEmailBinding(@NonNull ScrollView rootView, @NonNull TextView LabelEmail,
      @NonNull TextView LabelPassword, @NonNull TextView TvDontHaveAccount,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView imLogo,
      @NonNull TextView tvForgotPassowrd, @NonNull TextView tvOptionEmail,
      @NonNull TextView tvRegister, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.TvDontHaveAccount = TvDontHaveAccount;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imLogo = imLogo;
    this.tvForgotPassowrd = tvForgotPassowrd;
    this.tvOptionEmail = tvOptionEmail;
    this.tvRegister = tvRegister;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Views are searched in the order listed below, and that order decides which id the error names
   * when several views are missing.
   */
  @NonNull
  public static DialogSignInWithEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // Field and id names differ here. The lookup goes only by the R.id constant, so
      // renaming a field leaves the looked-up view unchanged.
      id = R.id.__label_email;
      TextView LabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (LabelEmail == null) {
        break missingId;
      }

      id = R.id.__label_password;
      TextView LabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (LabelPassword == null) {
        break missingId;
      }

      id = R.id.__tvDontHaveAccount;
      TextView TvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (TvDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imLogo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.tvForgotPassowrd;
      TextView tvForgotPassowrd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassowrd == null) {
        break missingId;
      }

      id = R.id.tvOptionEmail;
      TextView tvOptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEmail == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // The cast to ScrollView needs the layout root to be a ScrollView; otherwise
      // ClassCastException is thrown even though all ten lookups succeeded.
      return new DialogSignInWithEmailBinding((ScrollView) rootView, LabelEmail, LabelPassword,
          TvDontHaveAccount, etEmail, etPassword, imLogo, tvForgotPassowrd, tvOptionEmail,
          tvRegister, tvToSPP);
    }
    // Example: if etEmail and imLogo are both missing, the lookup breaks at etEmail, the fourth
    // step, and imLogo is never searched. Restoring etEmail alone makes the next bind report
    // imLogo instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSignInWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the ScrollView root itself, which is
    // what bind casts. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_sign_in_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
