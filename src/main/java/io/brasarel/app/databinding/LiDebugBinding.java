/*
 * Binds the li_debug layout, whose root is itself a TextView. rootView and text are the same
 * object, so binding needs no lookup by id and can fail only on a null or non-TextView root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class LiDebugBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LiDebugBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.li_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDebugBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so null is rejected explicitly with the argument's
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text field. Any root that is not a TextView fails this cast with
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new LiDebugBinding((TextView) rootView, text);
  }
}
