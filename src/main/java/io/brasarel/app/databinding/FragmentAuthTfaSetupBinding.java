/*
 * Gives typed access to the views of the fragment_auth_tfa_setup layout, including a nested
 * binding for the included OTP card. inflate builds the tree and hands it to bind, and bind can
 * also be called directly on an existing tree. bind checks six child IDs in order, wraps the
 * otp_card view in its own binding, and throws with the first ID it cannot find. Here authRoot is
 * a child found by ID, while getRoot returns the separate outer ConstraintLayout.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentAuthTfaSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final ConstraintLayout authRoot;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final ScrollView content;

  /**
   * Holds a binding built over the included otp_card view rather than the raw view; the card's
   * inner views are reached through it.
   */
  @NonNull
  public final Screen2faOtpCardBinding otpCard;

  @NonNull
  public final FrameLayout progress;

  private FragmentAuthTfaSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authLogo, @NonNull ConstraintLayout authRoot,
      @NonNull TextView authTitle, @NonNull ScrollView content,
      @NonNull Screen2faOtpCardBinding otpCard, @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.authLogo = authLogo;
    this.authRoot = authRoot;
    this.authTitle = authTitle;
    this.content = content;
    this.otpCard = otpCard;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTfaSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the tree is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthTfaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually below; a non-null parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_auth_tfa_setup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTfaSetupBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.auth_logo;
      ImageView authLogo = ViewBindings.findChildViewById(rootView, id);
      if (authLogo == null) {
        break missingId;
      }

      id = R.id.auth_root;
      ConstraintLayout authRoot = ViewBindings.findChildViewById(rootView, id);
      if (authRoot == null) {
        break missingId;
      }

      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.otp_card;
      // Found as a plain View because it only serves as the root for the nested binding built on
      // the next line.
      View otpCard = ViewBindings.findChildViewById(rootView, id);
      if (otpCard == null) {
        break missingId;
      }
      // Delegates to Screen2faOtpCardBinding.bind, so whatever that call checks on the card runs
      // before progress is looked up.
      Screen2faOtpCardBinding binding_otpCard = Screen2faOtpCardBinding.bind(otpCard);

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentAuthTfaSetupBinding((ConstraintLayout) rootView, authLogo, authRoot,
          authTitle, content, binding_otpCard, progress);
    }
    // Example: if only progress is absent, the five earlier lookups and the card binding succeed,
    // id still holds R.id.progress, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
