/*
 * Binds the views of the screen_2fa_verification layout to typed final fields, so callers reach
 * the logo, the two texts, the help and validate actions and the passcode field without their own
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by id, casts the root to CoordinatorLayout and stores everything in one immutable
 * instance. A missing child makes bind throw NullPointerException naming that id, so no partial
 * binding is ever returned.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Screen2faVerificationBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView VerificationLogo;

  @NonNull
  public final TextView VetificationHint;

  @NonNull
  public final TextView VetificationTitle;

  @NonNull
  public final TextView verificationActionHelp;

  @NonNull
  public final TextView verificationActionValidate;

  @NonNull
  public final EditText verificationPasscode;

  /**
   * Holds the same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final CoordinatorLayout verificationRoot;

  private Screen2faVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView VerificationLogo, @NonNull TextView VetificationHint,
      @NonNull TextView VetificationTitle, @NonNull TextView verificationActionHelp,
      @NonNull TextView verificationActionValidate, @NonNull EditText verificationPasscode,
      @NonNull CoordinatorLayout verificationRoot) {
    this.rootView = rootView;
    this.VerificationLogo = VerificationLogo;
    this.VetificationHint = VetificationHint;
    this.VetificationTitle = VetificationTitle;
    this.verificationActionHelp = verificationActionHelp;
    this.verificationActionValidate = verificationActionValidate;
    this.verificationPasscode = verificationPasscode;
    this.verificationRoot = verificationRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Screen2faVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Screen2faVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params, and attachToRoot false makes inflate
    // return the layout's own root instead of the parent. Attaching is left to addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_2fa_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Screen2faVerificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id._verification_logo;
      ImageView VerificationLogo = ViewBindings.findChildViewById(rootView, id);
      if (VerificationLogo == null) {
        break missingId;
      }

      id = R.id._vetification_hint;
      TextView VetificationHint = ViewBindings.findChildViewById(rootView, id);
      if (VetificationHint == null) {
        break missingId;
      }

      id = R.id._vetification_title;
      TextView VetificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (VetificationTitle == null) {
        break missingId;
      }

      id = R.id.verification_action_help;
      TextView verificationActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (verificationActionHelp == null) {
        break missingId;
      }

      id = R.id.verification_action_validate;
      TextView verificationActionValidate = ViewBindings.findChildViewById(rootView, id);
      if (verificationActionValidate == null) {
        break missingId;
      }

      id = R.id.verification_passcode;
      EditText verificationPasscode = ViewBindings.findChildViewById(rootView, id);
      if (verificationPasscode == null) {
        break missingId;
      }

      // This cast runs only after all six children were found, and it throws ClassCastException if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout verificationRoot = (CoordinatorLayout) rootView;

      return new Screen2faVerificationBinding((CoordinatorLayout) rootView, VerificationLogo,
          VetificationHint, VetificationTitle, verificationActionHelp, verificationActionValidate,
          verificationPasscode, verificationRoot);
    }
    // getResourceName returns the full package:type/entry form, so a missing passcode field is
    // reported as package:id/verification_passcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
