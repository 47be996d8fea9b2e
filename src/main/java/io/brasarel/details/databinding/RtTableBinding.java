/*
 * Gives typed access to the rt_table layout, a HorizontalScrollView root around one TableLayout.
 * bind finds the table by id and builds the holder, or throws a NullPointerException naming the id
 * when it is absent.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.details.R;

public final class RtTableBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The only child field; getRoot() gives the scroll view around it.
   */
  @NonNull
  public final TableLayout table;

  private RtTableBinding(@NonNull HorizontalScrollView rootView, @NonNull TableLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RtTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rt_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id always names rt_table_table if the throw below is reached.
      id = R.id.rt_table_table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a HorizontalScrollView.
      return new RtTableBinding((HorizontalScrollView) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
