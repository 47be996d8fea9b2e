/*
 * Binds the screen_2fa_recovery layout: a CoordinatorLayout root holding an ImageView, four
 * TextViews and an EditText. bind finds those six by id in order and stops with a
 * NullPointerException at the first one missing. The seventh field, recoveryRoot, needs no lookup
 * because it is the root itself. The binding therefore exposes the same CoordinatorLayout both as
 * recoveryRoot and through getRoot.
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

public final class Screen2faRecoveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView RecoveryLogo;

  @NonNull
  public final TextView VetificationHint;

  @NonNull
  public final TextView VetificationTitle;

  @NonNull
  public final TextView recoveryActionHelp;

  @NonNull
  public final TextView recoveryActionValidate;

  @NonNull
  public final EditText recoveryPasscode;

  /**
   * Same object as rootView; bind sets it from the cast, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout recoveryRoot;

  private Screen2faRecoveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView RecoveryLogo, @NonNull TextView VetificationHint,
      @NonNull TextView VetificationTitle, @NonNull TextView recoveryActionHelp,
      @NonNull TextView recoveryActionValidate, @NonNull EditText recoveryPasscode,
      @NonNull CoordinatorLayout recoveryRoot) {
    this.rootView = rootView;
    this.RecoveryLogo = RecoveryLogo;
    this.VetificationHint = VetificationHint;
    this.VetificationTitle = VetificationTitle;
    this.recoveryActionHelp = recoveryActionHelp;
    this.recoveryActionValidate = recoveryActionValidate;
    this.recoveryPasscode = recoveryPasscode;
    this.recoveryRoot = recoveryRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Screen2faRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Screen2faRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_2fa_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Screen2faRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order: _recovery_logo, _vetification_hint, _vetification_title, recovery_action_help,
    // recovery_action_validate, recovery_passcode. The first null decides which id the error
    // names.
    missingId: {
      id = R.id._recovery_logo;
      ImageView RecoveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (RecoveryLogo == null) {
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

      id = R.id.recovery_action_help;
      TextView recoveryActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (recoveryActionHelp == null) {
        break missingId;
      }

      id = R.id.recovery_action_validate;
      TextView recoveryActionValidate = ViewBindings.findChildViewById(rootView, id);
      if (recoveryActionValidate == null) {
        break missingId;
      }

      id = R.id.recovery_passcode;
      EditText recoveryPasscode = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasscode == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing. A root that is not
      // a CoordinatorLayout throws ClassCastException here, before the constructor call.
      CoordinatorLayout recoveryRoot = (CoordinatorLayout) rootView;

      return new Screen2faRecoveryBinding((CoordinatorLayout) rootView, RecoveryLogo,
          VetificationHint, VetificationTitle, recoveryActionHelp, recoveryActionValidate,
          recoveryPasscode, recoveryRoot);
    }
    // Only reached through a break, with id left at the failed lookup. For example, it is
    // R.id.recovery_passcode when only the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
