/*
 * Holds direct references to the views of the fragment_auth_tfa_recovery layout, so callers reach
 * them without repeated lookups. An instance comes either from inflate, which builds the view tree
 * and then calls bind, or from bind on a tree that already exists; only bind calls the private
 * constructor. bind looks up seven required children by ID in a fixed order and throws at the
 * first one that is absent, so a returned instance has every field set. The root appears twice,
 * through getRoot and through recoveryRoot, both referring to the same CoordinatorLayout.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentAuthTfaRecoveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView RecoveryLogo;

  @NonNull
  public final TextView VetificationHint;

  @NonNull
  public final TextView VetificationTitle;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView recoveryActionHelp;

  @NonNull
  public final TextView recoveryActionValidate;

  @NonNull
  public final EditText recoveryPasscode;

  /**
   * Not a looked-up child: bind fills it by casting the root view itself.
   */
  @NonNull
  public final CoordinatorLayout recoveryRoot;

  private FragmentAuthTfaRecoveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView RecoveryLogo, @NonNull TextView VetificationHint,
      @NonNull TextView VetificationTitle, @NonNull FrameLayout progress,
      @NonNull TextView recoveryActionHelp, @NonNull TextView recoveryActionValidate,
      @NonNull EditText recoveryPasscode, @NonNull CoordinatorLayout recoveryRoot) {
    this.rootView = rootView;
    this.RecoveryLogo = RecoveryLogo;
    this.VetificationHint = VetificationHint;
    this.VetificationTitle = VetificationTitle;
    this.progress = progress;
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
  public static FragmentAuthTfaRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the new tree receives no parent layout
    // params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthTfaRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; a non-null parent still
    // supplies the layout params for the new root.
    View root = inflater.inflate(R.layout.fragment_auth_tfa_recovery, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTfaRecoveryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Every step assigns id before its lookup; moving the assignment after the lookup would make
      // the error report the previous view's ID.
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

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The root is cast rather than looked up; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout recoveryRoot = (CoordinatorLayout) rootView;

      return new FragmentAuthTfaRecoveryBinding((CoordinatorLayout) rootView, RecoveryLogo,
          VetificationHint, VetificationTitle, progress, recoveryActionHelp,
          recoveryActionValidate, recoveryPasscode, recoveryRoot);
    }
    // Reached only by a break. Example: if recovery_passcode is absent, the first six lookups
    // succeed, id still holds R.id.recovery_passcode, and the message ends with that ID's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
