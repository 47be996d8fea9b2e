/*
 * Wraps the fragment_sign_welcome layout so callers get its logo and four text views as final
 * fields. inflate builds the tree and hands the root to bind, which finds each view by id in
 * order. bind returns a binding only when all five views are present; otherwise it throws, naming
 * the missing id.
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

public final class FragmentSignWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView tvGetStarted;

  @NonNull
  public final TextView tvToSPP;

  @NonNull
  public final TextView welcomeSubtitleTv;

  @NonNull
  public final TextView welcomeTitleTv;

  /**
   * Private; reached only through bind, after every view has passed its null check.
   */
  private FragmentSignWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLogo,
      @NonNull TextView tvGetStarted, @NonNull TextView tvToSPP,
      @NonNull TextView welcomeSubtitleTv, @NonNull TextView welcomeTitleTv) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.tvGetStarted = tvGetStarted;
    this.tvToSPP = tvToSPP;
    this.welcomeSubtitleTv = welcomeSubtitleTv;
    this.welcomeTitleTv = welcomeTitleTv;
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
  public static FragmentSignWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even though attaching happens separately; it must be non-null
   * if attachToParent is true.
   */
  @NonNull
  public static FragmentSignWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.imLogo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.tvGetStarted;
      TextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      // The id tvToS_PP maps to the field tvToSPP, without the underscore.
      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitleTv;
      TextView welcomeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTv;
      TextView welcomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentSignWelcomeBinding((ConstraintLayout) rootView, imLogo, tvGetStarted,
          tvToSPP, welcomeSubtitleTv, welcomeTitleTv);
    }
    // Only reached after a break; id names the failed lookup, e.g. R.id.welcomeTitleTv when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
