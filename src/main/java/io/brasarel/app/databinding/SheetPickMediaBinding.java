/*
 * Wraps the sheet_pick_media layout, whose root is a single ComposeView. No children are looked
 * up, so the binding only holds and returns that root.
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

public final class SheetPickMediaBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private SheetPickMediaBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPickMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPickMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ComposeView itself, because the inflater is told not to attach it to parent.
    View root = inflater.inflate(R.layout.sheet_pick_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPickMediaBinding bind(@NonNull View rootView) {
    // Fails at once with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the bound view is not a ComposeView.
    return new SheetPickMediaBinding((ComposeView) rootView);
  }
}
