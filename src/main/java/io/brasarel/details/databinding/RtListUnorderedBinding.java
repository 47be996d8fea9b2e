/*
 * Gives typed access to the rt_list_unordered layout, a LinearLayout root with a marker view, two
 * TextViews and a nested LinearLayout. bind looks up the four children by id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names its resource id.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.details.R;

public final class RtListUnorderedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type in the layout satisfies the lookup, and only View
   * methods are available on it.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView text;

  /**
   * A LinearLayout nested inside the root, distinct from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout sublist;

  private RtListUnorderedBinding(@NonNull LinearLayout rootView, @NonNull View dot, @NonNull TextView level, @NonNull TextView text, @NonNull LinearLayout sublist) {
    this.rootView = rootView;
    this.dot = dot;
    this.level = level;
    this.text = text;
    this.sublist = sublist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtListUnorderedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtListUnorderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rt_list_unordered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtListUnorderedBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.rt_list_dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.rt_list_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.rt_list_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.rt_list_sublist;
      LinearLayout sublist = ViewBindings.findChildViewById(rootView, id);
      if (sublist == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new RtListUnorderedBinding((LinearLayout) rootView, dot, level, text, sublist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
