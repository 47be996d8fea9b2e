/*
 * Binds the children of the screen_start_welcome layout, a ConstraintLayout root with a logo,
 * title and subtitle texts, two CircularProgressButton actions from the loadingbutton library and
 * three further TextViews. inflate builds the layout and hands its root to bind. bind resolves
 * every child by id before anything is constructed, so the instance either holds all eight
 * children or is never created. The ids textView, wsPPBtn and wsToSBtn are also looked up by the
 * login binding. Each binding searches only under its own root, so the same id resolves to a
 * different view in each layout.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import io.brasarel.app.R;

public final class ScreenStartWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView welcomeLogoIm;

  @NonNull
  public final TextView welcomeSubtitleTv;

  @NonNull
  public final TextView welcomeTitleTv;

  /**
   * A third-party button type, so its methods beyond View come from that library rather than from
   * this binding.
   */
  @NonNull
  public final CircularProgressButton wsMainActionBtn;

  @NonNull
  public final TextView wsPPBtn;

  @NonNull
  public final CircularProgressButton wsRegistrationActionBtn;

  @NonNull
  public final TextView wsToSBtn;

  private ScreenStartWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull ImageView welcomeLogoIm,
      @NonNull TextView welcomeSubtitleTv, @NonNull TextView welcomeTitleTv,
      @NonNull CircularProgressButton wsMainActionBtn, @NonNull TextView wsPPBtn,
      @NonNull CircularProgressButton wsRegistrationActionBtn, @NonNull TextView wsToSBtn) {
    this.rootView = rootView;
    this.textView = textView;
    this.welcomeLogoIm = welcomeLogoIm;
    this.welcomeSubtitleTv = welcomeSubtitleTv;
    this.welcomeTitleTv = welcomeTitleTv;
    this.wsMainActionBtn = wsMainActionBtn;
    this.wsPPBtn = wsPPBtn;
    this.wsRegistrationActionBtn = wsRegistrationActionBtn;
    this.wsToSBtn = wsToSBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root. A true attachToParent
    // requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.screen_start_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStartWelcomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // Declaring id before the block is what lets the code after it name the lookup that broke out.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.welcomeLogoIm;
      ImageView welcomeLogoIm = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogoIm == null) {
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

      id = R.id.wsMainActionBtn;
      CircularProgressButton wsMainActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsMainActionBtn == null) {
        break missingId;
      }

      id = R.id.wsPPBtn;
      TextView wsPPBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsPPBtn == null) {
        break missingId;
      }

      id = R.id.wsRegistrationActionBtn;
      // The second CircularProgressButton is required just like the first, and a missing one ends
      // the block at its own id.
      CircularProgressButton wsRegistrationActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsRegistrationActionBtn == null) {
        break missingId;
      }

      id = R.id.wsToSBtn;
      TextView wsToSBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsToSBtn == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded, so a root of the wrong
      // type shows up as ClassCastException and not as a missing-view error.
      return new ScreenStartWelcomeBinding((ConstraintLayout) rootView, textView, welcomeLogoIm,
          welcomeSubtitleTv, welcomeTitleTv, wsMainActionBtn, wsPPBtn, wsRegistrationActionBtn,
          wsToSBtn);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // id/welcomeTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
