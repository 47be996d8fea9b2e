/*
 * Binds the fragment_welcome layout: a ConstraintLayout root with a logo image, title and subtitle
 * texts, a get-started text, terms and privacy texts, a divider text and an included progress
 * overlay. Callers reach it through inflate, or through bind on a tree that already exists. bind
 * checks eight children in field order and stops at the first one absent. The progress child is
 * not stored as a view; it is wrapped in its own OverlayProgressBinding, and callers go through
 * that object to reach the overlay.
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

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is resolved from R.id._links_divider, not from an id spelled like the field.
   */
  @NonNull
  public final TextView LinksDivider;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final OverlayProgressBinding progress;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView tvGetStarted;

  @NonNull
  public final TextView welcomeSubtitleTv;

  @NonNull
  public final TextView welcomeTitleTv;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LinksDivider, @NonNull ImageView imLogo, @NonNull TextView privacyPolicy,
      @NonNull OverlayProgressBinding progress, @NonNull TextView termsOfService,
      @NonNull TextView tvGetStarted, @NonNull TextView welcomeSubtitleTv,
      @NonNull TextView welcomeTitleTv) {
    this.rootView = rootView;
    this.LinksDivider = LinksDivider;
    this.imLogo = imLogo;
    this.privacyPolicy = privacyPolicy;
    this.progress = progress;
    this.termsOfService = termsOfService;
    this.tvGetStarted = tvGetStarted;
    this.welcomeSubtitleTv = welcomeSubtitleTv;
    this.welcomeTitleTv = welcomeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the call returns this layout's root rather
    // than the parent, which is the view bind must receive. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._links_divider;
      TextView LinksDivider = ViewBindings.findChildViewById(rootView, id);
      if (LinksDivider == null) {
        break missingId;
      }

      id = R.id.imLogo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress;
      // This view is found as a plain View and then wrapped by OverlayProgressBinding.bind. The
      // field stores that wrapper, not the view.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      OverlayProgressBinding binding_progress = OverlayProgressBinding.bind(progress);

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.tvGetStarted;
      TextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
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

      // A ConstraintLayout root is required. Any other root type ends in ClassCastException here,
      // after all eight lookups have already succeeded.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, LinksDivider, imLogo,
          privacyPolicy, binding_progress, termsOfService, tvGetStarted, welcomeSubtitleTv,
          welcomeTitleTv);
    }
    // The id left by the last break is turned into its full resource name and reported in a
    // NullPointerException. For example, when only termsOfService is missing, the name has the
    // form package:id/termsOfService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
