/*
 * Wraps the registration layout, a ScrollView root holding two labels, an email and a name input
 * and several text views, in an object whose public final fields point straight at those views.
 * Both inflate overloads end in bind, and callers may also call bind on a view they inflated
 * themselves. bind looks up every child by id and constructs the object only after all of them are
 * found, so a held instance never has a null field. If any id is absent, bind throws instead of
 * returning a partial binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ScrollView so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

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
   * Private, so instances come only from bind, which has already rejected every null child before
   * calling this.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull TextView LabelEmail,
      @NonNull TextView LabelPassword, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull TextView textView5, @NonNull TextView tvAlreadyHaveAccount,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvLogin, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.textView5 = textView5;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLogin = tvLogin;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent while always passing false lets it build layout params
    // suited to that parent without attaching; attaching, when asked for, is done by hand just
    // below. With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed, and the message after the block names that view.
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

      // The field tvToSPP is filled from the resource id tvToS_PP.
      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a ScrollView,
      // even if every child was found.
      return new FragmentRegisterBinding((ScrollView) rootView, LabelEmail, LabelPassword, etEmail,
          etName, textView5, tvAlreadyHaveAccount, tvCreateAccount, tvLogin, tvToSPP);
    }
    // getResourceName returns the full package:type/entry name, so a missing etName yields a
    // message ending in id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
