/*
 * Binds the component_search layout: a LinearLayout root holding a back icon, a cancel icon and an
 * auto-complete query field, found by id in bind and kept as public final fields. Both inflate
 * overloads finish in bind, so a caller gets either all three views or an exception.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

/** View binding for layout component_search. */
public final class ComponentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AutoCompleteTextView query;

  private ComponentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView cancel, @NonNull AutoCompleteTextView query) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the addView below attaches the view when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.component_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, cancel, query; the first that returns null breaks out with id naming it,
    // so a layout lacking both cancel and query reports cancel.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.query;
      AutoCompleteTextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      return new ComponentSearchBinding((LinearLayout) rootView, back, cancel, query);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
