/*
 * Wraps the rt_delimiter layout, a single TextView root with no child views; getRoot returns it
 * already typed as TextView.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.brasarel.details.R;

public final class RtDelimiterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RtDelimiterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RtDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtDelimiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated TextView is returned. When attachToParent is
    // true, the view is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.rt_delimiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtDelimiterBinding bind(@NonNull View rootView) {
    // Checks for null at run time because @NonNull is not enforced; the cast below requires the
    // view to be a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RtDelimiterBinding((TextView) rootView);
  }
}
