/*
 * Gives the fragment_auth_register_password layout a typed handle: one EditText, a FrameLayout
 * named progress, seven text views and the root CoordinatorLayout. Instances come only from bind,
 * which inflate calls after building the view tree. bind checks nine ids in sequence and throws at
 * the first absent one, naming it, so the fields never hold null.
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

public final class FragmentAuthRegisterPasswordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same view that was passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout progress;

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
   * Reachable only from bind, after all nine views were found.
   */
  private FragmentAuthRegisterPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etPassword, @NonNull FrameLayout progress, @NonNull TextView textView5,
      @NonNull TextView tvChangeEmail, @NonNull TextView tvContactUs,
      @NonNull TextView tvDidntReceiveEmail, @NonNull TextView tvToSPP,
      @NonNull TextView tvUserEmail, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.progress = progress;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, so bind receives the
    // root of the layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_auth_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRegisterPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The field tvToSPP reads resource id tvToS_PP. If this view is missing, only tvUserEmail
      // and tvVerify go unchecked.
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

      // Reached only when all nine lookups returned views. The cast requires the root of the
      // layout to be a CoordinatorLayout.
      return new FragmentAuthRegisterPasswordBinding((CoordinatorLayout) rootView, etPassword,
          progress, textView5, tvChangeEmail, tvContactUs, tvDidntReceiveEmail, tvToSPP,
          tvUserEmail, tvVerify);
    }
    // id holds whatever the last assignment set before the break. For example, it is
    // R.id.tvContactUs if that view alone is missing, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
