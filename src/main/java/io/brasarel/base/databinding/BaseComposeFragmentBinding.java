/*
 * Wraps a layout whose root is a single ComposeView, so a fragment can host Compose content
 * through the view binding API. inflate creates it detached, optionally adds it to the parent, and
 * passes the root to bind, which only checks for null and casts.
 */
package io.brasarel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import io.brasarel.base.R;

public final class BaseComposeFragmentBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private BaseComposeFragmentBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that bind always receives the inflated root itself,
    // never the parent.
    View root = inflater.inflate(R.layout.base_compose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComposeFragmentBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so this null check and the ComposeView cast on the next
    // line are the only checks bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BaseComposeFragmentBinding((ComposeView) rootView);
  }
}
