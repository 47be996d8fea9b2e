/*
 * Binds the layout shown after registration, a ScrollView root holding a password input and seven
 * text views with ids such as tvUserEmail, tvVerify and tvChangeEmail. The inflate overloads
 * create the view tree and pass it to bind. bind finds each child by id in a fixed order and
 * either returns a fully populated, immutable binding or throws naming the first id it could not
 * find. Callers reach the views through the public fields and the root through getRoot.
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

public final class FragmentRegisterConfirmationBinding implements ViewBinding {
  /**
   * The root as passed to bind, returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDidntReceiveEmail;

  @NonNull
  public final TextView tvToSPP;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvVerify;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private FragmentRegisterConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull EditText etPassword, @NonNull TextView textView5, @NonNull TextView tvChangeEmail,
      @NonNull TextView tvContactUs, @NonNull TextView tvDidntReceiveEmail,
      @NonNull TextView tvToSPP, @NonNull TextView tvUserEmail, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.textView5 = textView5;
    this.tvChangeEmail = tvChangeEmail;
    this.tvContactUs = tvContactUs;
    this.tvDidntReceiveEmail = tvDidntReceiveEmail;
    this.tvToSPP = tvToSPP;
    this.tvUserEmail = tvUserEmail;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when the caller will attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is decided by attachToParent, which
    // must not be true while parent is null.
    View root = inflater.inflate(R.layout.fragment_register_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup writes id first; on a failed lookup the break carries that id out, so the thrown
    // message names the first missing view and the later ids are never checked.
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvDidntReceiveEmail;
      TextView tvDidntReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDidntReceiveEmail == null) {
        break missingId;
      }

      // Read from the resource id tvToS_PP and stored as tvToSPP.
      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Casting the root requires it to be a ScrollView; any other type throws ClassCastException
      // here.
      return new FragmentRegisterConfirmationBinding((ScrollView) rootView, etPassword, textView5,
          tvChangeEmail, tvContactUs, tvDidntReceiveEmail, tvToSPP, tvUserEmail, tvVerify);
    }
    // Turns the numeric id left from the failed lookup into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
