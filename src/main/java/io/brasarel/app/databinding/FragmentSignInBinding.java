/*
 * Binds the sign-in layout, a ScrollView root holding email and password inputs, their labels, a
 * logo image and several text views such as tvRegister and tvForgotPassowrd. The inflate overloads
 * create the tree and pass it to bind. bind looks up each child by id in a fixed order, casts the
 * root once for the root field, and constructs the object only when every lookup has succeeded;
 * otherwise it throws with the missing id's resource name. The root field and getRoot refer to the
 * same ScrollView.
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

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imLogo;

  /**
   * Same object as rootView, kept as a public field as well as through getRoot.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView tvContinueFree;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvForgotPassowrd;

  @NonNull
  public final TextView tvOptionEmail;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvToSPP;

  /**
   * Private; bind supplies every argument after its null checks, with root and rootView being one
   * object.
   */
  private FragmentSignInBinding(@NonNull ScrollView rootView, @NonNull TextView LabelEmail,
      @NonNull TextView LabelPassword, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView imLogo, @NonNull ScrollView root, @NonNull TextView tvContinueFree,
      @NonNull TextView tvDontHaveAccount, @NonNull TextView tvForgotPassowrd,
      @NonNull TextView tvOptionEmail, @NonNull TextView tvRegister, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imLogo = imLogo;
    this.root = root;
    this.tvContinueFree = tvContinueFree;
    this.tvDontHaveAccount = tvDontHaveAccount;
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

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and attaching is done
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the id of the most recent lookup, so a break out of this block lets the
    // message name the view that failed.
    missingId: {
      // The resource id __label_email fills the field LabelEmail.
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

      // A cast, not a lookup, so id is left unchanged; a root that is not a ScrollView throws
      // ClassCastException here, after imLogo was found.
      ScrollView root = (ScrollView) rootView;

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

      // The field name matches this id spelling, tvForgotPassowrd, exactly.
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

      // Read from the resource id tvToS_PP into tvToSPP.
      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // All twelve children have been found by this point, so no field of the result is null.
      return new FragmentSignInBinding((ScrollView) rootView, LabelEmail, LabelPassword, etEmail,
          etPassword, imLogo, root, tvContinueFree, tvDontHaveAccount, tvForgotPassowrd,
          tvOptionEmail, tvRegister, tvToSPP);
    }
    // Reached only through a break, so id is the lookup that returned null, given here as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
