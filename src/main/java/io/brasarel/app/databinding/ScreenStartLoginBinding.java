/*
 * Gives typed access to the children of the screen_start_login layout: two FormInput fields,
 * TextView actions and labels, a RelativeLayout wrapper, a FrameLayout progress container, a logo
 * and a ConstraintLayout Group. inflate builds the layout and delegates to bind. bind looks each
 * child up by id in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. The CoordinatorLayout root is stored twice: privately as rootView for getRoot and
 * publicly as root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.FormInput;

public final class ScreenStartLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout buttonWrapper;

  /**
   * FormInput is an app view type, but it is found and typed the same way as the platform widgets.
   * Note that password below is the same type.
   */
  @NonNull
  public final FormInput email;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextView loginLoginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FormInput password;

  @NonNull
  public final FrameLayout progress;

  /**
   * Same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContinueFree;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvRegister;

  /**
   * Typed as a ConstraintLayout Group rather than a TextView, so only Group and View members are
   * available on it without a cast.
   */
  @NonNull
  public final Group tvToSPP;

  @NonNull
  public final TextView wsPPBtn;

  @NonNull
  public final TextView wsToSBtn;

  private ScreenStartLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout buttonWrapper, @NonNull FormInput email,
      @NonNull TextView loginForgotPassword, @NonNull TextView loginLoginBtn,
      @NonNull ImageView logo, @NonNull FormInput password, @NonNull FrameLayout progress,
      @NonNull CoordinatorLayout root, @NonNull TextView textView,
      @NonNull TextView tvContinueFree, @NonNull TextView tvDontHaveAccount,
      @NonNull TextView tvRegister, @NonNull Group tvToSPP, @NonNull TextView wsPPBtn,
      @NonNull TextView wsToSBtn) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.email = email;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoginBtn = loginLoginBtn;
    this.logo = logo;
    this.password = password;
    this.progress = progress;
    this.root = root;
    this.textView = textView;
    this.tvContinueFree = tvContinueFree;
    this.tvDontHaveAccount = tvDontHaveAccount;
    this.tvRegister = tvRegister;
    this.tvToSPP = tvToSPP;
    this.wsPPBtn = wsPPBtn;
    this.wsToSBtn = wsToSBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // but returns the root itself. A true attachToParent therefore needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.screen_start_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStartLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups run top to bottom, and the first break ends the block. If both progress and
    // tvRegister are missing, only progress is reported.
    missingId: {
      id = R.id.buttonWrapper;
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.email;
      FormInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.loginForgotPassword;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginLoginBtn;
      TextView loginLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      FormInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, before textView and the lookups after it are tried.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvContinueFree;
      TextView tvContinueFree = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueFree == null) {
        break missingId;
      }

      id = R.id.tvDontHaveAccount;
      TextView tvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvToSPP;
      Group tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      id = R.id.wsPPBtn;
      TextView wsPPBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsPPBtn == null) {
        break missingId;
      }

      id = R.id.wsToSBtn;
      TextView wsToSBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsToSBtn == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and root passes the same instance for the
      // public one.
      return new ScreenStartLoginBinding((CoordinatorLayout) rootView, buttonWrapper, email,
          loginForgotPassword, loginLoginBtn, logo, password, progress, root, textView,
          tvContinueFree, tvDontHaveAccount, tvRegister, tvToSPP, wsPPBtn, wsToSBtn);
    }
    // id still holds the failed lookup, so a missing tvContinueFree produces a message ending in
    // id/tvContinueFree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
