/*
 * Wraps the table row layout, whose root is the table row itself, and gives callers that row
 * through getRoot. Inflation always ends in bind, which rejects null and casts the root. No child
 * views are looked up, so a root of another type fails only at that cast, with a
 * ClassCastException.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.details.R;

/**
 * Binding for the table row layout, whose root is a table row.
 */
public final class RtTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private RtTableRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RtTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the row is inflated detached, and its layout parameters
    // come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rt_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtTableRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RtTableRowBinding((TableRow) rootView);
  }
}
