/*
 * Binds the rt_code layout, whose root is a HorizontalScrollView around one TextView, so the code
 * text can scroll sideways. bind finds rt_code_text and returns a holder with it, or throws naming
 * that id.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.details.R;

public final class RtCodeBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView code;

  private RtCodeBinding(@NonNull HorizontalScrollView rootView, @NonNull TextView code) {
    this.rootView = rootView;
    this.code = code;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RtCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the HorizontalScrollView as the value passed to bind.
    View root = inflater.inflate(R.layout.rt_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rt_code_text;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView, so getRoot returns that type, and a root of any
      // other class throws ClassCastException here.
      return new RtCodeBinding((HorizontalScrollView) rootView, code);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
