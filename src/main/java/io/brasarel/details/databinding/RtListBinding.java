/*
 * Wraps the rt_list layout, whose root is a LinearLayout. No child is looked up, so bind only
 * checks for null and casts.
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

public final class RtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RtListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params even though it does not attach the
    // root.
    View root = inflater.inflate(R.layout.rt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout throws ClassCastException.
    return new RtListBinding((LinearLayout) rootView);
  }
}
