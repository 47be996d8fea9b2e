/*
 * Binds the include_2fa_manual layout: a ConstraintLayout root with twelve required children. They
 * include two EditText fields, authUserEmail and authUserSecret, their label texts, two plain View
 * lines, a Group and three action texts (authActionCopySecret, authActionOpenAuthApp,
 * authActionSwitchToBarcode). bind looks the twelve up in field order and throws on the first one
 * missing, so a returned binding has every field set. inflate only builds the tree and passes its
 * root to bind. No state is kept beyond the view references.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Include2faManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AuthStepManualText;

  @NonNull
  public final TextView AuthStepManualTitle;

  @NonNull
  public final TextView AuthUserEmailLabel;

  @NonNull
  public final TextView AuthUserSecretLabel;

  /**
   * Line1 and Line2 are typed as plain View, so only View methods are available without a cast.
   * The lookup for their ids accepts any view class.
   */
  @NonNull
  public final View Line1;

  @NonNull
  public final View Line2;

  @NonNull
  public final TextView authActionCopySecret;

  @NonNull
  public final TextView authActionOpenAuthApp;

  @NonNull
  public final TextView authActionSwitchToBarcode;

  /**
   * The Group applies its visibility and elevation to the views it references. It does not contain
   * them.
   */
  @NonNull
  public final Group authGroupManual;

  @NonNull
  public final EditText authUserEmail;

  @NonNull
  public final EditText authUserSecret;

  private Include2faManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AuthStepManualText, @NonNull TextView AuthStepManualTitle,
      @NonNull TextView AuthUserEmailLabel, @NonNull TextView AuthUserSecretLabel,
      @NonNull View Line1, @NonNull View Line2, @NonNull TextView authActionCopySecret,
      @NonNull TextView authActionOpenAuthApp, @NonNull TextView authActionSwitchToBarcode,
      @NonNull Group authGroupManual, @NonNull EditText authUserEmail,
      @NonNull EditText authUserSecret) {
    this.rootView = rootView;
    this.AuthStepManualText = AuthStepManualText;
    this.AuthStepManualTitle = AuthStepManualTitle;
    this.AuthUserEmailLabel = AuthUserEmailLabel;
    this.AuthUserSecretLabel = AuthUserSecretLabel;
    this.Line1 = Line1;
    this.Line2 = Line2;
    this.authActionCopySecret = authActionCopySecret;
    this.authActionOpenAuthApp = authActionOpenAuthApp;
    this.authActionSwitchToBarcode = authActionSwitchToBarcode;
    this.authGroupManual = authGroupManual;
    this.authUserEmail = authUserEmail;
    this.authUserSecret = authUserSecret;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Include2faManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned unattached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Include2faManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns this layout's root. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.include_2fa_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Include2faManualBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in a fixed order, and the first null breaks out with id still set to
    // that view's id. The six underscore ids, _auth_step_manual_text through _line2, feed the
    // capitalized fields.
    missingId: {
      id = R.id._auth_step_manual_text;
      TextView AuthStepManualText = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepManualText == null) {
        break missingId;
      }

      id = R.id._auth_step_manual_title;
      TextView AuthStepManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepManualTitle == null) {
        break missingId;
      }

      id = R.id._auth_user_email_label;
      TextView AuthUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (AuthUserEmailLabel == null) {
        break missingId;
      }

      id = R.id._auth_user_secret_label;
      TextView AuthUserSecretLabel = ViewBindings.findChildViewById(rootView, id);
      if (AuthUserSecretLabel == null) {
        break missingId;
      }

      id = R.id._line1;
      View Line1 = ViewBindings.findChildViewById(rootView, id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id._line2;
      View Line2 = ViewBindings.findChildViewById(rootView, id);
      if (Line2 == null) {
        break missingId;
      }

      id = R.id.auth_action_copy_secret;
      TextView authActionCopySecret = ViewBindings.findChildViewById(rootView, id);
      if (authActionCopySecret == null) {
        break missingId;
      }

      id = R.id.auth_action_open_auth_app;
      TextView authActionOpenAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (authActionOpenAuthApp == null) {
        break missingId;
      }

      id = R.id.auth_action_switch_to_barcode;
      TextView authActionSwitchToBarcode = ViewBindings.findChildViewById(rootView, id);
      if (authActionSwitchToBarcode == null) {
        break missingId;
      }

      id = R.id.auth_group_manual;
      Group authGroupManual = ViewBindings.findChildViewById(rootView, id);
      if (authGroupManual == null) {
        break missingId;
      }

      id = R.id.auth_user_email;
      // The generic lookup casts to EditText at this assignment. A different view class under
      // auth_user_email therefore fails with ClassCastException before the null check.
      EditText authUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (authUserEmail == null) {
        break missingId;
      }

      id = R.id.auth_user_secret;
      EditText authUserSecret = ViewBindings.findChildViewById(rootView, id);
      if (authUserSecret == null) {
        break missingId;
      }

      // Only reached when all twelve views were found. The cast needs the root to be a
      // ConstraintLayout.
      return new Include2faManualBinding((ConstraintLayout) rootView, AuthStepManualText,
          AuthStepManualTitle, AuthUserEmailLabel, AuthUserSecretLabel, Line1, Line2,
          authActionCopySecret, authActionOpenAuthApp, authActionSwitchToBarcode, authGroupManual,
          authUserEmail, authUserSecret);
    }
    // Example: if the layout had no auth_user_secret view, the eleven earlier lookups succeed and
    // id is R.id.auth_user_secret. The message then reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
