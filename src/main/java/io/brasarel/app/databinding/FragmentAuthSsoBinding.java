/*
 * Collects the views of the fragment_auth_sso layout into one object with non-null fields: an
 * ImageView, a FrameLayout named progress, five text views and the root CoordinatorLayout. inflate
 * builds the layout and then calls bind. bind looks up seven ids in order and either returns the
 * filled binding or throws with the name of the first id not found. Because the constructor is
 * private, bind is the only way to get an instance.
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

public final class FragmentAuthSsoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Read from resource id option_sso. Field names here drop underscores, as tvToSPP does for
   * tvToS_PP.
   */
  @NonNull
  public final TextView optionSso;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView signInWithCredentials;

  @NonNull
  public final TextView signInWithCredentialsHint;

  @NonNull
  public final TextView tvContinueFree;

  @NonNull
  public final TextView tvToSPP;

  private FragmentAuthSsoBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView optionSso, @NonNull FrameLayout progress,
      @NonNull TextView signInWithCredentials, @NonNull TextView signInWithCredentialsHint,
      @NonNull TextView tvContinueFree, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.optionSso = optionSso;
    this.progress = progress;
    this.signInWithCredentials = signInWithCredentials;
    this.signInWithCredentialsHint = signInWithCredentialsHint;
    this.tvContinueFree = tvContinueFree;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, not its parent.
    return rootView;
  }

  @NonNull
  public static FragmentAuthSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the root of the layout, which bind
    // requires. When attachToParent is true the view is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSsoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      id = R.id.tvContinueFree;
      TextView tvContinueFree = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueFree == null) {
        break missingId;
      }

      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root must be a CoordinatorLayout for this
      // cast to work.
      return new FragmentAuthSsoBinding((CoordinatorLayout) rootView, appLogo, optionSso, progress,
          signInWithCredentials, signInWithCredentialsHint, tvContinueFree, tvToSPP);
    }
    // id holds the lookup that failed, for example R.id.signInWithCredentialsHint when only that
    // view is missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
