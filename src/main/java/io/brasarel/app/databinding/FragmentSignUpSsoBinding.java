/*
 * Gives typed, final access to the views of the fragment_sign_up_sso layout, including a nested
 * binding for its included progress overlay. The inflate methods build the tree and call bind.
 * bind looks up nine child ids in order, wraps the progress view with OverlayProgressBinding.bind
 * and passes everything to the private constructor. If any lookup returns null, bind stops at that
 * id and throws a NullPointerException carrying its resource name, so a partly matched layout
 * never yields an instance.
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

public final class FragmentSignUpSsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LinksDivider;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView optionSso;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Nested binding for the included overlay, not the view itself; the overlay's views are reached
   * through it.
   */
  @NonNull
  public final OverlayProgressBinding progress;

  @NonNull
  public final TextView signInWithCredentials;

  @NonNull
  public final TextView signInWithCredentialsHint;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView tvContinueFree;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private FragmentSignUpSsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LinksDivider, @NonNull ImageView appLogo, @NonNull TextView optionSso,
      @NonNull TextView privacyPolicy, @NonNull OverlayProgressBinding progress,
      @NonNull TextView signInWithCredentials, @NonNull TextView signInWithCredentialsHint,
      @NonNull TextView termsOfService, @NonNull TextView tvContinueFree) {
    this.rootView = rootView;
    this.LinksDivider = LinksDivider;
    this.appLogo = appLogo;
    this.optionSso = optionSso;
    this.privacyPolicy = privacyPolicy;
    this.progress = progress;
    this.signInWithCredentials = signInWithCredentials;
    this.signInWithCredentialsHint = signInWithCredentialsHint;
    this.termsOfService = termsOfService;
    this.tvContinueFree = tvContinueFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentSignUpSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root by hand when asked, which keeps the inflated
   * root rather than parent as the binding's root. A null parent with attachToParent true throws
   * at addView.
   */
  @NonNull
  public static FragmentSignUpSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSsoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // First check. When several views are missing, the earliest lookup is the one reported; for
      // example, a missing _links_divider hides a missing appLogo.
      id = R.id._links_divider;
      TextView LinksDivider = ViewBindings.findChildViewById(rootView, id);
      if (LinksDivider == null) {
        break missingId;
      }

      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.option_sso;
      TextView optionSso = ViewBindings.findChildViewById(rootView, id);
      if (optionSso == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as View because only the included layout's root is needed here; the nested binding
      // then resolves that layout's own children.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      OverlayProgressBinding binding_progress = OverlayProgressBinding.bind(progress);

      id = R.id.signInWithCredentials;
      TextView signInWithCredentials = ViewBindings.findChildViewById(rootView, id);
      if (signInWithCredentials == null) {
        break missingId;
      }

      id = R.id.signInWithCredentialsHint;
      TextView signInWithCredentialsHint = ViewBindings.findChildViewById(rootView, id);
      if (signInWithCredentialsHint == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSignUpSsoBinding((ConstraintLayout) rootView, LinksDivider, appLogo,
          optionSso, privacyPolicy, binding_progress, signInWithCredentials,
          signInWithCredentialsHint, termsOfService, tvContinueFree);
    }
    // Converts the failing numeric id, left in id by its last assignment, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
