/*
 * Binds the sign-up layout, exposing its logo, option texts and other text views as final fields
 * on one object. The inflate methods create the view tree from the layout and hand its root to
 * bind; bind can also be called on a tree obtained another way. bind resolves eight child ids in a
 * fixed order. It builds the binding from all of them or throws, naming the first id that had no
 * matching view. Instances share no state, and each keeps the views of the tree it was bound to.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvDontHaveAccount;

  @NonNull
  public final ImageView imLogo;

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
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvDontHaveAccount, @NonNull ImageView imLogo,
      @NonNull TextView tvContinueFree, @NonNull TextView tvLogin, @NonNull TextView tvOptionEmail,
      @NonNull TextView tvOptionFacebook, @NonNull TextView tvOptionGoogle,
      @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.TvDontHaveAccount = TvDontHaveAccount;
    this.imLogo = imLogo;
    this.tvContinueFree = tvContinueFree;
    this.tvLogin = tvLogin;
    this.tvOptionEmail = tvOptionEmail;
    this.tvOptionFacebook = tvOptionFacebook;
    this.tvOptionGoogle = tvOptionGoogle;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attaching off, so the root carries no parent layout params.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so attachToParent with a null parent throws
   * there; supply a parent whenever attaching.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in lookup order decides the message. rootView must be a ConstraintLayout
   * or the final cast fails.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The lookup id __tvDontHaveAccount differs from the field name TvDontHaveAccount, so a
      // change to the id in the layout must be matched here.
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

      // The id is tvToS_PP, while the field drops the underscore as tvToSPP.
      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      return new FragmentSignUpBinding((ConstraintLayout) rootView, TvDontHaveAccount, imLogo,
          tvContinueFree, tvLogin, tvOptionEmail, tvOptionFacebook, tvOptionGoogle, tvToSPP);
    }
    // id still holds the value that failed, because each check writes id before its lookup. For
    // instance, a missing tvLogin leaves id at R.id.tvLogin, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
