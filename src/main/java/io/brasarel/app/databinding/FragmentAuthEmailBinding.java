/*
 * Holds typed references to every view the fragment_auth_email layout must contain: two FormInput
 * fields, several text views, a logo, a FrameLayout named progress and the root CoordinatorLayout.
 * inflate builds the layout and delegates to bind. bind checks ten ids in a fixed order and either
 * returns a fully filled instance or throws, naming the first id it could not find. Since the
 * constructor is private, no instance can exist with a view missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.FormInput;

public final class FragmentAuthEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FormInput email;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FormInput password;

  @NonNull
  public final FrameLayout progress;

  /**
   * The same object as rootView, exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView tvContinueFree;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvToSPP;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private FragmentAuthEmailBinding(@NonNull CoordinatorLayout rootView, @NonNull FormInput email,
      @NonNull TextView loginBtn, @NonNull TextView loginForgotPassword, @NonNull ImageView logo,
      @NonNull FormInput password, @NonNull FrameLayout progress, @NonNull CoordinatorLayout root,
      @NonNull TextView tvContinueFree, @NonNull TextView tvDontHaveAccount,
      @NonNull TextView tvRegister, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.email = email;
    this.loginBtn = loginBtn;
    this.loginForgotPassword = loginForgotPassword;
    this.logo = logo;
    this.password = password;
    this.progress = progress;
    this.root = root;
    this.tvContinueFree = tvContinueFree;
    this.tvDontHaveAccount = tvDontHaveAccount;
    this.tvRegister = tvRegister;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while the false flag leaves
    // attaching to the branch below. When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_auth_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEmailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.email;
      FormInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginForgotPassword;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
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

      // The root is not looked up by id but taken from rootView itself, so this step can never
      // break out. It does require the root to be a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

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

      // The resource id is tvToS_PP while the field is tvToSPP. If this view is missing, the error
      // message uses the resource name.
      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // All ten lookups have passed at this point. For example, a first failure on password would
      // have left id at R.id.password, and progress and every later view would have been skipped.
      return new FragmentAuthEmailBinding((CoordinatorLayout) rootView, email, loginBtn,
          loginForgotPassword, logo, password, progress, root, tvContinueFree, tvDontHaveAccount,
          tvRegister, tvToSPP);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
