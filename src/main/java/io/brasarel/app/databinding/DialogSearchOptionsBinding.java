/*
 * Gives typed access to the dialog_search_options layout, whose root is a ComposeView and which
 * has no other bound views. Callers either inflate the layout through one of the inflate overloads
 * or bind an existing view, and both paths end in bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class DialogSearchOptionsBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private DialogSearchOptionsBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchOptionsBinding bind(@NonNull View rootView) {
    // With no child views to look up, this is the only check on the argument. A non-null root that
    // is not a ComposeView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSearchOptionsBinding((ComposeView) rootView);
  }

  @NonNull
  public static DialogSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
