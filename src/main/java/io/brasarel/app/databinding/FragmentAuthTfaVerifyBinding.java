/*
 * Holds direct references to the views of the fragment_auth_tfa_verify layout, a screen with a
 * passcode field, two action texts, a logo and a progress container. inflate creates the view tree
 * and passes it to bind, and bind can also be used on a tree inflated elsewhere. bind looks up
 * seven children in a fixed order, throwing at the first missing ID, and then takes the root
 * itself as verificationRoot. A returned instance therefore always has every field set, with
 * rootView and verificationRoot being the same object.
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

public final class FragmentAuthTfaVerifyBinding implements ViewBinding {
  /**
   * Same object as verificationRoot; getRoot returns it for the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id._vetification_hint, the same ID the recovery screen's binding uses for its hint.
   */
  @NonNull
  public final TextView VetificationHint;

  @NonNull
  public final TextView VetificationTitle;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView verificationActionHelp;

  @NonNull
  public final TextView verificationActionValidate;

  @NonNull
  public final ImageView verificationLogo;

  @NonNull
  public final EditText verificationPasscode;

  /**
   * Filled by casting the root view in bind, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout verificationRoot;

  private FragmentAuthTfaVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView VetificationHint, @NonNull TextView VetificationTitle,
      @NonNull FrameLayout progress, @NonNull TextView verificationActionHelp,
      @NonNull TextView verificationActionValidate, @NonNull ImageView verificationLogo,
      @NonNull EditText verificationPasscode, @NonNull CoordinatorLayout verificationRoot) {
    this.rootView = rootView;
    this.VetificationHint = VetificationHint;
    this.VetificationTitle = VetificationTitle;
    this.progress = progress;
    this.verificationActionHelp = verificationActionHelp;
    this.verificationActionValidate = verificationActionValidate;
    this.verificationLogo = verificationLogo;
    this.verificationPasscode = verificationPasscode;
    this.verificationRoot = verificationRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTfaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned tree has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthTfaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done below so bind always receives the new layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_auth_tfa_verify, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTfaVerifyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it still identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block; later views are not checked.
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

      id = R.id.verification_logo;
      ImageView verificationLogo = ViewBindings.findChildViewById(rootView, id);
      if (verificationLogo == null) {
        break missingId;
      }

      id = R.id.verification_passcode;
      EditText verificationPasscode = ViewBindings.findChildViewById(rootView, id);
      if (verificationPasscode == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here instead of reaching
      // the missing-view error.
      CoordinatorLayout verificationRoot = (CoordinatorLayout) rootView;

      return new FragmentAuthTfaVerifyBinding((CoordinatorLayout) rootView, VetificationHint,
          VetificationTitle, progress, verificationActionHelp, verificationActionValidate,
          verificationLogo, verificationPasscode, verificationRoot);
    }
    // Reached only through a break. Example: if verification_action_help is absent, the three
    // lookups before it succeed, id holds R.id.verification_action_help, and its resource name in
    // package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
