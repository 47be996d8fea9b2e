/*
 * Wraps the include_state_content_empty layout, whose only bound view is its ConstraintLayout
 * root. inflate inflates the layout and bind checks the root for null, casts it and stores the one
 * object in both rootView and contentStateEmpty, so the two fields always refer to the same view.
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

public final class IncludeStateContentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentStateEmpty;

  private IncludeStateContentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentStateEmpty) {
    this.rootView = rootView;
    this.contentStateEmpty = contentStateEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached separately below so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.include_state_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateContentEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failures are a null root, reported with the message
    // rootView, and a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself, not a descendant: changes made through contentStateEmpty and through
    // getRoot act on one view.
    ConstraintLayout contentStateEmpty = (ConstraintLayout) rootView;

    return new IncludeStateContentEmptyBinding((ConstraintLayout) rootView, contentStateEmpty);
  }
}
