/*
 * Binds item_forward_channel: a ConstraintLayout root with one required TextView,
 * forwardChannelName. Either inflate overload ends in bind, which resolves that child and builds
 * the holder, or throws a NullPointerException naming the missing resource.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ItemForwardChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forwardChannelName;

  private ItemForwardChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forwardChannelName) {
    this.rootView = rootView;
    this.forwardChannelName = forwardChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from its layout attributes; the
    // caller must add the view to a container, which then supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // searches the right tree; a parent, if given, still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_forward_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardChannelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.forwardChannelName;
      TextView forwardChannelName = ViewBindings.findChildViewById(rootView, id);
      if (forwardChannelName == null) {
        break missingId;
      }

      return new ItemForwardChannelBinding((ConstraintLayout) rootView, forwardChannelName);
    }
    // getResourceName turns the failing id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
