/*
 * Binds the fragment_auth_email_register layout to typed fields: two EditText inputs, a
 * FrameLayout named progress and several text views, with the CoordinatorLayout root kept private
 * behind getRoot. inflate creates the view tree and passes it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up ten ids in the order the fields are
 * declared and stops at the first one missing, throwing with that id's name. As a result, a
 * returned binding always has every field set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentAuthEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field LabelEmail is filled from resource id __label_email, so a search for this view in
   * the layouts must use that spelling. LabelPassword maps to __label_password in the same way.
   */
  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvToSPP;

  /**
   * Private. bind is the only caller and passes it only non-null views.
   */
  private FragmentAuthEmailRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView LabelEmail, @NonNull TextView LabelPassword, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull FrameLayout progress, @NonNull TextView textView5,
      @NonNull TextView tvAlreadyHaveAccount, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvLogin, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.progress = progress;
    this.textView5 = textView5;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLogin = tvLogin;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, but the false flag stops it from
    // attaching. Attaching happens only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If a view is missing, bind throws even after
    // addView has already placed the root in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEmailRegisterBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // textView5 is required like the others. If it is absent, the message reports its id and the
      // four remaining lookups are skipped.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAccount;
      TextView tvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout. Any other root type
      // fails here, after all ten lookups have succeeded.
      return new FragmentAuthEmailRegisterBinding((CoordinatorLayout) rootView, LabelEmail,
          LabelPassword, etEmail, etName, progress, textView5, tvAlreadyHaveAccount,
          tvCreateAccount, tvLogin, tvToSPP);
    }
    // Reached only through a break, with id holding the lookup that failed, so the exception text
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
