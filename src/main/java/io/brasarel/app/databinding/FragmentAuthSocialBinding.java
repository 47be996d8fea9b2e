/*
 * Maps the fragment_auth_social layout onto typed fields: an ImageView, a FrameLayout named
 * progress, seven text views and the root CoordinatorLayout, which is held privately. inflate
 * creates the layout and passes the new root to bind, and bind can also wrap a view tree created
 * some other way. bind searches for nine ids in a fixed sequence and throws a NullPointerException
 * naming the first one it cannot find. Each binding it returns therefore has every field non-null.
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

public final class FragmentAuthSocialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from resource id __tvDontHaveAccount, which is the first id bind checks, so if it is
   * missing no other view is looked up.
   */
  @NonNull
  public final TextView TvDontHaveAccount;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView tvContinueFree;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOptionEmail;

  @NonNull
  public final TextView tvOptionFacebook;

  @NonNull
  public final TextView tvOptionGoogle;

  @NonNull
  public final TextView tvToSPP;

  /**
   * Private. The only way to get an instance is bind, which calls this only with views it has
   * found.
   */
  private FragmentAuthSocialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView TvDontHaveAccount, @NonNull ImageView imLogo,
      @NonNull FrameLayout progress, @NonNull TextView tvContinueFree, @NonNull TextView tvLogin,
      @NonNull TextView tvOptionEmail, @NonNull TextView tvOptionFacebook,
      @NonNull TextView tvOptionGoogle, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.TvDontHaveAccount = TvDontHaveAccount;
    this.imLogo = imLogo;
    this.progress = progress;
    this.tvContinueFree = tvContinueFree;
    this.tvLogin = tvLogin;
    this.tvOptionEmail = tvOptionEmail;
    this.tvOptionFacebook = tvOptionFacebook;
    this.tvOptionGoogle = tvOptionGoogle;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can make layout params for it, while attaching stays
    // with the check below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_auth_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSocialBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order. When several views are missing, only the first in this
      // order appears in the error.
      id = R.id.__tvDontHaveAccount;
      TextView TvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (TvDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.imLogo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvContinueFree;
      TextView tvContinueFree = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueFree == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOptionEmail;
      TextView tvOptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEmail == null) {
        break missingId;
      }

      id = R.id.tvOptionFacebook;
      TextView tvOptionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFacebook == null) {
        break missingId;
      }

      id = R.id.tvOptionGoogle;
      TextView tvOptionGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionGoogle == null) {
        break missingId;
      }

      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // All nine views exist at this point. The cast requires the root of the layout to be a
      // CoordinatorLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentAuthSocialBinding((CoordinatorLayout) rootView, TvDontHaveAccount, imLogo,
          progress, tvContinueFree, tvLogin, tvOptionEmail, tvOptionFacebook, tvOptionGoogle,
          tvToSPP);
    }
    // Reached only through a break, so id is set. For example, a layout lacking tvOptionGoogle
    // gives id R.id.tvOptionGoogle, and tvToS_PP is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
