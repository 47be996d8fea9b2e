/*
 * Wraps the include_state_content_loading layout, whose only bound view is its ConstraintLayout
 * root. The inflate overloads inflate the layout and pass it to bind, which rejects a null root,
 * casts it and stores the same object as both rootView and contentStateLoading.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class IncludeStateContentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentStateLoading;

  private IncludeStateContentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentStateLoading) {
    this.rootView = rootView;
    this.contentStateLoading = contentStateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value passed to bind is the inflated ConstraintLayout, never
    // the parent.
    View root = inflater.inflate(R.layout.include_state_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateContentLoadingBinding bind(@NonNull View rootView) {
    // No ids are searched, so a null root is the only case that throws NullPointerException here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; on success this field and getRoot
    // return the same view.
    ConstraintLayout contentStateLoading = (ConstraintLayout) rootView;

    return new IncludeStateContentLoadingBinding((ConstraintLayout) rootView,
        contentStateLoading);
  }
}
