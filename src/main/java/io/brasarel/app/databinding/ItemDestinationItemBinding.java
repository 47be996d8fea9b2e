/*
 * Wraps item_destination_item, a FrameLayout root holding one required TextView, destinatioTitle.
 * inflate creates the tree unattached and passes it to bind, which finds the child under the id
 * destinatio_title and throws a NullPointerException naming that id if it is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ItemDestinationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView destinatioTitle;

  private ItemDestinationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView destinatioTitle) {
    this.rootView = rootView;
    this.destinatioTitle = destinatioTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout itself; when attachToParent
    // is true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.destinatio_title;
      TextView destinatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinatioTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child lookup has passed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemDestinationItemBinding((FrameLayout) rootView, destinatioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
