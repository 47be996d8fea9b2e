/*
 * Wraps the add_content_button layout, whose root view is itself the floating action button, so no
 * child lookup is needed and bind only checks and casts the root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.brasarel.app.R;

/** View binding for layout add_content_button. */
public final class AddContentButtonBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  private AddContentButtonBinding(@NonNull FloatingActionButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_content_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContentButtonBinding bind(@NonNull View rootView) {
    // The explicit null check is the only check here; a null root ends with the message rootView,
    // and a root that is not a FloatingActionButton fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AddContentButtonBinding((FloatingActionButton) rootView);
  }
}
