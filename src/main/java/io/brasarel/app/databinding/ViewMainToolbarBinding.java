/*
 * Binds the view_main_toolbar layout: a dashboard image button, an appcompat Toolbar, and an
 * included header section. The included section is exposed as its own IncludeMainHeaderTopBinding,
 * not as a raw view. bind finds the two direct views first, then the include's root, and only then
 * builds the nested binding. The outer binding is constructed only after all of these steps
 * succeed.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewMainToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainDashboardBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding rather than a view. It is created by IncludeMainHeaderTopBinding.bind from
   * the view found under R.id.vgHeaderTop.
   */
  @NonNull
  public final IncludeMainHeaderTopBinding vgHeaderTop;

  private ViewMainToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainDashboardBtn, @NonNull Toolbar toolbar,
      @NonNull IncludeMainHeaderTopBinding vgHeaderTop) {
    this.rootView = rootView;
    this.mainDashboardBtn = mainDashboardBtn;
    this.toolbar = toolbar;
    this.vgHeaderTop = vgHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainDashboardBtn;
      ImageView mainDashboardBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainDashboardBtn == null) {
        break missingId;
      }

      // Cast to the androidx.appcompat Toolbar, so a platform Toolbar under this ID throws
      // ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgHeaderTop;
      // The include's root is fetched as a plain View and only checked for absence here.
      View vgHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (vgHeaderTop == null) {
        break missingId;
      }
      // Hands the included layout's own lookups to its binding class. This runs only after
      // mainDashboardBtn and toolbar were found and the include root is non-null.
      IncludeMainHeaderTopBinding binding_vgHeaderTop = IncludeMainHeaderTopBinding.bind(vgHeaderTop);

      return new ViewMainToolbarBinding((ConstraintLayout) rootView, mainDashboardBtn, toolbar,
          binding_vgHeaderTop);
    }
    // A break from any of the three checks arrives here with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
