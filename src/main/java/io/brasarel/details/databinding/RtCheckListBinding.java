/*
 * Wraps the rt_check_list layout, whose root is a LinearLayout with no child views bound by id;
 * the holder only exposes that root through getRoot.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.brasarel.details.R;

public final class RtCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RtCheckListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rt_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtCheckListBinding bind(@NonNull View rootView) {
    // With no id lookups, the only checks are this null test and the cast below. The null test
    // runs even though the parameter is marked @NonNull, and the cast throws ClassCastException if
    // the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RtCheckListBinding((LinearLayout) rootView);
  }
}
