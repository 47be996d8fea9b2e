/*
 * Binds the item_destination_group layout, whose root is itself the only view, a TextView. bind
 * does no child lookup, so destinatioGroupTitle and the root are the same object, and getRoot and
 * the field return one view.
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

public final class ItemDestinationGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView destinatioGroupTitle;

  private ItemDestinationGroupBinding(@NonNull TextView rootView,
      @NonNull TextView destinatioGroupTitle) {
    this.rootView = rootView;
    this.destinatioGroupTitle = destinatioGroupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_destination_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationGroupBinding bind(@NonNull View rootView) {
    // With no child lookup that would fail first, a null root is rejected here with an explicit
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    TextView destinatioGroupTitle = (TextView) rootView;

    return new ItemDestinationGroupBinding((TextView) rootView, destinatioGroupTitle);
  }
}
