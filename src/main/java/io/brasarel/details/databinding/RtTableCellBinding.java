/*
 * Wraps the table cell layout, whose root is itself the text view, so getRoot hands that text view
 * straight to callers. Both inflate overloads build the view and pass it to bind, which rejects
 * null and casts it; there are no child views to look up.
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

/**
 * Binding for the table cell layout, whose root is a single text view.
 */
public final class RtTableCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RtTableCellBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RtTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching the view.
    // Attaching happens next, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rt_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtTableCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RtTableCellBinding((TextView) rootView);
  }
}
