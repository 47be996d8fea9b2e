/*
 * Wraps an inflated item_user_me_gone layout so callers can hold its root view. The layout exposes
 * no child views, so binding does no lookups by id, and both inflate overloads end in bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class ItemUserMeGoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemUserMeGoneBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMeGoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMeGoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because the inflater is told not to
    // attach. When attachToParent is true, the parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_user_me_gone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMeGoneBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected explicitly
    // with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserMeGoneBinding(rootView);
  }
}
