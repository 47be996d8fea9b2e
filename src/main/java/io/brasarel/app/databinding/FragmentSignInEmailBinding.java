/*
 * Gives callers direct, typed access to the views of the email sign-in layout, so they need no
 * repeated lookups. The inflate methods build the view tree from the layout and hand its root to
 * bind, and bind can also be called on a tree built elsewhere. bind looks up each required child
 * by id in a fixed order. It then either passes them all to the private constructor or throws,
 * naming the first id it could not find. Every field is final and set once, so an instance always
 * refers to the tree it was bound to.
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

public final class FragmentSignInEmailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the same rootView for the public root field, so both fields
   * hold one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final TextView LinksDivider;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * This holds the wrapper around the included overlay layout, not a plain view; the overlay's own
   * views are reached through this nested binding.
   */
  @NonNull
  public final OverlayProgressBinding progress;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView tvContinueFree;

  @NonNull
  public final TextView tvForgotPassowrd;

  @NonNull
  public final TextView tvOptionEmail;

  /**
   * Private, so instances come only from bind, which has found every argument in the layout first.
   */
  private FragmentSignInEmailBinding(@NonNull ScrollView rootView, @NonNull TextView LabelEmail,
      @NonNull TextView LabelPassword, @NonNull TextView LinksDivider, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull ImageView imLogo, @NonNull TextView privacyPolicy,
      @NonNull OverlayProgressBinding progress, @NonNull ScrollView root,
      @NonNull TextView termsOfService, @NonNull TextView tvContinueFree,
      @NonNull TextView tvForgotPassowrd, @NonNull TextView tvOptionEmail) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.LinksDivider = LinksDivider;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imLogo = imLogo;
    this.privacyPolicy = privacyPolicy;
    this.progress = progress;
    this.root = root;
    this.termsOfService = termsOfService;
    this.tvContinueFree = tvContinueFree;
    this.tvForgotPassowrd = tvForgotPassowrd;
    this.tvOptionEmail = tvOptionEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and added by hand afterwards, so the result
   * wraps the inflated root rather than parent. parent must be non-null whenever attachToParent is
   * true, or addView throws.
   */
  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException if any listed id has no view among rootView's children, and a
   * ClassCastException if rootView is not a ScrollView.
   */
  @NonNull
  public static FragmentSignInEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id always holds the id tried last, which the error reports after a break. Checks run in a
      // fixed order, so if both etEmail and imLogo were absent the message would name etEmail.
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

      id = R.id._links_divider;
      TextView LinksDivider = ViewBindings.findChildViewById(rootView, id);
      if (LinksDivider == null) {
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

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because it is the root of an included layout, then wrapped by
      // OverlayProgressBinding.bind before the remaining checks.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      OverlayProgressBinding binding_progress = OverlayProgressBinding.bind(progress);

      // No lookup is needed: root is rootView itself cast to the layout's root type, so it can
      // never be the missing view.
      ScrollView root = (ScrollView) rootView;

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.tvContinueFree;
      TextView tvContinueFree = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueFree == null) {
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

      return new FragmentSignInEmailBinding((ScrollView) rootView, LabelEmail, LabelPassword,
          LinksDivider, etEmail, etPassword, imLogo, privacyPolicy, binding_progress, root,
          termsOfService, tvContinueFree, tvForgotPassowrd, tvOptionEmail);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
